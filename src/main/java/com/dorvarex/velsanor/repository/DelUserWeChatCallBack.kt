/*
 * Forwards the result of a WeChat unbinding request to an optional Int lambda. It passes the
 * server's code when a reply decodes and the transport's result code when the request fails.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class DelUserWeChatCallBack(private val callback: ((Int) -> Unit)?) : ProtocolService.CallBack<VelsanorUser.DelUserWeChatResp> {
    override fun get(): VelsanorUser.DelUserWeChatResp = VelsanorUser.DelUserWeChatResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.DelUserWeChatResp>) {
        KLog.i(UserRepository.TAG, "delUserWeChat() onMessageSuccess message: ${response.message}")
        // Every code, including non-zero ones, reaches the caller unchanged, and the lambda
        // decides what counts as success.
        callback?.invoke(response.message.code)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e(UserRepository.TAG, "delUserWeChat() onMessageFail: ", ex)
        callback?.invoke(errorCode.getResultCode())
    }
}
