/*
 * Passes the flipped chat config reply to an optional lambda unchanged, whatever its code, so the
 * caller must check the code itself.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * 请求返回回调处理类
 */
class FlippedChatConfigCallback(private val callback: ((modified: FindYouPrivilege.GetFlippedChatConfigResp?) -> Unit)?) : ProtocolService.CallBack<FindYouPrivilege.GetFlippedChatConfigResp> {
    /**
     * Returns a new empty response object on each call.
     */
    override fun get(): FindYouPrivilege.GetFlippedChatConfigResp { return FindYouPrivilege.GetFlippedChatConfigResp() }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouPrivilege.GetFlippedChatConfigResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "getFlippedChatConfig onMessageSuccess,result = $resp")
        callback?.invoke(resp)
    }

    /**
     * A transport failure is only logged and the lambda is never called, so a caller waiting on it
     * gets no answer.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "getFlippedChatConfig fail,errorCode = $errorCode,ex = $ex")
    }
}
