// Stand-in for the Athena file utilities (not served): app directories under the garbled name some callers use.
package tv.athena.util.u1134

import android.content.Context
import java.io.File
import tv.athena.util.file.FileUtils

object u855a {
    @JvmStatic
    fun 꿽(context: Context, external: Boolean, child: String): File = FileUtils.getDir(context, external, child)
}
