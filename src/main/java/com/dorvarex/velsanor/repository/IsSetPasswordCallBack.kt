/*
 * Records whether the user has set a password into UserRepository.firstLoginHandled, with no
 * caller callback, so the shared flag is the only output.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class IsSetPasswordCallBack : ProtocolService.CallBack<VelsanorUser.IsSetPasswordResp> {
    override fun get(): VelsanorUser.IsSetPasswordResp = VelsanorUser.IsSetPasswordResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.IsSetPasswordResp>) {
        KLog.i(UserRepository.TAG, "isSetPasswordReq ${response.message.isSetPassword}")
        UserRepository.firstLoginHandled = response.message.isSetPassword
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "isSetPasswordReq onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
        // A failed request also writes false, which overwrites any earlier true value rather than
        // leaving it as it was.
        UserRepository.firstLoginHandled = false
    }
}
