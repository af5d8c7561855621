/*
 * Handles the reply to an add-customized-topic request. A received reply counts as success only
 * when its code is 0, and the server message is passed along. A transport failure reports false
 * with the failure description.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

internal class AddCustomizeImTopicV1Callback(
    private val callback: ((success: Boolean, msg: String) -> Unit)
) : ProtocolService.CallBack<VelsanorNotice.AddCustomizeImTopicV1Resp> {
    override fun get(): VelsanorNotice.AddCustomizeImTopicV1Resp = VelsanorNotice.AddCustomizeImTopicV1Resp()
    /**
     * A TopicRefreshEvent is posted for every received reply, even one with a nonzero code, and
     * only after the callback has run.
     */
    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.AddCustomizeImTopicV1Resp>) {
        callback.invoke(response.message.code == 0, response.message.message)
        SlyBus.postMessage(TopicRefreshEvent())
        KLog.i("ChatRepository", "addCustomizeImTopicV1 success ${response.message}")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        callback.invoke(false, errorCode.description)
        KLog.i("ChatRepository", "addCustomizeImTopicV1 fail:$errorCode $ex")
    }
}
