/*
 * Delivers another user's dynamic list as a nullable QueryOtherDynamicListRespV2. The service
 * obtains an empty message from get() to decode into, then calls a handler. onMessageFail passes
 * null. onMessageSuccess passes the decoded message only for resCode 0, and null for other codes.
 * The transport resultCode is only logged.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class OtherDynamicListCallback(private val callback: (SpfAsyncdynamic.QueryOtherDynamicListRespV2?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.QueryOtherDynamicListRespV2> {

    override fun get(): SpfAsyncdynamic.QueryOtherDynamicListRespV2 {
        return SpfAsyncdynamic.QueryOtherDynamicListRespV2()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "queryOtherDynamicListV2 onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback?.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.QueryOtherDynamicListRespV2>) {
        KLog.i(DynamicRepository.TAG, "queryOtherDynamicListV2 success message = ${(response.message as SpfAsyncdynamic.QueryOtherDynamicListRespV2?)}, result code = ${response.resultCode}.")
        // If decoding yields null, the let block is skipped and the caller hears nothing back for
        // this request.
        with((response.message as SpfAsyncdynamic.QueryOtherDynamicListRespV2?)) {
            this?.let {
                if (it.resCode == 0) {
                    callback?.invoke((response.message as SpfAsyncdynamic.QueryOtherDynamicListRespV2?))
                } else {
                    callback?.invoke(null)
                }
            }
        }
    }
}
