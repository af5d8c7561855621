package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * status is the requested auto-hello state; the local switch follows it once the server accepts.
 */
class SaveAutoSayHiCallback(
    private val callback: IDataCallback<VelsanorUser.SaveAutoSayHiResp>?,
    private val status: Int
) : ProtocolService.CallBack<VelsanorUser.SaveAutoSayHiResp> {

    override fun get(): VelsanorUser.SaveAutoSayHiResp = VelsanorUser.SaveAutoSayHiResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.getTag(), "saveAutoSayHi() onError [${errorCode.resultCode} - ${errorCode.description}] $ex")
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun onMessageSuccess(result: NanoMessageResult<VelsanorUser.SaveAutoSayHiResp>) {
        val resp = result.message
        KLog.i(UserRepository.getTag(), "saveAutoSayHi() code: ${resp.code}")
        if (resp.code == 0) {
            UserRepository.updateAutoSayHiFlag(status == 1)
            callback?.onDataLoaded(resp)
        } else {
            callback?.onDataNotAvailable(resp.code, resp.message)
        }
    }
}
