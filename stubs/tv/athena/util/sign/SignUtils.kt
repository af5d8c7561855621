// Stand-in for the Athena sign utilities (not served): the MD5 hex signature of a text.
package tv.athena.util.sign

import tv.athena.util.hash.MD5Utils

object SignUtils {
    @JvmStatic fun sign(text: String?): String = MD5Utils.getMD5String(text)
}
