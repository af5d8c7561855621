/*
 * Handles the reply to an edit-customized-topic request. Success means code 0, and the server
 * message goes to the caller. A transport failure reports false with the failure description.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

internal class EditCustomizeImTopicCallback(
    private val callback: ((success: Boolean, msg: String) -> Unit)
) : ProtocolService.CallBack<VelsanorNotice.EditCustomizeImTopicResp> {
    override fun get(): VelsanorNotice.EditCustomizeImTopicResp {
        return VelsanorNotice.EditCustomizeImTopicResp()
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.EditCustomizeImTopicResp>) {
        // The elvis operator replaces a null server message with an empty string, so this path
        // always passes a non-null string.
        callback.invoke(
            response.message.code == 0,
            response.message.message ?: ""
        )
        // This event is posted on any received reply, but not on a transport failure.
        SlyBus.postMessage(TopicRefreshEvent())
        KLog.i("ChatRepository", "editCustomizeImTopic success:${response.message}")
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        callback.invoke(false, errorCode.description)
        KLog.i("ChatRepository", "editCustomizeImTopic fail:$errorCode $ex")
    }
}
