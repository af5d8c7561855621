/*
 * Turns the callback-based ProtocolService.sendRequest into a suspending call that returns a
 * ServiceResult. The coroutine stays suspended until a callback fires. A transport failure becomes
 * Failure with the library result code. A delivered response goes through getResultCode and
 * becomes Success only when that returns 0. The continuation is held in a ContinuationCallback, so
 * a callback that arrives after cancellation resumes nothing.
 */
package com.dorvarex.velsanor.service.request

import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import kotlin.coroutines.resume

/**
 * @param getResultCode: the method get response code from `resp`. response code of 0 by default.
 * @param getErrorMessage: the method get error message from `resp`. empty message by default.
 */
suspend inline fun <reified T : MessageNano> sendRequest(
    req: SvcRequest,
    crossinline payload: () -> T,
    crossinline getResultCode: (resp: T) -> Int = { 0 },
    crossinline getErrorMessage: (resp: T) -> String = { "" }
): ServiceResult<T> {
    KLog.i("ProtocolService", "send request: $req")
    // The continuation is wrapped before sending, so after cancellation the safe-call resumes
    // below do nothing.
    return suspendCancellableCoroutine { cancellableContinuation ->
        val callback = ContinuationCallback(cancellableContinuation)

        ProtocolService.sendRequest(req, object : ProtocolService.CallBack<T> {
            override fun get(): T = payload()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.w("ProtocolService", "send request failed, code: $errorCode, exception: $ex, req: $req")

                // errorMessage holds the whole ServiceFailResult as rendered by its toString, not
                // a single field of it.
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                callback.continuation?.resume(
                    value = ServiceResult.Failure(
                        errorCode = errorCode.resultCode,
                        errorMessage = errorCode.toString(),
                        throwable = ex
                    )
                )
            }

            override fun onMessageSuccess(response: NanoMessageResult<T>) {
                // With the default getResultCode, every delivered response counts as success. For
                // example, a lambda that returns 5 gives Failure(errorCode = 5, errorMessage =
                // getErrorMessage(resp), throwable = null).
                if (getResultCode(response.message) == 0) {
                    KLog.i("ProtocolService", "send request success, code: ${response.resultCode}, message: ${response.message}, req: $req")
                    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                    callback.continuation?.resume(
                        value = ServiceResult.Success(response.message)
                    )
                } else {
                    KLog.i("ProtocolService", "send request failed by resp code not 0, code: ${response.resultCode}, message: ${response.message}, req: $req")
                    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                    callback.continuation?.resume(
                        value = ServiceResult.Failure(
                            errorCode = getResultCode(response.message),
                            errorMessage = getErrorMessage(response.message),
                            throwable = null
                        )
                    )
                }
            }
        })
    }
}
