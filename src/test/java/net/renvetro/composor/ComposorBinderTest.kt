/*
 * Wraps a recording ComposorDispatch in a LogSink at Info level and gets a logger named Room from
 * the binder's factory. The test expects only calls at or above Info to reach the dispatch,
 * formatted as level/tag: message.
 */
package net.renvetro.composor

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Composor: the binder's loggers write through its sink, at or above the sink's level. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposorBinderTest {

    @Test
    fun binderLoggersWriteToItsSink() {
        val written = mutableListOf<String>()
        val dispatch = object : ComposorDispatch {
            override fun dispatchMessage(tag: String, logLevel: LogLevel, msg: String) {
                written.add("$logLevel/$tag: $msg")
            }

            override fun flushMessage() {}
        }
        val logger = ComposorBinder(LogSink(listOf(dispatch), LogLevel.Info)).getILoggerFactory().getLogger("Room")
        // Debug ranks below the sink's Info level, so "hidden" must never reach dispatchMessage.
        logger.debug("hidden")
        logger.info("entered")
        assertEquals(listOf("Info/Room: entered"), written)
    }
}
