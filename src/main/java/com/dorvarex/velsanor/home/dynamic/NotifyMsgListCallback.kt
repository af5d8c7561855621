/*
 * Passes the notification list reply to the caller as a nullable GetNotifyMsgListResp. get()
 * supplies the empty message the service decodes into. A failed call gives null. A successful one
 * gives the decoded message when the transport resultCode is 200, and null otherwise. The resCode
 * inside the body is left for the caller to check.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class NotifyMsgListCallback(private val callback: (SpfAsyncdynamic.GetNotifyMsgListResp?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.GetNotifyMsgListResp> {

    override fun get(): SpfAsyncdynamic.GetNotifyMsgListResp {
        return SpfAsyncdynamic.GetNotifyMsgListResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "fetchDynamicNotifies onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.GetNotifyMsgListResp>) {
        KLog.i(DynamicRepository.TAG, "fetchDynamicNotifies onSuccess [code : ${response.resultCode}]")
        // For example, resultCode 500 on the success path still reaches the caller as null.
        if (response.resultCode == 200) {
            callback.invoke((response.message as SpfAsyncdynamic.GetNotifyMsgListResp?))
        } else {
            callback.invoke(null)
        }
    }
}
