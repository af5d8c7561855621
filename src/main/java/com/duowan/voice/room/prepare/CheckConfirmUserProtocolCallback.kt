/*
 * Turns the reply to the check-confirm-user-protocol request into IDataCallback calls.
 * ProtocolService takes an empty response object from get(), then calls onMessageSuccess or
 * onMessageFail. Both log under the PrepareRepository tag and then forward the result.
 */
package com.duowan.voice.room.prepare

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.velsanor.proto.nano.VelsanorLiveplay
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * When callback is null, every outcome is only logged.
 */
class CheckConfirmUserProtocolCallback(private val callback: IDataCallback<Any>?) :
    ProtocolService.CallBack<VelsanorLiveplay.CheckConfirmUserProtocolResp> {
    /**
     * A new empty response is built on each call, so no two replies share one object.
     */
    override fun get(): VelsanorLiveplay.CheckConfirmUserProtocolResp {
        return VelsanorLiveplay.CheckConfirmUserProtocolResp()
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorLiveplay.CheckConfirmUserProtocolResp>) {
        KLog.i(
            "PrepareRepository",
            "checkConfirmUserProtocolReq " + (if ((response.message as VelsanorLiveplay.CheckConfirmUserProtocolResp).code == 0) "Success " else "onError") + "code : ${(response.message as VelsanorLiveplay.CheckConfirmUserProtocolResp).code} -  ${(response.message as VelsanorLiveplay.CheckConfirmUserProtocolResp).message}]"
        )
        // Only code 0 counts as success. For example, code 0 passes the whole response object to
        // onDataLoaded, while code 5 passes 5 and the server's message text to onDataNotAvailable.
        if ((response.message as VelsanorLiveplay.CheckConfirmUserProtocolResp).code == 0) {
            callback?.onDataLoaded(response.message)
        } else {
            callback?.onDataNotAvailable(
                (response.message as VelsanorLiveplay.CheckConfirmUserProtocolResp).code,
                (response.message as VelsanorLiveplay.CheckConfirmUserProtocolResp).message
            )
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(
            "PrepareRepository",
            "checkConfirmUserProtocolReq onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]$ex"
        )
        // When no response arrived, the service's resultCode and description are reported and ex
        // is only logged.
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }
}
