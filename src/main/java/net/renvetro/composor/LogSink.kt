package net.renvetro.composor

/**
 * Where Composor loggers write: each message goes to every dispatch at or above the minimum level.
 */
class LogSink(
    private val dispatchers: List<ComposorDispatch>,
    private val minLevel: LogLevel = LogLevel.Verbose,
    private val formatter: (String) -> String = DefaultFormatter.formatter()
) {
    fun isLoggable(level: LogLevel): Boolean = level >= minLevel

    fun write(tag: String, level: LogLevel, msg: String) {
        if (!isLoggable(level)) return
        val text = formatter(msg)
        dispatchers.forEach { it.dispatchMessage(tag, level, text) }
    }
}
