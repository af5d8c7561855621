package com.dorvarex.velsanor.service.request

import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The suspend send under the name some callers use.
 */
suspend inline fun <reified T : MessageNano> sendSuspendRequest(
    req: SvcRequest,
    crossinline payload: () -> T,
    crossinline getResultCode: (resp: T) -> Int = { 0 },
    crossinline getErrorMessage: (resp: T) -> String = { "" }
): ServiceResult<T> = sendRequest(req, payload, getResultCode, getErrorMessage)

object RequestUtil {

    /**
     * Sends req and gives the reply when the call succeeded and its code is 0, otherwise null.
     */
    suspend inline fun <reified T : MessageNano> sendRequest(
        req: SvcRequest,
        crossinline payload: () -> T,
        crossinline getResultCode: (resp: T) -> Int = { 0 },
        crossinline getErrorMessage: (resp: T) -> String = { "" }
    ): T? = com.dorvarex.velsanor.service.request.sendRequest(req, payload, getResultCode, getErrorMessage).getOrNull()
}

/**
 * suspendCancellableCoroutine whose continuation takes only the first resume: a second answer, or
 * one after cancellation, is dropped instead of throwing.
 */
suspend inline fun <T> suspendCancellableCoroutineSafe(crossinline block: (Continuation<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(OnceContinuation(continuation))
    }

class OnceContinuation<T>(private val delegate: CancellableContinuation<T>) : Continuation<T> {
    private val resumed = java.util.concurrent.atomic.AtomicBoolean(false)

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        if (delegate.isActive && resumed.compareAndSet(false, true)) {
            delegate.resumeWith(result)
        }
    }
}
