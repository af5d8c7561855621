/*
 * Supplies SLog with its logger factory, returning the one LoggerFactoryImpl created with this
 * binder on every call.
 */
package com.dorvarex.velsanor.richtext

import net.renvetro.ILoggerFactory
import net.renvetro.SLogBinder
import net.renvetro.impl.LoggerFactoryImpl

class LoggerBinder : SLogBinder {
    /**
     * SLog 日志工厂的具体实现
     */
    val loggerFactory: LoggerFactoryImpl = LoggerFactoryImpl()

    override fun getILoggerFactory(): ILoggerFactory {
        return loggerFactory
    }
}
