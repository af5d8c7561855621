// Stand-in for the Athena storage utilities (not served): app cache directories.
package tv.athena.util.storage

import android.content.Context
import java.io.File

object StorageUtils {
    @JvmStatic
    fun getCacheDir(context: Context, external: Boolean, child: String): File =
        tv.athena.util.file.FileUtils.getDiskCacheDir(context, external, child)
}
