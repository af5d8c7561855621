/*
 * Adapts the reply to the confirm-user-protocol request for an IDataCallback. A response with code
 * 0 goes to onDataLoaded, and any other code, or a failure at the service layer, goes to
 * onDataNotAvailable.
 */
package com.duowan.voice.room.prepare

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.velsanor.proto.nano.VelsanorLiveplay
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class ConfirmUserProtocolCallback(private val callback: IDataCallback<Any>?) :
    ProtocolService.CallBack<VelsanorLiveplay.ConfirmUserProtocolResp> {
    /**
     * ProtocolService fills the new empty response this returns, so each call hands out its own
     * object.
     */
    override fun get(): VelsanorLiveplay.ConfirmUserProtocolResp {
        return VelsanorLiveplay.ConfirmUserProtocolResp()
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.ConfirmUserProtocolResp>) {
        KLog.i(
            "PrepareRepository",
            "confirmUserProtocolReq " + (if ((response.message as VelsanorLiveplay.ConfirmUserProtocolResp).code == 0) "Success " else "onError") + "code : ${(response.message as VelsanorLiveplay.ConfirmUserProtocolResp).code} -  ${(response.message as VelsanorLiveplay.ConfirmUserProtocolResp).message}]"
        )
        // Code 0 hands the full response to onDataLoaded. Code 2, for example, gives
        // onDataNotAvailable(2, message), where message is the server's own text.
        if ((response.message as VelsanorLiveplay.ConfirmUserProtocolResp).code == 0) {
            callback?.onDataLoaded(response.message)
        } else {
            callback?.onDataNotAvailable(
                (response.message as VelsanorLiveplay.ConfirmUserProtocolResp).code,
                (response.message as VelsanorLiveplay.ConfirmUserProtocolResp).message
            )
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(
            "PrepareRepository",
            "confirmUserProtocolReq onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex"
        )
        // ex appears only in the log line. The callback gets just resultCode and description.
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }
}
