package net.renvetro.composor.logcat

import android.util.Log
import net.renvetro.composor.ComposorDispatch
import net.renvetro.composor.LogLevel

/**
 * Dispatch Composor Log messages to the Android Logcat mechanism
 */
class LogcatDispatch() : ComposorDispatch {

    override fun dispatchMessage(tag: String, logLevel: LogLevel, msg: String) {
        // A new LogLevel value needs its own branch mapping it to a Logcat priority.
        when (logLevel) {
            LogLevel.Verbose -> Log.v(tag, msg)
            LogLevel.Debug -> Log.d(tag, msg)
            LogLevel.Info -> Log.i(tag, msg)
            LogLevel.Warn -> Log.w(tag, msg)
            LogLevel.Error -> Log.e(tag, msg)
        }
    }

    /**
     * Each message goes straight to Log, so nothing is held here to flush.
     */
    override fun flushMessage() {
        // we don't need to do anything
    }
}
