/*
 * Coroutine exception handler that writes every exception it receives to the Android error log,
 * together with the coroutine context and the stack trace.
 */
package net.telrira.lib

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoggingExceptionHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("CoroutineException", "Coroutine exception occurred. $context", exception)
    }
}
