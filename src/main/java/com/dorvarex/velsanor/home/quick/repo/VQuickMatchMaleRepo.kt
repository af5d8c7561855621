/*
 * Both server calls go through the private request helper. It turns ProtocolService's callback
 * into a suspending result, bounded by the request's own timeout. startMatch and cancelMatch
 * therefore only choose the function name, the request message and an empty reply factory.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.ProtocolService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import tv.athena.klog.api.KLog
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.ServiceResponse
import kotlin.coroutines.resume

/**
 * Men's quick match: starts and cancels matching on the server. A null reply means the request
 * failed or timed out.
 */
class VQuickMatchMaleRepo : VQuickMatchBase(), IVQuickMatchMaleRepo {

    /**
     * Exposed read-only through recentVisitors(); it starts as an empty array.
     */
    private val recentVisitorsFlow = MutableStateFlow<Array<String>>(emptyArray())

    override suspend fun startMatch(): VideoMatch.StartMatchResp? {
        val resp = request("startMatch", VideoMatch.StartMatchReq()) { VideoMatch.StartMatchResp() }
        // A failed or timed-out start leaves resp null, so this logs code:null.
        KLog.i(tag, "startMatch code:${resp?.code}")
        return resp
    }

    override suspend fun cancelMatch(syncRemote: Boolean): VideoMatch.CancelMatchResp? {
        KLog.i(tag, "cancelMatch syncRemote:$syncRemote")
        // With syncRemote false nothing is sent; the call is only logged and null is returned.
        if (!syncRemote) return null
        return request("cancelMatch", VideoMatch.CancelMatchReq()) { VideoMatch.CancelMatchResp() }
    }

    override fun recentVisitors(): StateFlow<Array<String>> = recentVisitorsFlow

    private suspend fun <T : com.google.protobuf.nano.MessageNano> request(
        function: String,
        req: com.google.protobuf.nano.MessageNano,
        empty: () -> T
    ): T? {
        val request = ProtocolRequest().apply {
            message = req
            // 5000 ms serves both as the request's own timeout and, below, as the coroutine's
            // timeout.
            timeout = 5000L
            functionName = function
            serverName = "findyouLivePlay"
        }
        // If no callback arrives within request.timeout (5000 ms), withTimeoutOrNull cancels the
        // wait and returns null.
        return withTimeoutOrNull(request.timeout) {
            // Suspends until one of the two callbacks resumes it. After the timeout has cancelled
            // the continuation, a late resume is ignored.
            suspendCancellableCoroutine<T?> { continuation ->
                ProtocolService.sendRequest(request, object : IMessageCallback<T> {
                    override fun onMessageSuccess(response: ServiceResponse<T>) {
                        continuation.resume(response.message)
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        // The failure code and exception are discarded; the caller sees only null.
                        continuation.resume(null)
                    }

                    // Returns a fresh empty reply from the caller's factory, for example
                    // VideoMatch.StartMatchResp() for startMatch.
                    override fun get(): T = empty()
                })
            }
        }
    }
}
