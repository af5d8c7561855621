/*
 * Turns the callback-based ProtocolService into a suspending call. The caller suspends while a
 * coroutine launched in the given scope sends the request. Whichever callback fires resumes the
 * caller. Success yields a ServiceResult.Success with the response message. Failure yields a
 * ServiceResult.Failure with the result code, description and exception. The return type is Any,
 * so callers must type-check or cast the result.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.google.protobuf.nano.MessageNano
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

/**
 * 在 scope 中发送请求，收到成功或失败回调时恢复挂起的协程
 */
internal suspend inline fun <reified RESP : MessageNano> VQuickMatchFemaleRepo.sendRequest(
    scope: CoroutineScope,
    request: ProtocolRequest
): Any =
    suspendCancellableCoroutine { cont ->
        scope.launch {
            // If the scope is already cancelled, the launched job stops here and no request is
            // sent.
            ensureActive()

            AtomicReference(cont)

            ProtocolService.sendRequest(
                request,
                object : IMessageCallback<RESP> {
                    // Reflection needs RESP to have a public no-argument constructor, otherwise
                    // newInstance throws.
                    override fun get(): RESP = RESP::class.java.newInstance()
                    override fun onMessageSuccess(response: NanoMessageResult<RESP>) {
                        cont.resumeWith(Result.success(ServiceResult.Success(response.message)))
                    }

                    // Failures resume normally with a ServiceResult.Failure, so callers check the result
                    // type instead of catching.
                    override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                        cont.resumeWith(
                            Result.success(
                                ServiceResult.Failure(errorCode.getResultCode(), errorCode.description, e)
                            )
                        )
                    }
                }
            )
        }
    }
