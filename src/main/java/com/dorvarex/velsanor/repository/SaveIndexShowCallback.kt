/*
 * Relays the reply to a save-index-show request to an optional IDataCallback and, on success,
 * updates UserRepository.visitorEnabled from the index passed in at construction. The flag is left
 * unchanged when the call fails or the reply carries a non-zero code.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * index is stored here because onMessageSuccess sets the visitor flag from it rather than from
 * anything in the reply.
 */
class SaveIndexShowCallback(private val callback: IDataCallback<VelsanorUser.SaveIndexShowResp>?, private val index: Int) : ProtocolService.CallBack<VelsanorUser.SaveIndexShowResp> {

    override fun get(): VelsanorUser.SaveIndexShowResp = newSaveIndexShowResp()
    fun newSaveIndexShowResp(): VelsanorUser.SaveIndexShowResp = VelsanorUser.SaveIndexShowResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(UserRepository.TAG, "saveIndexShow() onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)

        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.SaveIndexShowResp>) {
        KLog.i(UserRepository.TAG, "saveIndexShow() ${if ((response.message as VelsanorUser.SaveIndexShowResp).code == 0) "Success " else "onError"}" +
                "code : ${(response.message as VelsanorUser.SaveIndexShowResp).code} -  ${(response.message as VelsanorUser.SaveIndexShowResp).message}]")
        val resp = response.message as VelsanorUser.SaveIndexShowResp

        if (resp.code == 0) {
            callback?.onDataLoaded(resp)
            // Only index 1 enables the flag; for example, 0 or 2 set it to false. This runs after
            // onDataLoaded, so the callback still sees the previous value.
            UserRepository.visitorEnabled = index == 1
        } else {
            callback?.onDataNotAvailable(resp.code, resp.message)
        }
    }
}
