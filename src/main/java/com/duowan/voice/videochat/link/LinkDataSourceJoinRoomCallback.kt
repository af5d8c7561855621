/*
 * Resumes a suspended join-room call with true when the channel is entered and with false when
 * entering fails. A feedback pack is recorded for failures only.
 */
package com.duowan.voice.videochat.link

import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import kotlinx.coroutines.CancellableContinuation
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.channel.IChannelService

class LinkDataSourceJoinRoomCallback internal constructor(
    private val continuation: CancellableContinuation<Boolean>,
    private val linkDataSource: LinkDataSource
) : IDataCallback<IChannelService.EnterChannelResult> {

    override fun onDataLoaded(data: IChannelService.EnterChannelResult) {
        onEnterChannelResult(data)
    }

    /**
     * The EnterChannelResult is only logged, so any delivered result counts as success.
     * linkDataSource.sessionId is logged as the target.
     */
    fun onEnterChannelResult(enterChannelResult: IChannelService.EnterChannelResult) {
        KLog.i("LinkDataSource", "joinRoom errorCode: $enterChannelResult")
        KLog.i("LinkDataSource", "joinRoom startLive 开播 targetSid = ${linkDataSource.sessionId}.")
        continuation.resumeWith(Result.success(true))
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        KLog.i("LinkDataSource", "joinRoom errorCode: $errorCode, desc: $desc")
        // No LinkDataSource state changes on failure. The caller learns of it only from the false
        // result and the v1V1JoinRoom feedback pack.
        val feedbackLogService = Axis.getService(IFeedbackLogService::class.java)
        feedbackLogService?.addExtendFeedbackPack(
            FeedbackPack(
                FeedbackPack.v1V1JoinRoom, errorCode, desc
            )
        )

        continuation.resumeWith(Result.success(false))
    }
}
