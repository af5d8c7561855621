/*
 * Hands the reply to a customised IM topic list query to a lambda that takes either the reply or
 * null. Null covers every outcome that has no usable topics, including transport failure.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class QueryCustomizeImTopicListV1Callback(
    private val callback: (VelsanorNotice.QueryCustomizeImTopicListV1Resp?) -> Unit
) : ProtocolService.CallBack<VelsanorNotice.QueryCustomizeImTopicListV1Resp> {
    override fun get(): VelsanorNotice.QueryCustomizeImTopicListV1Resp = VelsanorNotice.QueryCustomizeImTopicListV1Resp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.QueryCustomizeImTopicListV1Resp>) {
        val result = response.message
        // Both conditions must hold, so code 0 with an empty or null topic list still gives null,
        // and so does any non-zero code.
        if (result?.code == 0 && !result.topics.isNullOrEmpty()) {
            callback.invoke(result)
        } else {
            callback.invoke(null)
        }
        // The log runs after the lambda and records the code, topic count and topicMaxNum, each
        // shown as null when the reply is missing.
        KLog.i(
            "ChatRepository",
            "queryCustomizeImTopicListV1 success：${result?.code} Topic size：${result?.topics?.size} limit：${result?.topicMaxNum}"
        )
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(
            "ChatRepository",
            "queryCustomizeImTopicListV1 fail:$errorCode $ex"
        )
        callback.invoke(null)
    }
}
