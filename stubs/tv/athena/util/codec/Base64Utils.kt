// Stand-in for the Athena codec utilities (not served): android.util.Base64 under this name.
package tv.athena.util.codec

import android.util.Base64

object Base64Utils {
    const val NO_WRAP = Base64.NO_WRAP

    @JvmStatic fun decode(text: String?, flags: Int): ByteArray = Base64.decode(text ?: "", flags)
}
