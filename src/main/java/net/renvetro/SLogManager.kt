package net.renvetro

import net.renvetro.impl.LoggerFactoryImpl

/**
 * Holds the binder set by the app; until one is set, loggers write through LoggerFactoryImpl.
 */
object SLogManager {
    @Volatile
    private var binder: SLogBinder? = null

    private val defaultFactory: ILoggerFactory by lazy { LoggerFactoryImpl() }

    @JvmStatic
    fun setBinder(binder: SLogBinder) {
        this.binder = binder
    }

    @JvmStatic
    fun getLoggerFactory(): ILoggerFactory = binder?.getILoggerFactory() ?: defaultFactory
}
