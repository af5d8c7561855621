/*
 * Sends log messages to a replaceable handler and drops them while none is set.
 */
package net.weltevo.common

class WelteVoLogger {
    companion object {
        var logHandler: ((String) -> Unit)? = null

        fun log(message: String) {
            logHandler?.invoke(message)
        }
    }
}
