/*
 * Delivers the public dynamic list to the caller as a nullable QueryDynamicListResp. get() hands
 * the service an empty message to decode into. onMessageFail passes null. onMessageSuccess passes
 * the decoded message only when its resCode is 0, and null for any other resCode. The transport
 * resultCode is logged but never checked on the success path.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class DynamicListCallback(private val callback: (SpfAsyncdynamic.QueryDynamicListResp?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.QueryDynamicListResp> {

    override fun get(): SpfAsyncdynamic.QueryDynamicListResp {
        return SpfAsyncdynamic.QueryDynamicListResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "requestDynamicList onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.QueryDynamicListResp>) {
        KLog.i(DynamicRepository.TAG, "requestDynamicList success message = ${(response.message as SpfAsyncdynamic.QueryDynamicListResp?)}, result code = ${response.resultCode}.")
        // When the decoded message is null, the let block is skipped and the callback is not
        // called at all, so a caller waiting on it gets no answer.
        with((response.message as SpfAsyncdynamic.QueryDynamicListResp?)) {
            this?.let {
                if (it.resCode == 0) {
                    callback?.invoke((response.message as SpfAsyncdynamic.QueryDynamicListResp?))
                } else {
                    callback?.invoke(null)
                }
            }
        }
    }
}
