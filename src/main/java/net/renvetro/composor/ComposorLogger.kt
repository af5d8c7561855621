/*
 * Maps each SLog call to a LogSink write at the matching level under one tag. Debug reports as
 * enabled when the sink's minimum level lets Debug through.
 */
package net.renvetro.composor

import android.util.Log
import net.renvetro.SLogBinder

/**
 * A Composor logger: writes each message to its sink under its tag.
 */
internal class ComposorLogger(private val tag: String, private val sink: LogSink) : SLogBinder.SLogBindLogger {
    override fun isDebugEnable(): Boolean = sink.isLoggable(LogLevel.Debug)

    override fun debug(msg: String) = sink.write(tag, LogLevel.Debug, msg)

    override fun info(msg: String) = sink.write(tag, LogLevel.Info, msg)

    override fun warn(msg: String) = sink.write(tag, LogLevel.Warn, msg)

    /**
     * An error's stack trace is appended after a newline.
     */
    override fun error(msg: String, t: Throwable?) =
        sink.write(tag, LogLevel.Error, if (t == null) msg else msg + "\n" + Log.getStackTraceString(t))
}
