/*
 * Reports the outcome of a delete-customized-topic request as a single Boolean. The result is true
 * only for a received reply with code 0, and false for a nonzero code or a transport failure.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

internal class DelCustomizeImTopicV1Callback(private val callback: (succeed: Boolean) -> Unit) :
        ProtocolService.CallBack<VelsanorNotice.DelCustomizeImTopicV1Resp> {
    override fun get(): VelsanorNotice.DelCustomizeImTopicV1Resp = VelsanorNotice.DelCustomizeImTopicV1Resp()
    /**
     * The TopicRefreshEvent is posted for every received reply, even one with a failed code, and
     * only after the callback. A transport failure posts none.
     */
    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.DelCustomizeImTopicV1Resp>) {
        callback.invoke(response.message.code == 0)
        SlyBus.postMessage(TopicRefreshEvent())
        KLog.i("ChatRepository", "delCustomizeImTopicV1 success:${response.message}")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "delCustomizeImTopicV1 fail:$errorCode $ex")
        callback.invoke(false)
    }
}
