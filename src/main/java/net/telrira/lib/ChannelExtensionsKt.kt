/*
 * Adds two channel helpers: one wraps a send channel in SafeSendChannel, the other drains a
 * receive channel.
 */
package net.telrira.lib

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

fun <E> SendChannel<E>.toSafeSendChannel(exceptionHandler: ((Throwable) -> Unit)? = null): SafeSendChannel<E> {
    return SafeSendChannel<E>(this, exceptionHandler)
}

suspend inline fun <E> ReceiveChannel<E>.consumeEach(action: (E) -> Unit) {
    for (element in this) {
        try {
            action(element)
        } catch (e: Throwable) {
            CoroutineHelper.exceptionHandler
                .handleException(EmptyCoroutineContext, e)
        }
    }
}
