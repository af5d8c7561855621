// Stand-in for the Athena file utilities (not served): file names, delete and caching a copy.
package tv.athena.util.file

import java.io.File
import tv.athena.util.RuntimeInfo

object FileUtil {
    /** Copies the file into the app's cache dir; the copy's path, or null when there is no such file. */
    @JvmStatic
    fun cacheFile(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val from = File(path)
        if (!from.isFile) return null
        val to = File(RuntimeInfo.appContext.cacheDir, from.name)
        return if (FileUtils.copyFile(path, to.absolutePath)) to.absolutePath else null
    }

    @JvmStatic fun delete(path: String?): Boolean = FileUtils.deleteFile(path)

    /** The extension after the last dot of the name, "" without one. */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        val name = File(path ?: return "").name
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot + 1) else ""
    }
}
