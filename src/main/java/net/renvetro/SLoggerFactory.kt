/*
 * Each call makes a new SLogger, named by the string or the simple class name.
 */
package net.renvetro

/**
 * Hands out named loggers.
 */
object SLoggerFactory {
    @JvmStatic
    fun getLogger(name: String): SLogger = SLogger(name)

    @JvmStatic
    fun getLogger(cls: Class<*>): SLogger = SLogger(cls.simpleName)
}
