/*
 * Handles the reply to the topCustomizeImTopicV1 request. On a reply, the optional callback gets
 * true only when the code is 0. A TopicRefreshEvent is then posted through Sly whatever the code
 * was. On a transport failure, the callback gets false and no event is posted.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.dorvarex.velsanor.service.request.ProtocolService
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

/**
 * ClassName: TopCustomizeImTopicV1Callback
 */
class TopCustomizeImTopicV1Callback(private val callback: ((Boolean) -> Unit)?) :
    ProtocolService.CallBack<VelsanorNotice.TopCustomizeImTopicV1Resp> {
    override fun get(): VelsanorNotice.TopCustomizeImTopicV1Resp =
        VelsanorNotice.TopCustomizeImTopicV1Resp()

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorNotice.TopCustomizeImTopicV1Resp>) {
        callback?.invoke((response.message.code == 0))
        // The event is posted even for a nonzero code, so listeners refresh after every reply.
        Sly.postMessage(TopicRefreshEvent())
        KLog.i("ChatRepository", "topCustomizeImTopicV1 success " + response.message)
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i("ChatRepository", "topCustomizeImTopicV1 fail:$errorCode $ex")
        callback?.invoke(false)
    }

}
