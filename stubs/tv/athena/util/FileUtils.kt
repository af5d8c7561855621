// Stand-in for the Athena file utilities (not served): app directories under this name.
package tv.athena.util

import android.content.Context
import java.io.File

class FileUtils private constructor() {
    /** The app's log dir base: the external files dir when present, else the files dir. */
    fun getLogDir(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir

    companion object {
        private val instance = FileUtils()

        @JvmStatic fun getInstance(): FileUtils = instance

        @JvmStatic
        fun getDiskCacheDir(context: Context, child: String): File =
            tv.athena.util.file.FileUtils.getDiskCacheDir(context, true, child)
    }
}

object FileUtil {
    @JvmStatic
    @JvmOverloads
    fun getDir(context: Context, isExt: Boolean = false, childName: String = ""): File =
        tv.athena.util.file.FileUtils.getDir(context, isExt, childName)
}

object StorageUtils {
    /** The app's external files dir, or its files dir. */
    @JvmStatic
    fun getStorageDir(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir
}

object DiskCacheUtils {
    @JvmStatic
    fun getCacheDir(context: Context, external: Boolean, child: String): File =
        tv.athena.util.file.FileUtils.getDiskCacheDir(context, external, child)
}
