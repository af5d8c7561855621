// Stand-in for the Athena KLog API (not served): the log service callers find through Axis.
package tv.athena.klog.api

import java.io.File

interface ILogService {
    fun config(): ILogConfig
    fun flush()
    fun flushBlocking(timeoutMillis: Long)
    fun fileLogList(): Array<File>?
}

interface ILogConfig {
    fun logPath(path: String?): ILogConfig
    fun logLevel(level: Int): ILogConfig
    fun logCacheMaxSiz(size: Long): ILogConfig
    fun apply()
}
