/*
 * Resumes a suspended start-live call and publishes the outcome to startLiveResult. A successful
 * reply counts only when the cancelled flag on LinkDataSource is clear.
 * LinkDataSourceInviteCallback clears that flag when an invite goes pending.
 */
package com.duowan.voice.videochat.link

import com.duowan.voice.videochat.data.StartLiveResultData
import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import kotlinx.coroutines.CancellableContinuation
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

class LinkDataSourceStartLiveCallback internal constructor(
    private val continuation: CancellableContinuation<Boolean>,
    private val linkDataSource: LinkDataSource
) : IDataCallback<Int> {

    override fun onDataLoaded(data: Int) {
        onStartLiveResult(data)
    }

    fun onStartLiveResult(data: Int) {
        KLog.i("LinkDataSource", "startLive() onDataLoaded, result: $data ${linkDataSource.isCancelledFor()}")
        // When cancelled, this resumes with false and leaves startLiveResult unchanged. Otherwise
        // it publishes code 0 with an empty message. The Int payload is only logged.
        if (linkDataSource.isCancelledFor()) {
            continuation.resumeWith(Result.success(false))
        } else {
            linkDataSource.startLiveResult.value = StartLiveResultData(0, "")
            continuation.resumeWith(Result.success(true))
        }
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        KLog.i("LinkDataSource", "startLive() onDataNotAvailable, errorCode: $errorCode, desc: $desc")
        // A failure publishes the error code and description first, then records the feedback
        // pack, then resumes with false.
        linkDataSource.startLiveResult.value = StartLiveResultData(errorCode, desc)
        val feedbackLogService = Axis.getService(IFeedbackLogService::class.java)
        feedbackLogService?.addExtendFeedbackPack(
            FeedbackPack(
                FeedbackPack.v1V1StartLive,
                errorCode,
                desc
            )
        )
        continuation.resumeWith(Result.success(false))
    }
}
