/*
 * Routes UI logging to an installed UILog. While none is set, it falls back to android.util.Log
 * and formats messages with MessageFormatter.
 */
package tv.athena.util.log

import android.util.Log
import kotlin.jvm.JvmStatic
import tv.athena.util.text.MessageFormatter

object UiLogFacade {
    private var logger: UILog? = null

    fun setLogger(log: UILog?) {
        this.logger = log
    }

    @JvmStatic
    fun logInfo(tag: String, format: String, vararg args: Any) {
        // The logger branch returns Unit, which is non-null, so the Log fallback runs only when
        // logger is null.
        logger?.let {
            it.i(tag, format, *args)
        } ?: Log.i(tag, MessageFormatter.format(format, *args))
    }

    @JvmStatic
    fun logError(tag: String, message: () -> Any, e: Throwable?) {
        logger?.let {
            it.e(tag, message, e)
        } ?: e?.let {
            Log.e(tag, message().toString() + " \n" + "Exception occurs at " + Log.getStackTraceString(it) + " \n")
        } ?: Log.e(tag, message().toString())
    }

    @JvmStatic
    fun logError(tag: String, format: String, e: Throwable? = null, vararg args: Any) {
        logger?.let {
            it.e(tag, format, e, *args)
        } ?: e?.let {
            Log.e(tag, MessageFormatter.format(format + " \n" + "Exception occurs at " + Log.getStackTraceString(e), *args))
        } ?: Log.e(tag, MessageFormatter.format(format, *args))
    }
}
