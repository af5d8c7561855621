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

/**
 * The name the rich-text parser calls slog under: with a throwable it logs an error, without one an
 * info line.
 */
object u855a {
    @JvmStatic
    fun 꿽(tag: String, msg: String, t: Throwable? = null) {
        if (t != null) slog.e(tag, msg, t) else slog.i(tag, msg)
    }
}
