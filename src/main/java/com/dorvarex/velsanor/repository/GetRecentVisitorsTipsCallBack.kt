package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.u6d23

internal class GetRecentVisitorsTipsCallBack : ProtocolService.CallBack<VelsanorUser.GetRecentVisitorsTipsResp> {
    /**
     * May be set after construction as long as it is before the response arrives; while null,
     * results are only logged.
     */
    var callback: IDataCallback? = null

    override fun get(): VelsanorUser.GetRecentVisitorsTipsResp = VelsanorUser.GetRecentVisitorsTipsResp()

    override fun onMessageSuccess(response: u6d23<VelsanorUser.GetRecentVisitorsTipsResp>) {
        KLog.i(UserRepository.TAG, "getRecentVisitorsTips() ${if (response.胂().code == 0) "Success " else "onError"}" + "code : ${response.胂().code} -  ${response.胂().message}]")
        // Only code 0 counts as success; other codes pass the server's code and message on.
        if (response.胂().code == 0) {
            callback?.onDataLoaded(response.胂())
        } else {
            callback?.onDataNotAvailable(response.胂().code, response.胂().message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "getRecentVisitorsTips() onError [errorCode : " + errorCode.꿽() + " - " + errorCode.궊() + "]" + ex)
        // Transport failures share onDataNotAvailable with server errors.
        callback?.onDataNotAvailable(errorCode.꿽(), errorCode.궊())
    }

}
