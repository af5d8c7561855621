package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.ServiceResponse
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume

internal fun VQuickMatchFemaleRepo.sendSwitchPriorityMatch(
    scope: CoroutineScope,
    continuation: CancellableContinuation<ServiceResult<*>>,
    request: ProtocolRequest
) {
    // Throws CancellationException if the scope is already cancelled, so nothing is sent.
    scope.ensureActive()
    val continuationRef = AtomicReference(continuation)
    ProtocolService.sendRequest(
        request,
        object : IMessageCallback<VideoMatch.SwitchPriorityMatchResp> {
            override fun onMessageSuccess(response: ServiceResponse<VideoMatch.SwitchPriorityMatchResp>) {
                // If the timeout already cancelled this continuation, this resume is ignored.
                continuation.resume(ServiceResult.ServiceSuccess(response))
            }


            // Supplies an empty response instance; needs a public no-arg constructor.
            override fun get(): VideoMatch.SwitchPriorityMatchResp = VideoMatch.SwitchPriorityMatchResp::class.java.newInstance()


            override fun onMessageFail(
                errorCode: ServiceFailResult
                ,
                ex: Exception?
            ) {
                // Failures resume normally with the server code and description rather than
                // throwing.
                continuation.resume(
                    ServiceResult.ServiceFailure(
                        errorCode.getCode(),
                        errorCode.getDescription(),
                        ex
                    )
                )
            }

        }
    )

}
