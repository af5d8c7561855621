/*
 * Orders log files by lastModified time, newest first.
 */
package tv.athena.feedback.hide

class LogFile  : Comparable<LogFile> {

    private var lastModified: Long = 0

    override fun compareTo(other: LogFile): Int {
        return compareByTime(other)
    }

    /**
     * Returns 1 when the other file is newer, so with lastModified 200 and 100, 200 sorts first.
     */
    fun compareByTime(logFile: LogFile): Int {
        return when {
            logFile.lastModified > lastModified -> 1
            logFile.lastModified < lastModified -> -1
            else -> 0
        }
    }

}
