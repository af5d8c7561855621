package net.renvetro.composor

/**
 * An output for Composor log messages.
 */
interface ComposorDispatch {
    fun dispatchMessage(tag: String, logLevel: LogLevel, msg: String)

    fun flushMessage()
}
