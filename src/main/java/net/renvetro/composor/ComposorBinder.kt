package net.renvetro.composor

import net.renvetro.ILoggerFactory
import net.renvetro.SLogBinder

/**
 * This class binds together the SLog API with the Composor Logging framework.
 */
class ComposorBinder(sink: LogSink): SLogBinder {
    private val loggerFactory: ILoggerFactory = ComposorLoggerFactory(sink)

    /**
     * Returns the same factory instance on every call.
     */
    override fun getILoggerFactory(): ILoggerFactory = loggerFactory
}
