// Stand-in for the Athena file utilities (not served): app directories, copy and delete.
package tv.athena.util.file

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileUtils {
    /** The child dir of the app's cache dir (the external one when asked for and present), made if missing. */
    @JvmStatic
    fun getDiskCacheDir(context: Context, external: Boolean, child: String): File {
        val base = (if (external) context.externalCacheDir else null) ?: context.cacheDir
        return File(base, child).apply { mkdirs() }
    }

    /** The child dir of the app's files dir (the external one when asked for and present), made if missing. */
    @JvmStatic
    fun getDir(context: Context, external: Boolean, child: String): File {
        val base = (if (external) context.getExternalFilesDir(null) else null) ?: context.filesDir
        return File(base, child).apply { mkdirs() }
    }

    @JvmStatic
    fun copyFile(src: String?, dst: String?): Boolean {
        if (src == null || dst == null) return false
        return try {
            val from = File(src)
            if (!from.isFile) return false
            File(dst).parentFile?.mkdirs()
            from.copyTo(File(dst), overwrite = true)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Deletes the file or the whole directory at the path; true when nothing is left there. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val f = File(path)
        return !f.exists() || f.deleteRecursively()
    }

    @JvmStatic fun deleteFile(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())
    @JvmStatic fun deleteFiles(path: String?): Boolean = deleteFile(path)
    @JvmStatic fun delFile(path: String?): Boolean = deleteFile(path)

    /** Deletes on an IO thread. */
    @JvmStatic
    fun delFileByIO(path: String?) {
        GlobalScope.launch(Dispatchers.IO) { deleteFile(path) }
    }
}
