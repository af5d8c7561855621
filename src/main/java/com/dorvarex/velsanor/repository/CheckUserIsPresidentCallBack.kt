/*
 * Turns the reply to a president check into a single Boolean for the caller's optional lambda,
 * logging the outcome either way. A transport failure is reported as false, so the caller cannot
 * tell "not a president" apart from "request failed".
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class CheckUserIsPresidentCallBack(val callback: ((Boolean) -> Unit)?) : ProtocolService.CallBack<VelsanorRevenue.CheckUserIsPresidentResp> {
    override fun get(): VelsanorRevenue.CheckUserIsPresidentResp = VelsanorRevenue.CheckUserIsPresidentResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorRevenue.CheckUserIsPresidentResp>) {
        KLog.i(UserRepository.TAG, "checkUserIsPresident ${response.message.isPresident}")
        callback?.invoke(response.message.isPresident)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "checkUserIsPresident onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        // With a null callback, both paths only write the log line.
        callback?.invoke(false)
    }
}
