package net.renvetro

/**
 * Binds the SLog API to a logging implementation: supplies the factory whose loggers do the writing.
 */
interface SLogBinder {
    fun getILoggerFactory(): ILoggerFactory

    /**
     * A logger as the bound implementation writes it.
     */
    interface SLogBindLogger {
        fun isDebugEnable(): Boolean
        fun debug(msg: String)
        fun info(msg: String)
        fun warn(msg: String)
        fun error(msg: String, t: Throwable? = null)
    }
}
