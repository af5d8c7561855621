// Stand-in for the Athena media utilities (not served): the upper-case extension of a media path.
package tv.athena.util.common

import java.util.Locale

object MediaUtils {
    @JvmStatic
    fun fileExtraFromPath(path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot + 1).uppercase(Locale.ROOT) else ""
    }
}
