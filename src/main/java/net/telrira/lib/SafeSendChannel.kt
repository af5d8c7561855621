/*
 * SendChannel wrapper whose close, invokeOnClose and offer catch any exception, report it and
 * return a neutral result instead of throwing. The exception goes to the per-instance handler if
 * one was given, and otherwise to the shared CoroutineHelper handler. onSend, isClosedForSend,
 * trySend and send forward to the wrapped channel unchanged, so their exceptions still propagate.
 */
package net.telrira.lib

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2

class SafeSendChannel<E>(
    private val sourceChannel: SendChannel<E>,
    private val exceptionHandler: ((Throwable) -> Unit)?
) : SendChannel<E> {
    override fun close(cause: Throwable?): Boolean {
        return try {
            sourceChannel.close(cause)
        } catch (e: Throwable) {
            // Because invoke returns Unit, the shared handler runs only when no handler was given.
            // A failed close reports false.
            exceptionHandler?.invoke(e)
                ?: CoroutineHelper.exceptionHandler
                    .handleException(EmptyCoroutineContext, e)
            false
        }
    }

    @ExperimentalCoroutinesApi
    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) {
        return try {
            sourceChannel.invokeOnClose(handler)
        } catch (e: Throwable) {
            exceptionHandler?.invoke(e)
                ?: CoroutineHelper.exceptionHandler
                    .handleException(EmptyCoroutineContext, e)
            // invokeOnClose returns Unit, so a caught failure yields Unit as well.
            Unit
        }
    }

    override fun offer(element: E): Boolean {
        return try {
            // A closed channel yields false without attempting the send.
            if (isClosedForSend) {
                false
            } else {
                // A full buffer or a closed channel makes isSuccess false, so offer returns false.
                sourceChannel.trySend(element).isSuccess
            }
        } catch (e: Throwable) {
            exceptionHandler?.invoke(e)
                ?: CoroutineHelper.exceptionHandler
                    .handleException(EmptyCoroutineContext, e)
            false
        }
    }

    override val onSend: SelectClause2<E, SendChannel<E>>
        get() = sourceChannel.onSend

    override val isClosedForSend: Boolean
        get() = sourceChannel.isClosedForSend

    override fun trySend(element: E): ChannelResult<Unit> {
        return sourceChannel.trySend(element)
    }

    override suspend fun send(element: E) {
        sourceChannel.send(element)
    }
}
