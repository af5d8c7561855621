/*
 * Keeps a singleton record of whether a video link-mic invite was accepted, along with a show
 * counter and a check for whether the user is free to be invited. When the object is first
 * accessed, it registers itself as a unicast listener with ILinkMicService, so result callbacks
 * only arrive after something has touched it. Callers compare showCount against thresholds and
 * read the accepted flag. isFreeForInvite queries IVideoChatService afresh on every call.
 */
package com.dorvarex.velsanor.home.dialogs

import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.link_mic.ILinkMicService

object LinkMicInviteTracker: ILinkMicService.LinkMicUnicastListener {
    private const val TAG = "FaceMaskLiveInviteRepository"
    var showCount = 0
    /**
     * 是否接受视频邀请
     */
    private var videoInviteAccepted = false

    /**
     * This runs once, on first access to the object. If the service lookup returns null, no
     * listener is added and the accepted flag stays false.
     */
    init {
        Axis.getService(ILinkMicService::class.java)?.addLinkMicUnicastListener(this)
    }

    /**
     * The thresholds use >=, so a showCount of 3 reports both shown once and shown twice.
     */
    fun isShownOnce(): Boolean {
        return showCount >= 1
    }

    fun isShownTwice(): Boolean {
        return showCount >= 2
    }

    fun resetShowCount() {
        KLog.i(TAG, "resetShowCount")
        showCount = 0
    }

    fun isVideoInviteAccepted(): Boolean = videoInviteAccepted

    override fun onInviteLiveInterconnect(info: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {

    }

    override fun onInviteLiveInterconnectResult(info: LpfLiveinterconnect.InviteLiveInterconnectResultUnicast) {
        val type = info.businessType
        val isAccept = info.isAccept
        val thread = Thread.currentThread()

        KLog.i("FaceMaskInviteDialog", "onInviteLiveInterconnectResult() type: $type, isAccept: $isAccept, thread = ${thread.name}")
        // Only an accepted result whose businessType equals ChatType.VIDEO.value sets the flag.
        // Rejections and other types leave it unchanged, so nothing here turns it back to false.
        if (info.businessType == ChatType.VIDEO.value && info.isAccept) {
            videoInviteAccepted = true
        }
    }

    override fun onApplyConnectListUpdated(info: LpfLiveinterconnect.ApplyConnectUpdateUnicast) {

    }

    override fun onLiveInterconnectEnd(info: LpfLiveinterconnect.LiveInterconnectEndUnicast) {

    }

    /**
     * This is true only when the user is neither in a 1v1 function nor in a live room.
     */
    fun isFreeForInvite() : Boolean {
        val inLiveRoom = ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isInLiveRoom())
        return !ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function()) && !inLiveRoom
    }
}
