/*
 * Passes the recent-visitors V2 reply to a listener assigned after construction and splits on the
 * response code. Code 0 goes to onDataLoaded, while any other code and transport failures go to
 * onDataNotAvailable. The success log line prints the visitor list rather than the message text.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class GetRecentVisitorsV2CallBack : ProtocolService.CallBack<VelsanorUser.GetRecentVisitorsV2Resp> {
    /**
     * Must be assigned before either handler runs. Because it is lateinit, reading it while unset
     * throws UninitializedPropertyAccessException inside the handler instead of skipping the call.
     */
    lateinit var callback: IDataCallback<VelsanorUser.GetRecentVisitorsV2Resp>
    override fun get(): VelsanorUser.GetRecentVisitorsV2Resp = VelsanorUser.GetRecentVisitorsV2Resp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetRecentVisitorsV2Resp>) {
        KLog.i(UserRepository.TAG, "getRecentVisitorsReq ${if (response.message.code == 0) "Success " else "onError"}" + "code : ${response.message.code} -  ${response.message.userVisitors}]")
        if (response.message.code == 0) {
            callback.onDataLoaded(response.message)
        } else {
            callback.onDataNotAvailable(response.message.code, response.message.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "getRecentVisitorsReq onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        callback.onDataNotAvailable(errorCode.getResultCode(), errorCode.description)
    }
}
