/*
 * Delivers the caller's own dynamic list as a nullable GetMyDynamicListResp. The service decodes
 * into the empty message from get(), then calls one handler. onMessageFail passes null.
 * onMessageSuccess passes the decoded message when resCode is 0 and null otherwise. The transport
 * resultCode is logged and not checked.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class MyDynamicListCallback(private val callback: (SpfAsyncdynamic.GetMyDynamicListResp?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.GetMyDynamicListResp> {

    override fun get(): SpfAsyncdynamic.GetMyDynamicListResp {
        return SpfAsyncdynamic.GetMyDynamicListResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "requestMyDynamicList onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.GetMyDynamicListResp>) {
        KLog.i(DynamicRepository.TAG, "requestMyDynamicList success message = ${(response.message as SpfAsyncdynamic.GetMyDynamicListResp?)}, result code = ${response.resultCode}.")
        // If the decoded message is null, let is skipped and the callback is not called, so the
        // caller gets no answer for that reply.
        with((response.message as SpfAsyncdynamic.GetMyDynamicListResp?)) {
            this?.let {
                if (it.resCode == 0) {
                    callback?.invoke((response.message as SpfAsyncdynamic.GetMyDynamicListResp?))
                } else {
                    callback?.invoke(null)
                }
            }
        }
    }
}
