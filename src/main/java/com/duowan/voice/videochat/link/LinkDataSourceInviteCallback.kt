/*
 * Handles the server's reply to an outgoing link invitation. It reports the result, turns the
 * reply code into LinkDataSource state, records a feedback pack and resumes the waiting coroutine.
 * Codes 0, 1 and 6 count as a pending invite and start the caller timer. Several other codes set
 * one field or flag, some show a toast and stop the chat, and any unlisted code publishes an error
 * and stops the chat. The continuation gets true for every delivered reply, whatever its code, and
 * false only when the request itself fails.
 */
package com.duowan.voice.videochat.link

import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import kotlinx.coroutines.CancellableContinuation
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

class LinkDataSourceInviteCallback internal constructor(
    private val continuation: CancellableContinuation<Boolean>,
    private val linkDataSource: LinkDataSource
) : IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp> {

    override fun onDataLoaded(data: LpfLiveinterconnect.InviteLiveInterconnectResp) {
        onInviteResult(data)
    }

    fun onInviteResult(inviteLiveInterconnectResp: LpfLiveinterconnect.InviteLiveInterconnectResp) {
        KLog.i("LinkDataSource", "sendInvite() success, result: $inviteLiveInterconnectResp")

        //上报
        if (inviteLiveInterconnectResp.code == 0) {
            // Only code 0 goes to reportInviteEvent. Every other code goes to reportChatEvent,
            // including codes 1 and 6, which still start the timer below.
            linkDataSource.reportInviteEvent()
        } else {
            linkDataSource.reportChatEvent(inviteLiveInterconnectResp.code)
        }

        when (inviteLiveInterconnectResp.code) {
            0, 1, 6 -> {
                // invite is pending: start the caller countdown, 60 seconds when none is given
                linkDataSource.setCancelledFor(false)
                // setCancelledFor(false) above clears the flag that
                // LinkDataSourceStartLiveCallback checks. Example: a waitSeconds of 0 or -5 gives
                // 60, and a waitSeconds of 30 gives 30.
                val waitTime = if (inviteLiveInterconnectResp.waitSeconds <= 0) {
                    60
                } else {
                    inviteLiveInterconnectResp.waitSeconds
                }
                linkDataSource.startCallerTimerFor(waitTime)
                linkDataSource.acceptedState.value = true
            }
            50 -> {
                // If IVideoChatService is registered, it is asked for
                // shouldShowFaceMaskBackup(true) before callConnected is set. The chat is not
                // stopped for this code.
                Axis.getService(IVideoChatService::class.java)?.shouldShowFaceMaskBackup(true)
                linkDataSource.callConnected.value = true
            }
            54 -> {
                linkDataSource.videoEnabled.value = true
            }
            100 -> {
                ToastUtil.toast(ContextHolder.getString(2131689601))
                linkDataSource.stopChat(true)
            }
            102 -> {
                ToastUtil.toast(ContextHolder.getString(2131690823))
                linkDataSource.stopChat(true)
            }
            114 -> {
                ToastUtil.toast(ContextHolder.getString(2131690184))
                linkDataSource.stopChat(true)
            }
            110 -> {
                linkDataSource.permissionGranted.value = true
            }
            111 -> {
                // Codes 111 and 108 both copy extend into avatarUrl unchanged. Codes 106 and 107
                // copy extend into the nickname and subtitle fields.
                linkDataSource.avatarUrl.value = inviteLiveInterconnectResp.extend
            }
            105 -> {
                ToastUtil.toast(ContextHolder.getString(2131691781))
                linkDataSource.stopChat(true)
            }
            106 -> {
                linkDataSource.nickNameData.value = inviteLiveInterconnectResp.extend
            }
            107 -> {
                linkDataSource.subtitleData.value = inviteLiveInterconnectResp.extend
            }
            108 -> {
                linkDataSource.avatarUrl.value = inviteLiveInterconnectResp.extend
            }
            else -> {
                // Unlisted codes publish extend and message, with null replaced by an empty
                // string, and then stop the chat.
                linkDataSource.inviteError.value = LinkDataSource.InviteOrAcceptError(
                    inviteLiveInterconnectResp.extend ?: "",
                    inviteLiveInterconnectResp.message ?: ""
                )
                linkDataSource.stopChat(true)
            }
        }

        // The feedback pack is recorded for every delivered reply, success codes included, with
        // extend or an empty string as its text.
        val feedbackLogService = Axis.getService(IFeedbackLogService::class.java)
        feedbackLogService?.addExtendFeedbackPack(
            FeedbackPack(
                FeedbackPack.v1V1SendInvite,
                inviteLiveInterconnectResp.code,
                inviteLiveInterconnectResp.extend ?: ""
            )
        )
        // The result is true whatever the code, so the caller learns the outcome only from the
        // state set above.
        continuation.resumeWith(Result.success(true))
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        KLog.i("LinkDataSource", "sendInvite() failed, errorCode: $errorCode, desc: $desc")

        val feedbackLogService = Axis.getService(IFeedbackLogService::class.java)
        feedbackLogService?.addExtendFeedbackPack(
            FeedbackPack(
                FeedbackPack.v1V1SendInvite,
                errorCode,
                desc
            )
        )
        // A failed request only logs and records feedback. There is no toast, no stopChat and no
        // state change, unlike the failure path of the accept callback.
        continuation.resumeWith(Result.success(false))
    }
}
