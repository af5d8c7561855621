// Stand-in for the Athena file utilities (not served): the MD5 hex of a file's bytes.
package tv.athena.util.file

import java.io.File
import java.security.MessageDigest

object Md5Utils {
    @JvmStatic
    fun getFileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
