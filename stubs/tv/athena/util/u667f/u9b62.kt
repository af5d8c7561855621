// Stand-in for the Athena hash utilities (not served): MD5 hex under the garbled name some callers use.
package tv.athena.util.u667f

import tv.athena.util.hash.MD5Utils

object u9b62 {
    @JvmStatic fun 兩(text: String?): String = MD5Utils.getMD5String(text)
}
