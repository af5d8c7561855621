/*
 * Turns the IM config protocol result into IDataCallback calls. Success goes to onDataLoaded with
 * the whole response, and anything else goes to onDataNotAvailable with a code and a message.
 * get() returns a fresh, empty response of the expected type. Each handler makes one callback call
 * when a callback is given.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class GetImConfigCallback(val callback: IDataCallback<VelsanorNotice.GetImConfigResp>?) : ProtocolService.CallBack<VelsanorNotice.GetImConfigResp> {
    override fun get(): VelsanorNotice.GetImConfigResp {
        return VelsanorNotice.GetImConfigResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.e("ChatRepository", "getImConfig fail,errorCode = $errorCode,ex = $ex")
        // Transport failures report the service result code. ex.toString() yields the text "null"
        // when no exception was supplied.
        callback?.onDataNotAvailable(errorCode.getResultCode(), ex.toString())
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.GetImConfigResp>) {
        val result = response.message
        KLog.i("ChatRepository", "getImConfig onMessageSuccess,result = $result")
        // A zero code alone is not enough: a missing payChatInfo also goes to onDataNotAvailable
        // with the response's own code and message, so code 0 can arrive there too.
        if (result.code == 0 && result.payChatInfo != null) {
            callback?.onDataLoaded(result)
        } else {
            callback?.onDataNotAvailable(result.code, result.message)
        }
    }
}
