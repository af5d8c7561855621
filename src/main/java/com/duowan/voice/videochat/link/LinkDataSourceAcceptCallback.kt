/*
 * Handles the server's reply when the local user accepts a link invitation. It turns the reply
 * into LinkDataSource state and a Boolean result for a suspended caller. Each reply is first
 * published to chatType2, and then its code picks which flag or error to set. Code 1 and unknown
 * codes also call stopChat(true). The continuation resumes with true only for code 0. A Hiido
 * event is sent after every outcome: "1" for a delivered reply, and "2" plus the error code for a
 * failed request. A continuation may be resumed only once, so one instance serves one request.
 */
package com.duowan.voice.videochat.link

import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import kotlin.coroutines.Continuation
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

/**
 * inviteExtend is read only for its from value, which goes into the Hiido events. linkDataSource
 * is where every outcome is written.
 */
class LinkDataSourceAcceptCallback internal constructor(
    private val continuation: Continuation<Boolean>,
    private val inviteExtend: InviteExtend,
    private val linkDataSource: LinkDataSource,
    private val unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast?
) : IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp> {

    override fun onDataLoaded(data: LpfLiveinterconnect.ReplyInviteLiveInterconnectResp) {
        onAcceptInviteResult(data)
    }

    /**
     * This can also be called directly, apart from onDataLoaded. chatType2 receives the whole
     * reply before the branch, so it is set even when the code is not one listed below.
     */
    fun onAcceptInviteResult(replyInviteLiveInterconnectResp: LpfLiveinterconnect.ReplyInviteLiveInterconnectResp) {
        KLog.i("LinkDataSource", "acceptInvite onDataLoaded: $replyInviteLiveInterconnectResp")
        linkDataSource.chatType2.value = LinkDataSource.VideoChatResultData(
            replyInviteLiveInterconnectResp.code, replyInviteLiveInterconnectResp.extend, null,
            replyInviteLiveInterconnectResp
        )
        // Every branch resumes the continuation once, and only code 0 yields true. For example,
        // code 54 sets videoEnabled and returns false without stopping the chat. Code 1, which the
        // log calls a hang-up by the other side, shows a toast and calls stopChat(true) before
        // returning false.
        when (replyInviteLiveInterconnectResp.code) {
            0 -> {
                KLog.i("LinkDataSource", "getAudienceAcceptData 接受连麦邀请成功，开始计时")
                continuation.resumeWith(Result.success(true))
            }
            54 -> {
                KLog.i("LinkDataSource", "getAudienceAcceptData 听方钱包账户被冻结")
                linkDataSource.videoEnabled.value = true
                continuation.resumeWith(Result.success(false))
            }
            50 -> {
                KLog.i("LinkDataSource", "getAudienceAcceptData 接听方余额不足，弹窗")
                linkDataSource.callConnected.value = true
                continuation.resumeWith(Result.success(false))
            }
            1 -> {
                KLog.i("LinkDataSource", "getAudienceAcceptData对方已经挂断，己方调用stopLive")
                ToastUtil.toast(ContextHolder.getString(2131689605))
                linkDataSource.stopChat(true)
                continuation.resumeWith(Result.success(false))
            }
            110 -> {
                KLog.i("LinkDataSource", "getAudienceAcceptData 需要实名认证")
                linkDataSource.permissionGranted.value = true
                continuation.resumeWith(Result.success(false))
            }
            else -> {
                // For unlisted codes, extend and message are published with null replaced by an
                // empty string, and then the chat is stopped.
                linkDataSource.inviteError.value = LinkDataSource.InviteOrAcceptError(
                    replyInviteLiveInterconnectResp.extend ?: "",
                    replyInviteLiveInterconnectResp.message ?: ""
                )
                linkDataSource.stopChat(true)
                continuation.resumeWith(Result.success(false))
            }
        }
        // This runs after the continuation is resumed, whatever the code. If no IHiido service is
        // registered, the event is skipped.
        val hiido = Axis.getService(IHiido::class.java)
        hiido?.sendEvent(
            "20603",
            "0023", "1", "", inviteExtend.from.toString(),
            linkDataSource.confessionGifts.toString(), linkDataSource.getFromPage()
        )
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        KLog.i("LinkDataSource", "acceptInvite errorCode: $errorCode, desc: $desc")
        // A failed request publishes only the error code and description to chatType2, with no
        // reply object.
        linkDataSource.chatType2.value = LinkDataSource.VideoChatResultData(
            errorCode,
            desc
        )
        val feedbackLogService = Axis.getService(IFeedbackLogService::class.java)
        feedbackLogService?.addExtendFeedbackPack(
            FeedbackPack(
                FeedbackPack.v1V1AcceptInvite,
                errorCode,
                desc
            )
        )
        // Unlike the reply path, every request failure shows a toast and stops the chat before
        // resuming with false.
        ToastUtil.toast(ContextHolder.getString(2131690787))
        linkDataSource.stopChat(true)
        continuation.resumeWith(Result.success(false))
        val hiido = Axis.getService(IHiido::class.java)
        // Here from is the fourth argument and the error code the fifth. On the reply path, an
        // empty string takes the fourth place and from moves to fifth.
        hiido?.sendEvent(
            "20603",
            "0023", "2", inviteExtend.from.toString(), errorCode.toString(),
            linkDataSource.confessionGifts.toString(), linkDataSource.getFromPage()
        )
    }
}
