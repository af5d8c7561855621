/*
 * Adapts a business-card protocol response to a plain nullable function. Success passes the
 * response message through and failure passes null, so the caller must treat null as the only
 * failure signal.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * The function may itself be null, in which case both outcomes are only logged.
 */
class GetMyBusinessCardCallback(private val function: ((Any?) -> Unit)?) : ProtocolService.CallBack<VelsanorUser.GetMyBusinessCardResp> {
    override fun get(): VelsanorUser.GetMyBusinessCardResp = VelsanorUser.GetMyBusinessCardResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetMyBusinessCardResp>) {
        val message = (response.message as VelsanorUser.GetMyBusinessCardResp)
        KLog.i(UserRepository.TAG, "fetchProfileCardInfo() onMessageSuccess message: $message")
        function?.invoke(response.message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e(UserRepository.TAG, "fetchProfileCardInfo() onMessageFail: ", ex)
        function?.invoke(null)
    }

}
