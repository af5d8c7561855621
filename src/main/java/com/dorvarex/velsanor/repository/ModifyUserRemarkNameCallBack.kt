/*
 * Reports a remark-name change to a required two-argument lambda as a code and a text. A decoded
 * reply passes the server's code and message. A transport failure passes the failure's result code
 * and description, so the caller handles both outcomes through one signature.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class ModifyUserRemarkNameCallBack(private val callback: (Int, String) -> Unit) : ProtocolService.CallBack<VelsanorUser.ModifyUserRemarkNameResp> {
    override fun get(): VelsanorUser.ModifyUserRemarkNameResp = VelsanorUser.ModifyUserRemarkNameResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.ModifyUserRemarkNameResp>) {
        KLog.i(UserRepository.TAG, "modifyUserRemarkName ${response.message}")
        callback.invoke(response.message.code, response.message.message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "modifyUserRemarkName onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        callback.invoke(errorCode.getResultCode(), errorCode.description)
    }
}
