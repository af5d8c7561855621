/*
 * Delivers the list of flipped chats from the reply to an optional lambda, but only when the
 * reply's code is 0.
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
class FlippedChatsCallback(private val callback: ((modified: List<FindYouPrivilege.FlippedChat>) -> Unit)?) : ProtocolService.CallBack<FindYouPrivilege.GetFlippedChatsResp> {

    override fun get(): FindYouPrivilege.GetFlippedChatsResp {
        return FindYouPrivilege.GetFlippedChatsResp()
    }

    override fun onMessageSuccess(response: NanoMessageResult<FindYouPrivilege.GetFlippedChatsResp>) {
        val resp = response.message
        KLog.i("ChatRepository", "getFlippedChats onMessageSuccess,result = $resp")
        if (resp.code == 0) {
            // A missing array becomes an empty list, so the lambda never receives null.
            callback?.invoke(resp.flippedChats?.asList() ?: arrayListOf())
        }
    }

    /**
     * Neither a nonzero code nor a transport failure calls the lambda, so in those cases callers
     * get no signal at all.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "getFlippedChats fail,errorCode = $errorCode,ex = $ex")
    }
}
