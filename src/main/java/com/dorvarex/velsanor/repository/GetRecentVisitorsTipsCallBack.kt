/*
 * Delivers the recent-visitors tips reply to an IDataCallback that is assigned after construction
 * through a mutable property rather than passed in. Code 0 maps to onDataLoaded with the full
 * response. A non-zero code or a transport failure maps to onDataNotAvailable.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class GetRecentVisitorsTipsCallBack : ProtocolService.CallBack<VelsanorUser.GetRecentVisitorsTipsResp> {
    /**
     * Starts null, so a reply that arrives before assignment is only logged. Whichever listener is
     * held at the moment the reply arrives is the one notified.
     */
    var callback: IDataCallback<VelsanorUser.GetRecentVisitorsTipsResp>? = null

    override fun get(): VelsanorUser.GetRecentVisitorsTipsResp = VelsanorUser.GetRecentVisitorsTipsResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetRecentVisitorsTipsResp>) {
        KLog.i(UserRepository.TAG, "getRecentVisitorsTips() ${if (response.message.code == 0) "Success " else "onError"}" + "code : ${response.message.code} -  ${response.message.message}]")
        if (response.message.code == 0) {
            callback?.onDataLoaded(response.message)
        } else {
            callback?.onDataNotAvailable(response.message.code, response.message.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "getRecentVisitorsTips() onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        callback?.onDataNotAvailable(errorCode.getResultCode(), errorCode.description)
    }

}
