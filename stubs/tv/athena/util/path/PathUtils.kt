// Stand-in for the Athena path utilities (not served): the file name of a path without its extension.
package tv.athena.util.path

object PathUtils {
    @JvmStatic
    fun toFileName(path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(0, dot) else name
    }
}
