/*
 * Each call looks up the current factory and makes a fresh logger for the tag before writing.
 */
package net.renvetro

/**
 * Tag-and-message logging through the SLog binder.
 */
object slog {
    @JvmStatic
    fun i(tag: String, msg: String) = SLogManager.getLoggerFactory().getLogger(tag).info(msg)

    @JvmStatic
    fun e(tag: String, msg: String, t: Throwable? = null) = SLogManager.getLoggerFactory().getLogger(tag).error(msg, t)
}
