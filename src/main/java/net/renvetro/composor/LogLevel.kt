package net.renvetro.composor

/**
 * Composor log levels, lowest first.
 */
enum class LogLevel {
    Verbose, Debug, Info, Warn, Error
}
