// Stand-in for the Athena KLog API (not served): keeps the log settings that KLog and the feedback upload read.
package tv.athena.klog.api

import java.io.File

/**
 * Logs go to android.util.Log, so nothing is buffered: flush has nothing to write. The settings are
 * kept and read back: level filters KLog, logPath is where fileLogList looks for log files (none
 * there, or no path set: an empty list).
 */
class LogService : ILogService, ILogConfig {
    @Volatile var path: String? = null
    @Volatile var level: Int = KLogLevels.defaultLevel()
    @Volatile var cacheMaxSize: Long = 0L

    override fun config(): ILogConfig = this
    override fun logPath(path: String?): ILogConfig = apply { this.path = path }
    override fun logLevel(level: Int): ILogConfig = apply { this.level = level }
    override fun logCacheMaxSiz(size: Long): ILogConfig = apply { this.cacheMaxSize = size }
    override fun apply() {}

    override fun flush() {}
    override fun flushBlocking(timeoutMillis: Long) {}

    override fun fileLogList(): Array<File>? {
        val dir = path?.let { File(it) } ?: return emptyArray()
        return dir.listFiles()?.filter { it.isFile }?.toTypedArray() ?: emptyArray()
    }

    companion object {
        @JvmStatic
        val instance: LogService by lazy { LogService() }
    }
}
