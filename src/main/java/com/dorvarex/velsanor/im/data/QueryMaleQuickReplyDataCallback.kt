/*
 * Bridges the male quick reply data query into a suspending call. The caller suspends on the
 * continuation, and this object resumes it with the response or with null. A Continuation may be
 * resumed only once, so each request expects just one of the two handlers to run.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class QueryMaleQuickReplyDataCallback(private val continuation: Continuation<MessageNano?>) : ProtocolService.CallBack<VelsanorRevenue.QueryMaleQuickReplyDataResp> {

    override fun get(): VelsanorRevenue.QueryMaleQuickReplyDataResp {
        return VelsanorRevenue.QueryMaleQuickReplyDataResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.w("ChatRepository", "queryMaleQuickReplyData fail,errorCode = $errorCode,ex = $ex")
        // A failure resumes with null rather than an exception, so the suspended caller must check
        // for null.
        continuation.resume(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorRevenue.QueryMaleQuickReplyDataResp>) {
        KLog.i("UserResponseCheckTimer", "queryMaleQuickReplyData onMessageSuccess,result = ${response.message}")
        // A null message makes this comparison false, which resumes with null. Only code 0 returns
        // the message itself.
        if (response.message?.code == 0) {
            continuation.resume(response.message)
        } else {
            continuation.resume(null)
        }
    }
}
