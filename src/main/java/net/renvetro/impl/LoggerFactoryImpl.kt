/*
 * Creates loggers that pass straight to logcat, tagged with the given name or the class's simple
 * name. Each getLogger call makes a new one.
 */
package net.renvetro.impl

import android.util.Log
import net.renvetro.ILoggerFactory
import net.renvetro.SLogBinder

/**
 * SLog logger factory whose loggers write to android.util.Log under the logger's name.
 */
class LoggerFactoryImpl : ILoggerFactory {
    override fun getLogger(cls: Class<*>): SLogBinder.SLogBindLogger = LogcatLogger(cls.simpleName)

    override fun getLogger(name: String): SLogBinder.SLogBindLogger = LogcatLogger(name)

    private class LogcatLogger(private val tag: String) : SLogBinder.SLogBindLogger {
        // Log.isLoggable checks the tag's logcat level setting, so this can report false while
        // debug still calls Log.d.
        override fun isDebugEnable(): Boolean = Log.isLoggable(tag, Log.DEBUG)
        override fun debug(msg: String) { Log.d(tag, msg) }
        override fun info(msg: String) { Log.i(tag, msg) }
        override fun warn(msg: String) { Log.w(tag, msg) }
        override fun error(msg: String, t: Throwable?) { Log.e(tag, msg, t) }
    }
}
