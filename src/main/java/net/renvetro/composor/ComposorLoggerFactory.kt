package net.renvetro.composor

import net.renvetro.ILoggerFactory
import net.renvetro.SLogBinder

/**
 * Composor logger factory that create a new Composor logger using a specific Sink
 * @property sink The log sink to write messages to.  This is passed to the logger as part of creation.
 * @suppress
 */
internal class ComposorLoggerFactory(private val sink: LogSink) : ILoggerFactory {
    override fun getLogger(cls: Class<*>): SLogBinder.SLogBindLogger {
        // Tags use simpleName, so same-named classes in different packages share one tag.
        return ComposorLogger(cls.simpleName, sink)
    }

    override fun getLogger(name: String): SLogBinder.SLogBindLogger {
        return ComposorLogger(name, sink)
    }

}
