// Stand-in for the Athena file utilities (not served): file delete under the garbled name some callers use.
package tv.athena.util.file

class u9b62 {
    companion object 胂 {
        @JvmStatic fun 胂(path: String?): Boolean = FileUtils.deleteFile(path)
    }
}
