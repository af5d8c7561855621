/*
 * Forwards the dynamic-detail reply to the caller as a nullable GetDynamicInfoDetailResp. The
 * service first calls get() for an empty message to decode into, then calls onMessageFail or
 * onMessageSuccess. onMessageFail passes null; onMessageSuccess passes the decoded message only
 * when the transport resultCode is 200. The body's resCode is not inspected, so a caller that gets
 * a non-null reply still has to check it.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class DynamicDetailCallback(private val callback: (SpfAsyncdynamic.GetDynamicInfoDetailResp?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.GetDynamicInfoDetailResp> {

    override fun get(): SpfAsyncdynamic.GetDynamicInfoDetailResp {
        return SpfAsyncdynamic.GetDynamicInfoDetailResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "requestDynamicDetail onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.GetDynamicInfoDetailResp>) {
        KLog.i(DynamicRepository.TAG, "requestDynamicDetail success message = ${(response.message as SpfAsyncdynamic.GetDynamicInfoDetailResp?)}, result code = ${response.resultCode}.")
        // Any transport code other than 200 reaches the caller as null, the same as a failed call.
        if (response.resultCode == 200) {
            callback?.invoke((response.message as SpfAsyncdynamic.GetDynamicInfoDetailResp?))
        } else {
            callback?.invoke(null)
        }
    }
}
