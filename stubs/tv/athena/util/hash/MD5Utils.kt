// Stand-in for the Athena hash utilities (not served): MD5 as lower-case hex.
package tv.athena.util.hash

import java.security.MessageDigest

object MD5Utils {
    @JvmStatic
    fun getMD5String(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}

object HashUtils {
    @JvmStatic fun hash(text: String?): String = MD5Utils.getMD5String(text)
    @JvmStatic fun hashOf(text: String?): String = MD5Utils.getMD5String(text)
}
