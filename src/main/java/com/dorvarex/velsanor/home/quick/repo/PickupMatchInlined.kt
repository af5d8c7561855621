/*
 * Claims one pending invite and sends a rob-match request for it. It uses the given invite id, or
 * the first key in pendingInvites when the id is 0, and removes that invite before sending.
 * robMatchRequest sends the request with a 5000 ms limit and turns the ProtocolService callbacks
 * into a suspend result. Only a response with code 0 passes the invite to autoPickup and resumes
 * the caller with true. Any other outcome shows a failure toast and resumes with false, and an
 * event is sent last.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.framework.kt.DataResult
import com.dorvarex.velsanor.framework.kt.orDefault
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.ServiceResponse
import kotlin.coroutines.resume

internal suspend fun VQuickMatchFemaleRepo.pickupMatchInlined(
    scope: CoroutineScope,
    continuation: CancellableContinuation<DataResult<Boolean>>,
    pendingInviteId: Int
) {
    // Runs before the cancellation check, so the bgm is switched off even when scope is already
    // cancelled.
    toggleBgm(false, "pickupMatch")
    // A cancelled scope throws here, before any invite is removed from pendingInvites.
    scope.ensureActive()
    var successId = pendingInviteId
    // 0 means no invite was named, so the first pending key in pendingInvites is taken instead.
    if (successId == 0) {
        if (pendingInvites.isNotEmpty()) {
            // Which key counts as first follows the iteration order of pendingInvites.
            successId = pendingInvites.keys.first()
        }
    }
    KLog.i(tag, "pickupMatch:$successId ${pendingInvites[successId]}")
    // Still 0 here only when pendingInvites was empty.
    if (successId == 0) {
        ToastUtil.show("抢单失败(-3)")
        continuation.resume(DataResult.Success(false), null)
        return
    }
    // The invite leaves pendingInvites before the request, whatever its result, so a second pickup of
    // the same id gets null.
    val cast = pendingInvites.remove(successId)
    // Null when successId is not a pending key, e.g. pendingInviteId 7 while only invite 3 is
    // pending; the caller then gets Success(false) and sees no toast.
    if (cast == null) {
        continuation.resume(DataResult.Success(false), null)
    } else {
        val matchId = cast.matchId
        // The request coroutine is launched in the repo's own scope, so cancelling scope does not cancel it.
        val requestScope = this.scope
        val request = ProtocolRequest().apply {
            message = VideoMatch.RobMatchReq().apply { this.matchId = matchId }
            timeout = 5000L
            functionName = "robMatch"
            serverName = "findyouLivePlay"
        }
        // Without a timeout the call waits for the callback; a timed-out call becomes a failure result
        val result = if (request.timeout == 0L) {
            robMatchRequest(requestScope, request)
        } else {
            // If no callback arrives within 5000 ms, withTimeoutOrNull returns null and the result
            // becomes Failure(-3).
            withTimeoutOrNull(request.timeout) { robMatchRequest(requestScope, request) }
                ?: ServiceResult.Failure(-3, "may by timeout")
        }
        val response = result.getOrNull()
        KLog.i(tag, "robMatch result:$result \nmatchId:$matchId")
        if (response != null) {
            // Only code 0 counts as a successful pickup, and only then does autoPickup get the
            // removed invite.
            if (response.code == 0) {
                autoPickup(cast)
            } else {
                // Shows the server's message, or, when that message is absent, the default text
                // with the code in it.
                ToastUtil.show(response.message.orDefault("抢单失败(${response.code})"))
            }
        } else {
            ToastUtil.show("抢单失败(-3)")
        }
        // Resumed with true only for code 0; a missing response gives false.
        continuation.resume(DataResult.Success(response?.code == 0), null)
        Axis.getService(IHiido::class.java)?.sendEvent(
            "57018", "0002",
            (if (response?.code == 0) "1" else "2"), "0", cast.uid.toString()
        )
    }
}

/**
 * Suspends until ProtocolService calls back. The send runs in a coroutine launched in scope, and
 * either callback resumes with Success of the response message or Failure with the service's code,
 * description and exception.
 */
private suspend fun robMatchRequest(scope: CoroutineScope, req: ProtocolRequest): ServiceResult<VideoMatch.RobMatchResp> = suspendCancellableCoroutine { continuation ->
    scope.launch {
        ensureActive()
        ProtocolService.sendRequest(req, object : IMessageCallback<VideoMatch.RobMatchResp> {

            override fun onMessageSuccess(response: ServiceResponse<VideoMatch.RobMatchResp>) {
                continuation.resume(ServiceResult.Success(response.message))
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                continuation.resume(ServiceResult.Failure(errorCode.resultCode, errorCode.description, ex))
            }

            override fun get(): VideoMatch.RobMatchResp = VideoMatch.RobMatchResp::class.java.newInstance()

        })
    }
}
