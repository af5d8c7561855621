package net.renvetro.composor

import net.renvetro.ILoggerFactory
import net.renvetro.SLogBinder

/**
 * This class binds together the SLog API with the Composor Logging framework.
 */
class ComposorBinder: SLogBinder {
    private lateinit var loggerFactory: ILoggerFactory

    /**
     * Throws UninitializedPropertyAccessException if read before loggerFactory is assigned.
     */
    override fun getILoggerFactory(): ILoggerFactory = loggerFactory
}
