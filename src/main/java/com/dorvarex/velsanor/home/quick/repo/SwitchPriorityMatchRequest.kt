/*
 * Sends a switch-priority-match request through ProtocolService and hands back its outcome as a
 * ServiceResult, in two ways. switchPriorityRequest suspends and launches the send in the given
 * scope. sendSwitchPriorityMatch sends at once and resumes a continuation the caller already
 * holds. In both, success carries the response message, and failure carries the service's result
 * code, description and exception.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.ServiceResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicReference

/**
 * Turns the callback-based ProtocolService call into a suspend call; either callback resumes the
 * caller, a failure as ServiceResult.Failure carrying its code and message.
 */
internal suspend fun switchPriorityRequest(scope: CoroutineScope, req: ProtocolRequest): ServiceResult<VideoMatch.SwitchPriorityMatchResp> = suspendCancellableCoroutine { continuation ->
    scope.launch {
        ensureActive()
        ProtocolService.sendRequest(req, object : IMessageCallback<VideoMatch.SwitchPriorityMatchResp> {

            override fun onMessageSuccess(response: ServiceResponse<VideoMatch.SwitchPriorityMatchResp>) {
                continuation.resume(ServiceResult.Success(response.message))
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                continuation.resume(ServiceResult.Failure(errorCode.resultCode, errorCode.description, ex))
            }

            override fun get(): VideoMatch.SwitchPriorityMatchResp = VideoMatch.SwitchPriorityMatchResp::class.java.newInstance()

        })
    }
}

/**
 * Unlike switchPriorityRequest, this sends on the calling thread without launching a coroutine, so
 * scope is checked only once, before the send.
 */
internal fun VQuickMatchFemaleRepo.sendSwitchPriorityMatch(
    scope: CoroutineScope,
    continuation: CancellableContinuation<ServiceResult<*>>,
    request: ProtocolRequest
) {
    // Throws when scope is already cancelled, so then no request is sent.
    scope.ensureActive()
    val continuationRef = AtomicReference(continuation)
    ProtocolService.sendRequest(
        request,
        object : IMessageCallback<VideoMatch.SwitchPriorityMatchResp> {
            override fun onMessageSuccess(response: ServiceResponse<VideoMatch.SwitchPriorityMatchResp>) {
                continuation.resume(ServiceResult.Success(response.message))
            }


            // Each call returns a new, empty response object built through reflection.
            override fun get(): VideoMatch.SwitchPriorityMatchResp = VideoMatch.SwitchPriorityMatchResp::class.java.newInstance()


            override fun onMessageFail(
                errorCode: ServiceFailResult
                ,
                ex: Exception?
            ) {
                // Reads the code and description through getters, the same values
                // switchPriorityRequest takes as properties.
                continuation.resume(
                    ServiceResult.Failure(
                        errorCode.getResultCode(),
                        errorCode.getDescription(),
                        ex
                    )
                )
            }

        }
    )

}
