/*
 * Handles heartbeat replies by storing the gap between the server's nowTime and the local clock in
 * UserRepository.currentUserId. Nothing is passed on to a caller.
 */
package com.dorvarex.velsanor.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

internal class UserHeartbeatCallBack : ProtocolService.CallBack<VelsanorUser.UserHeartbeatResp> {
    override fun get(): VelsanorUser.UserHeartbeatResp = VelsanorUser.UserHeartbeatResp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.UserHeartbeatResp>) {
        // The gap is stored even when the response code is non-zero. For example, nowTime 1000500
        // with a local clock of 1000000 stores 500, and a server behind the local clock gives a
        // negative gap.
        UserRepository.currentUserId = response.message.nowTime - System.currentTimeMillis()
        KLog.i(UserRepository.TAG, "sendUserHeartbeatReq() ${if (response.message.code == 0) "Success " else "onError"}" + "code : ${response.message.code} -  ${response.message.message}] remoteTimeGap${UserRepository.currentUserId}")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(UserRepository.TAG, "sendUserHeartbeatReq() onError [errorCode : " + errorCode.getResultCode() + " - " + errorCode.description + "]" + ex)
    }
}
