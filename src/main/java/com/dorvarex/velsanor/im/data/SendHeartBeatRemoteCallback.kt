/*
 * Turns the reply to a save-liker request into a callback taking a success flag, a message and a
 * code. Success means the reply code is 0. The message falls back to an empty string when it is
 * missing. A transport failure reports false, the failure description and code -1.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouRelation
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class SendHeartBeatRemoteCallback(private val callback: (Boolean, String, Int) -> Unit) :
    ProtocolService.CallBack<FindYouRelation.SaveLikerResp> {
    override fun get(): FindYouRelation.SaveLikerResp = FindYouRelation.SaveLikerResp()

    override fun onMessageSuccess(response: NanoMessageResult<FindYouRelation.SaveLikerResp>) {
        // This forced read throws if the reply has no message, so the callback is never invoked.
        val code = response.message!!.code
        val message = response.message?.message ?: ""
        //code 为 0 表示成功
        callback.invoke(code == 0, message, code)
        // Logging happens after the callback, so an exception thrown by the callback skips this
        // line.
        KLog.i("ChatRepository", "sendHeartBeatRemote success $code ${response.message}")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        callback.invoke(false, errorCode.description, -1)
        KLog.i("ChatRepository", "sendHeartBeatRemote fail $errorCode")
    }
}
