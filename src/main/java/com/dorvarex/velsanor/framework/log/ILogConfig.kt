package com.dorvarex.velsanor.framework.log

/**
 * Cloud log configuration: formats one log line of uid with the app's common parameters.
 */
interface ILogConfig {
    fun formatLog(uid: String?, content: String?): String
}
