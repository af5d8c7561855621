// Stand-in for the Athena file utilities (not served): delete a file, make a directory.
package tv.athena.util.common

import java.io.File

object FileUtils {
    @JvmStatic fun deleteFile(path: String?): Boolean = tv.athena.util.file.FileUtils.deleteFile(path)

    /** True when the directory exists afterwards. */
    @JvmStatic
    fun createOrExistsDir(path: String?): Boolean {
        val dir = File(path ?: return false)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }
}
