package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.u6d23

/**
 * autoSayHi is the value that was sent; 1 means enabled, any other value disabled.
 */
internal class SaveAutoSayHiCallBack(private val callback: IDataCallback?, private val autoSayHi: Int) : ProtocolService.CallBack<VelsanorUser.SaveAutoSayHiResp> {
    override fun get(): VelsanorUser.SaveAutoSayHiResp = VelsanorUser.SaveAutoSayHiResp()

    override fun onMessageSuccess(response: u6d23<VelsanorUser.SaveAutoSayHiResp>) {
        KLog.i(UserRepository.TAG, "saveAutoSayHiReq() ${if (response.胂().code == 0) "Success " else "onError"}" + "code : ${response.胂().code} -  ${response.胂().message}]")
        if (response.胂().code == 0) {
            // The callback runs before the flag update, so a listener reading autoSayHiEnabled
            // inside onDataLoaded still sees the old value.
            callback?.onDataLoaded(response.胂())
            UserRepository.autoSayHiEnabled = autoSayHi == 1
        } else {
            // Error codes and transport failures leave autoSayHiEnabled unchanged.
            callback?.onDataNotAvailable(response.胂().code, response.胂().message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "saveAutoSayHiReq() onError [errorCode : " + errorCode.꿽() + " - " + errorCode.궊() + "]" + ex)
        callback?.onDataNotAvailable(errorCode.꿽(), errorCode.궊())
    }
}
