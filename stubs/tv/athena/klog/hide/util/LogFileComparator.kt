// Stand-in for the Athena KLog API (not served): orders log files newest first.
package tv.athena.klog.hide.util

import java.io.File

open class LogFileComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
