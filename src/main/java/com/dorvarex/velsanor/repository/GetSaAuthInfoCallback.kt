/*
 * Relays the reply to a request for SA auth info to an optional IDataCallback. A reply with code 0
 * goes to onDataLoaded as the full response. A non-zero code or a transport failure goes to
 * onDataNotAvailable.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class GetSaAuthInfoCallback(private val callback: IDataCallback<VelsanorUser.GetSaAuthInfoResp>?) : ProtocolService.CallBack<VelsanorUser.GetSaAuthInfoResp> {

    override fun get(): VelsanorUser.GetSaAuthInfoResp = newGetSaAuthInfoResp()

    fun newGetSaAuthInfoResp(): VelsanorUser.GetSaAuthInfoResp = VelsanorUser.GetSaAuthInfoResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
        KLog.i(UserRepository.TAG, "fetchUserRealNameVerifyStatus onError [errorCode : ${errorCode.resultCode} - ${errorCode.description}]" + ex)
        callback?.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetSaAuthInfoResp>) {
        val resp = response.message as VelsanorUser.GetSaAuthInfoResp
        KLog.i(UserRepository.TAG, "fetchUserRealNameVerifyStatus ${if (resp.code == 0) "Success " else "onError"}" +
                "code : ${resp.code} -  $resp]")
        if (resp.code == 0) {
            callback?.onDataLoaded(response.message)
        } else {
            // Only the code is carried on this path; the reply's own message text is not
            // forwarded, unlike the transport-failure path, which passes the service description.
            callback?.onDataNotAvailable(resp.code, "")
        }
    }
}
