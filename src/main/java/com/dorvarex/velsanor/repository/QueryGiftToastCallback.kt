/*
 * Receives the gift toast query result and keeps its toast info in UserRepository.toastInfo when
 * the reply is usable; failures are only logged.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryGiftToastCallback : ProtocolService.CallBack<FindYouUserPromote.QueryGiftToastResp> {
    override fun get(): FindYouUserPromote.QueryGiftToastResp = createQueryGiftToastResp()

    fun createQueryGiftToastResp() = FindYouUserPromote.QueryGiftToastResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        // Only the exception is logged; the error code and description are dropped.
        KLog.error(UserRepository.TAG, "queryGiftToastData() onMessageFail: ", ex)
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouUserPromote.QueryGiftToastResp>) {
        val message = (response.message as FindYouUserPromote.QueryGiftToastResp)
        KLog.info(UserRepository.TAG, "queryGiftToastData() onMessageSuccess message: $message")
        if (message.code == 0) {
            val info = message.toastInfo
            // A missing toast info, or a gift count of zero or less, leaves the earlier stored
            // value in place; giftNum 0 is ignored, while giftNum 1 replaces it.
            if (info != null && info.giftNum > 0) {
                UserRepository.toastInfo = info
            }
        }
    }
}
