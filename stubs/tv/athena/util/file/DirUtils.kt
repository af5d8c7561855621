// Stand-in for the Athena file utilities (not served): app directories.
package tv.athena.util.file

import android.content.Context
import java.io.File

object DirUtils {
    @JvmStatic
    fun getDir(context: Context, external: Boolean, child: String): File = FileUtils.getDir(context, external, child)
}
