/*
 * Relays the reply to a save-youth-mode request to an optional IDataCallback. Code 0 passes the
 * whole response to onDataLoaded. A non-zero code passes the code and the reply's message to
 * onDataNotAvailable, and a transport failure sends the service's result code and description
 * there too. Nothing else is stored or changed.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class SaveYouthModeCallback(private val callback: IDataCallback<VelsanorUser.SaveYouthModeResp>?) : ProtocolService.CallBack<VelsanorUser.SaveYouthModeResp> {

    /**
     * Returns a new empty response instance on each call, through the helper below.
     */
    override fun get(): VelsanorUser.SaveYouthModeResp = newSaveYouthModeResp()
    fun newSaveYouthModeResp(): VelsanorUser.SaveYouthModeResp = VelsanorUser.SaveYouthModeResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(UserRepository.TAG, "saveYouthModeReq() onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)

        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.SaveYouthModeResp>) {
        // The log line casts response.message again for each field it prints, and the same object
        // is cast once more below for the branch.
        KLog.i(UserRepository.TAG, "saveYouthModeReq() ${if ((response.message as VelsanorUser.SaveYouthModeResp).code == 0) "Success " else "onError"}" +
                "code : ${(response.message as VelsanorUser.SaveYouthModeResp).code} -  ${(response.message as VelsanorUser.SaveYouthModeResp).message}]")
        val resp = response.message as VelsanorUser.SaveYouthModeResp

        if (resp.code == 0) {
            callback?.onDataLoaded(resp)
        } else {
            callback?.onDataNotAvailable(resp.code, resp.message)
        }
    }
}
