package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouRelation
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.u6d23

class SendHeartBeatRemoteCallback(private val callback: (Boolean, String, Int) -> Unit) :
    ProtocolService.CallBack<FindYouRelation.SaveLikerResp> {
    override fun get(): FindYouRelation.SaveLikerResp = FindYouRelation.SaveLikerResp()

    override fun onMessageSuccess(response: u6d23<FindYouRelation.SaveLikerResp>) {
        // A null message becomes "", so the callback always gets a non-null string.
        val code = response.胂()!!.code
        val message = response.胂()?.message ?: ""
        //code 为 0 表示成功
        callback.invoke(code == 0, message, code)
        KLog.胂("ChatRepository", "sendHeartBeatRemote success $code ${response.胂()}")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        // -1 is passed when no response arrived, so callers can tell this apart from code 0.
        callback.invoke(false, errorCode.궊(), -1)
        KLog.胂("ChatRepository", "sendHeartBeatRemote fail $errorCode")
    }
}
