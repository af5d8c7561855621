package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.u6d23

/**
 * Null callback is allowed: the result is logged and then dropped.
 */
internal class GetBaseInfosCallBack(private val callback: IDataCallback?) : ProtocolService.CallBack<VelsanorUser.GetBaseInfosResp> {
    override fun get(): VelsanorUser.GetBaseInfosResp = VelsanorUser.GetBaseInfosResp()

    override fun onMessageSuccess(response: u6d23<VelsanorUser.GetBaseInfosResp>) {
        KLog.i(UserRepository.TAG, "getBaseInfosReq ${if (response.胂().code == 0) "Success " else "onError"}" + "code : ${response.胂().code} -  ${response.胂().message}]")
        // Only code 0 delivers data; a non-zero code reports the server's code and message.
        if (response.胂().code == 0) {
            callback?.onDataLoaded(response.胂())
        } else {
            callback?.onDataNotAvailable(response.胂().code, response.胂().message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "getBaseInfosReq onError [errorCode : " + errorCode.꿽() + " - " + errorCode.궊() + "]" + ex)
        // Transport failures use the same onDataNotAvailable, so both failure kinds reach
        // listeners in the same shape.
        callback?.onDataNotAvailable(errorCode.꿽(), errorCode.궊())
    }
}
