/*
 * Turns the server's reply to an invite-guard request into exactly one call of a (success,
 * message) lambda, whether the request got a reply or failed at transport level.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class InviteGuardCallback(private val callback: (Boolean, String) -> Unit) : ProtocolService.CallBack<Guard.InviteGuardResp> {
    override fun get() = Guard.InviteGuardResp()

    override fun onMessageSuccess(response: NanoMessageResult<Guard.InviteGuardResp>) {
        val code = response.message?.code
        val message = response.message?.message ?: ""
        KLog.i("ChatRepository","inviteGuard success $code ${response.message}")
        // Success requires code 0 in the reply; a missing reply gives a null code and so false,
        // with an empty message.
        callback(code == 0, message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository","inviteGuard fail $errorCode")
        callback(false, errorCode.description)
    }
}
