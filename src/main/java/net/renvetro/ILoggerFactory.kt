package net.renvetro

/**
 * Creates the bound implementation's loggers, by class or by name.
 */
interface ILoggerFactory {
    fun getLogger(cls: Class<*>): SLogBinder.SLogBindLogger
    fun getLogger(name: String): SLogBinder.SLogBindLogger
}
