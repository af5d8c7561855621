/*
 * Reports a save of the auto-say-hi setting and, on success, copies the value requested at
 * construction into UserRepository.autoSayHiEnabled.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class SaveAutoSayHiCallBack(private val callback: IDataCallback<VelsanorUser.SaveAutoSayHiResp>?, private val autoSayHi: Int) : ProtocolService.CallBack<VelsanorUser.SaveAutoSayHiResp> {
    override fun get(): VelsanorUser.SaveAutoSayHiResp = VelsanorUser.SaveAutoSayHiResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.SaveAutoSayHiResp>) {
        KLog.i(UserRepository.TAG, "saveAutoSayHiReq() ${if (response.message.code == 0) "Success " else "onError"}" + "code : ${response.message.code} -  ${response.message.message}]")
        if (response.message.code == 0) {
            // The listener runs before the flag is updated, so reading autoSayHiEnabled inside
            // onDataLoaded still gives the previous value.
            callback?.onDataLoaded(response.message)
            // Only 1 maps to true, and 0, 2 or any other value stores false. A non-zero response
            // code or a transport failure leaves the flag untouched.
            UserRepository.autoSayHiEnabled = autoSayHi == 1
        } else {
            callback?.onDataNotAvailable(response.message.code, response.message.message)
        }
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "saveAutoSayHiReq() onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        callback?.onDataNotAvailable(errorCode.getResultCode(), errorCode.description)
    }
}
