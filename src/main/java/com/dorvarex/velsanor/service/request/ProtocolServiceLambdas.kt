package com.dorvarex.velsanor.service.request

import com.google.protobuf.nano.MessageNano
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * ProtocolService.sendRequest in the form its Kotlin callers use: a reply handler and an error
 * handler (server result code and description) instead of a callback object. The empty reply of
 * type T is made for the channel to fill.
 */
inline fun <reified T : MessageNano> ProtocolService.sendRequest(
    req: SvcRequest,
    crossinline onSuccess: (T) -> Unit,
    crossinline onError: (Int, String) -> Unit
) {
    sendRequest(req, object : ProtocolService.CallBack<T> {
        override fun get(): T = T::class.java.newInstance()

        override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
            onError(errorCode.resultCode, errorCode.description)
        }

        override fun onMessageSuccess(result: NanoMessageResult<T>) {
            onSuccess(result.message)
        }
    })
}

/**
 * The suspending sendRequest called on the request itself (request.sendRequest(payload, ...)).
 */
suspend inline fun <reified T : MessageNano> SvcRequest.sendRequest(
    crossinline payload: () -> T,
    crossinline getResultCode: (resp: T) -> Int = { 0 },
    crossinline getErrorMessage: (resp: T) -> String = { "" }
): ServiceResult<T> =
    com.dorvarex.velsanor.service.request.sendRequest(this, payload, getResultCode, getErrorMessage)
