// Stand-in for the Athena hash utilities (not served): the MD5 hex of a file's bytes.
package tv.athena.util.hash

import java.io.File
import tv.athena.util.file.Md5Utils

object Md5Util {
    @JvmStatic fun md5(file: File): String = Md5Utils.getFileMd5(file)
}
