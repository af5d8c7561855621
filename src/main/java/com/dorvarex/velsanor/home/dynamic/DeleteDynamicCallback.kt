/*
 * Turns the reply to a dynamic deletion into a nullable Int for the caller. Null means the call
 * failed or the transport resultCode was not 200. Any other value is the server's own resCode,
 * which the caller must interpret. get() supplies the empty DeleteDynamicResp that the service
 * decodes into before it calls one of the two handlers.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class DeleteDynamicCallback(private val callback: (Int?) -> Unit) : ProtocolService.CallBack<SpfAsyncdynamic.DeleteDynamicResp> {

    override fun get(): SpfAsyncdynamic.DeleteDynamicResp {
        return SpfAsyncdynamic.DeleteDynamicResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "deleteDynamic onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        callback.invoke(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.DeleteDynamicResp>) {
        KLog.i(DynamicRepository.TAG, "deleteDynamic onSuccess [success message = ${(response.message as SpfAsyncdynamic.DeleteDynamicResp?)}, result code = ${response.resultCode}.]")
        // Success here is judged by transport code 200, not by resCode. For example, 200 with
        // resCode 5 hands 5 to the caller, not null.
        if (response.resultCode == 200) {
            callback.invoke((response.message as SpfAsyncdynamic.DeleteDynamicResp).resCode)
        } else {
            callback.invoke(null)
        }
    }
}
