// Stand-in for the Athena KLog API (not served): the log levels, android.util.Log priorities.
package tv.athena.klog.api

object KLogLevels {
    const val LEVEL_VERBOSE = 2
    const val LEVEL_DEBUG = 3
    const val LEVEL_INFO = 4
    const val LEVEL_WARN = 5
    const val LEVEL_ERROR = 6

    @JvmStatic
    fun defaultLevel(): Int = LEVEL_VERBOSE
}
