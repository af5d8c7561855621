package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.u6d23

/**
 * The callback is non-null and called exactly once on either path, always with a code and message.
 */
internal class ModifyUserRemarkNameCallBack(private val callback: (Int, String) -> Unit) : ProtocolService.CallBack<VelsanorUser.ModifyUserRemarkNameResp> {
    override fun get(): VelsanorUser.ModifyUserRemarkNameResp = VelsanorUser.ModifyUserRemarkNameResp()

    override fun onMessageSuccess(response: u6d23<VelsanorUser.ModifyUserRemarkNameResp>) {
        KLog.i(UserRepository.TAG, "modifyUserRemarkName ${response.胂()}")
        // No success check here; the caller decides what each code means.
        callback.invoke(response.胂().code, response.胂().message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "modifyUserRemarkName onError [errorCode : " + errorCode.꿽() + " - " + errorCode.궊() + "]" + ex)
        callback.invoke(errorCode.꿽(), errorCode.궊())
    }
}
