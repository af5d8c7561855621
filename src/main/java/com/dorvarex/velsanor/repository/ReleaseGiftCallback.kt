/*
 * Turns the gift-release reply into a single Int for the caller. On success it passes the server
 * code, and on failure it passes the transport result code.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class ReleaseGiftCallback(private val function: ((Int) -> Unit)?) : ProtocolService.CallBack<FindYouUserPromote.ReleaseGiftResp> {
    override fun get(): FindYouUserPromote.ReleaseGiftResp = FindYouUserPromote.ReleaseGiftResp()

    override fun onMessageSuccess(response: NanoMessageResult<FindYouUserPromote.ReleaseGiftResp>) {
        val message = (response.message as FindYouUserPromote.ReleaseGiftResp)
        KLog.i(UserRepository.TAG, "releaseGiftReq() onMessageSuccess message: $message")
        function?.invoke(message.code)
        // toastInfo is cleared on both paths, and only after the caller's function returns. The
        // stored value is dropped whatever the outcome, and a function that reads
        // UserRepository.toastInfo still sees the old value.
        UserRepository.toastInfo = null
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e(UserRepository.TAG, "releaseGiftReq() onMessageFail: ", ex)
        function?.invoke(errorCode.resultCode)
        UserRepository.toastInfo = null
    }
}
