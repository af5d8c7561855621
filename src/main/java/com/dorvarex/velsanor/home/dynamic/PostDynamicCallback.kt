/*
 * Returns the reply to a posted dynamic as a nullable PostDynamicResp. The service decodes into
 * the empty message from get(). onMessageFail then passes null, and onMessageSuccess passes the
 * decoded message only when the transport resultCode is 200. The body's resCode is not examined,
 * so a non-null result can still carry a server-side error code.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class PostDynamicCallback(private val callback: (SpfAsyncdynamic.PostDynamicResp?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.PostDynamicResp> {

    override fun get(): SpfAsyncdynamic.PostDynamicResp {
        return SpfAsyncdynamic.PostDynamicResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "postDynamic onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.PostDynamicResp>) {
        KLog.i(DynamicRepository.TAG, "postDynamic onSuccess [success message = ${(response.message as SpfAsyncdynamic.PostDynamicResp?)}, result code = ${response.resultCode}.]")
        if (response.resultCode == 200) {
            callback.invoke((response.message as SpfAsyncdynamic.PostDynamicResp?))
        } else {
            callback.invoke(null)
        }
    }
}
