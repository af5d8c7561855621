package com.duowan.voice.room.roomlink

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.duowan.voice.commoncomponent.music.IMusicComponent
import com.duowan.voice.commoncomponent.music.IMusicDS
import com.duowan.voice.room.RoomStatReporter
import com.duowan.voice.room.more.IMoreOptionDS
import com.duowan.voice.room.more.view.RoomLockToggleDialog
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.duowan.voice.room.roomlink.seat.SeatView
import com.duowan.voice.room.roomlink.seat.apply.LinkApplyListDialog
import com.duowan.voice.room.roomlink.seat.apply.LinkRecieveInviteDialog
import com.duowan.voice.room.roomrevenue.IRoomRevenueDS
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.videochat.base.ComponentManager2
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.velsanor.proto.nano.VelsanorUser
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.auth.api.u984d
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.videoarea.LivePublishPlayType
import tv.athena.live.api.videoarea.VideoPositionWrapper

class RoomLinkComponentImpl {
    /**
     * Cancelling the dialog reports link result "1".
     */
    class RoomLinkCancelListener : CommonDialog.Builder.OnCancelListener {
        override fun onCancel() {
            RoomStatReporter.reportLinkResult("1")
        }
    }

    private object LinkStatusObserver : Observer<LinkStatus> {
        override fun onChanged(it: LinkStatus?) {
            onLinkStatusChanged(it)
        }

        private fun onLinkStatusChanged(it: LinkStatus?) {
            when (it) {

            }
        }
    }

    inner class SeatTypeObserver : Observer<Int> {
        override fun onChanged(it: Int?) {
            onSeatTypeChanged(it)
        }

        private fun onSeatTypeChanged(it: Int?) {
            // Any seat type other than KTV unregisters the music data source and component. Each
            // is skipped if it is not registered.
            if (chatType() != ChatType.LIVE_ROOM_KTV) {
                DataSourceManager.getDataSource(IMusicDS::class.java)?.let {
                    DataSourceManager.unregister(it)
                }
                ComponentManager2.getComponent(IMusicComponent::class.java)?.let {
                    ComponentManager2.unregister(it)
                }
            }
            val defaultBg = if (chatType() == ChatType.LIVE_ROOM_KTV) {
                R.drawable.lpf_interlink_ktv_bg
            } else {
                R.drawable.lpf_live_room_blur_bg
            }
            GlideUtils.loadBitmapAsync(activity(), defaultBg) { drawableBitmap ->
                KLog.胂(tag, "drawableToBitmap $drawableBitmap")
                // The bitmap arrives asynchronously and the activity may be gone by then, so
                // nothing is laid out for a destroyed screen.
                if (activity() == null) {
                    KLog.胂(tag, "getSeatTypeData has Destroy")
                    return@loadBitmapAsync
                } else {
                    roomLinkView()?.run {
                        updateSeatType(chatType()) { positions ->
                            KLog.胂(tag, "updateSeatType chatType${chatType()} $positions")
                            // Only the 5-seat and 7-seat rooms rebuild the multi-video layout.
                            // Remote videos with liveStatus 1 are removed first, except the one
                            // for u984d.胂(), and then the positions are laid out again.
                            if (chatType() == ChatType.LIVE_ROOM_5 || chatType() == ChatType.LIVE_ROOM_7) {
                                watchComponentApi()?.getMicInfos()?.let { infos ->
                                    infos.entries.forEach {
                                        if (it.value.liveStatus == 1 && it.value.user.uid != u984d.胂()) {
                                            videoAreaApi()?.removeMultiVideo(
                                                roomId().toString(),
                                                it.value.user.uid.toString(),
                                                it.value.positionInfo.position
                                            )
                                        }
                                    }
                                }
                                // The background covers the full real screen from (0, 0), for
                                // example 1080 x 2340 on such a device, with position -1.
                                val background =
                                    VideoPositionWrapper(
                                        -1,
                                        0,
                                        0,
                                        ScreenUtil2.getRealWidth(),
                                        ScreenUtil2.getRealHeight()
                                    )
                                videoAreaApi()?.updateMultiVideoViewLayoutParam(
                                    positions,
                                    background,
                                    drawableBitmap,
                                    roomLinkView()?.findViewById<SeatListView>(R.id.seatListView)?.videoLayout
                                )
                                // The encoder switches to multi-interact after the layout is set
                                // and before the remote videos are added and the preview starts.
                                videoAreaApi()?.updateVideoEncoderConfig(LivePublishPlayType.LIVE_PUBLISH_MULTI_INTERACT)
                                addRemoteVideoAndStartPreview()
                            }
                            // The seat type value must be non-null here, or this line throws. Seat
                            // data, the apply button and the rank info are refreshed after every
                            // seat type change, not only for the video rooms.
                            updateLinkLayout(it!!)
                            this@RoomLinkComponentImpl.updateSeatData()
                            this@RoomLinkComponentImpl.refreshApplyLinkBtn()
                            updateSeatRankInfo(u984d.胂())
                        }
                    }
                }
            }
        }
    }

    inner class SeatClickListener(val view: SeatView) : SeatView.OnSeatClickListener {
        override fun onSeatClick(userInfo: VelsanorUser.UserInfo?) {
            // The own-seat check comes first, so an anchor tapping their own seat gets the
            // more-options dialog, not a user card.
            if (userInfo != null) {
                if (userInfo.uid == u984d.胂()) {//点击麦位，麦位上是自己
                    KLog.胂(tag, "点击麦位，麦位上是自己")
                    DataSourceManager.getDataSource(IMoreOptionDS::class.java)?.showMoreDialog()
                } else if (isAnchor()) {//点击麦位，自己是房主，麦位是别人，显示资料卡
                    KLog.胂(tag, "点击麦位，自己是房主，麦位是别人，显示资料卡")
                    DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)?.showUserCard(userInfo.uid, 1)
                } else {//点击麦位，自己是普通观众或嘉宾，显示送礼弹窗
                    KLog.胂(tag, "点击麦位，自己是普通观众或嘉宾，显示送礼弹窗")
                    activity()?.let { activity ->
                        DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.showGift(activity, userInfo)
                    }
                }
            } else {//点击空麦位
                KLog.胂(tag, "点击空麦位")
                // Source "2" marks an empty-seat tap and passes that seat's index. The link button
                // uses "1" with no index.
                showApplyDialog("2", view.index)
            }
        }

        override fun onGiftClick(userInfo: VelsanorUser.UserInfo?) {
            activity()?.let { activity ->
                DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.showGift(activity, userInfo)
            }
        }
    }

    inner class LinkButtonClickListener(val activity: FragmentActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // An admin already on the mic gets the apply dialog. Otherwise the admin is invited
            // directly with u984d.胂() instead of applying.
            if (isAdministor()) {//管理员申请上麦＋邀请上麦
                if (ViewUtils.isTrue(micLiveData().value)) {
                    showApplyDialog("1")
                } else {
                    inviteLink(u984d.胂(), null, 0)
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0032",
                        "1"
                    )
                }
            } else {//普通观众操作
                // The pending-apply state is checked before the mic state, so a pending apply
                // always opens the apply list.
                if (ViewUtils.isTrue(applyingLiveData().value)) {
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0033"
                    )
                    LinkApplyListDialog().show(activity!!)
                } else if (ViewUtils.isTrue(micLiveData().value)) {//下麦
                    RoomStatReporter.reportCancel()
                    // In KTV the leave dialog waits for the song cancel and appears only if the
                    // callback reports true. The event below is sent whether or not it does.
                    if (chatType() == ChatType.LIVE_ROOM_KTV) {
                        musicDs()?.downMicrophoneCancelSong {
                            if (it) {
                                showLeaveDialog()
                            }
                        }
                    } else {
                        showLeaveDialog()
                    }
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0035"
                    )
                } else {//申请上麦
                    applyLink(btnSource = "1")
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20701", "0032",
                        "2"
                    )
                }
            }
        }
    }

    private inner class PasswordDialogObserver : Observer<Boolean> {
        override fun onChanged(it: Boolean?) {
            showPasswordDialog(it)
        }

        private fun showPasswordDialog(it: Boolean?) {
            KLog.胂(tag, "showPasswordInputDialog $it")
            if (it == true) {
                RoomLockToggleDialog().apply {
                    type = RoomLockToggleDialog.defaultType()
                    show(BasicConfig.getTopActivity<Activity>())
                    passwordCallback = { it ->
                        if (TextUtils.isEmpty(it)) {
                            dismiss()
                            requestLink(u984d.胂(), true)
                        } else {
                            joinRoom(it!!)
                            dismiss()
                        }
                    }
                }
                // This is reset to false right after the dialog is shown, not from the callback,
                // so the same true value cannot open a second dialog.
                passwordDialogState().value = false
            }
        }
    }

    inner class InviteObserver : Observer<LpfLiveinterconnect.InviteLiveInterconnectUnicast> {
        override fun onChanged(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast?) {
            onInviteReceived(unicast)
        }

        private fun onInviteReceived(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast?) {
            KLog.胂(tag, "recieveLinkInviteUnicastLiveData $unicast")
            unicast?.let { inviteUnicast ->
                if (inviteUnicast.isCancelInvite) {
                    KLog.胂(tag, "收到主播取消邀请的广播")
                } else {
                    val fragmentActivity = activity()
                    // Without a live activity the invite is dropped and gets no reply.
                    if (fragmentActivity != null) {
                        val isVideo = liveMode() == 2
                        KLog.胂(
                            tag,
                            "isVideo:$isVideo liveMode：${liveMode()} isApplying:${applyingLiveData()?.value}"
                        )
                        // When an apply is already pending, the invite is accepted automatically
                        // once the permission is granted. Video mode (liveMode 2) asks only for
                        // CAMERA, and every other mode asks only for RECORD_AUDIO.
                        if (applyingLiveData()?.value == true) {//自动接受招募
                            // The callback is registered first and the dialog is shown next. Every
                            // outcome other than success refuses the invite with true.
                            PermissionDialogUtil.registerPermissionCallback2(
                                fragmentActivity,
                                object : PermissionDialogUtil.Callback {
                                    override fun onSuccess() {
                                        KLog.胂(tag, "permission onSuccess")
                                        acceptInvite(inviteUnicast, false)
                                    }

                                    // Video mode shows the tip dialog and audio mode shows the
                                    // settings dialog. Either way the invite is refused right away
                                    // instead of waiting for the user to return.
                                    override fun onNeverAskAgain() {
                                        KLog.胂(tag, "permission onNeverAskAgain, refuseInvite")
                                        if (isVideo) {
                                            PermissionDialogUtil.showPermissionTipDialog(fragmentActivity)
                                        } else {
                                            PermissionDialogUtil.showPermissionSettingsDialog(fragmentActivity)
                                        }
                                        refuseInvite(inviteUnicast, true)
                                    }

                                    override fun onCancel() {
                                        KLog.胂(tag, "permission onCancel")
                                        refuseInvite(inviteUnicast, true)
                                    }
                                })
                            PermissionDialogUtil.showPermissionDialog(
                                fragmentActivity,
                                if (isVideo) {
                                    arrayOf(Manifest.permission.CAMERA)
                                } else {
                                    arrayOf(Manifest.permission.RECORD_AUDIO)
                                },
                                if (isVideo) R.string.video_tips_camera else R.string.video_tips_reord_audio,
                                if (isVideo) R.string.video_desc_camera else R.string.video_desc_reord_audio
                            )
                        } else {
                            // Room链接的邀请
                            val recieveInviteDialog = LinkRecieveInviteDialog()
                            // This callback runs when the user refuses in the dialog and answers
                            // the invite with true. The pay config may be null.
                            recieveInviteDialog.setInviteData(
                                inviteUnicast,
                                revenueDs()?.selfApplyPayConfig?.value,
                                liveMode()
                            ) {
                                KLog.胂(tag, "LinkRecieveInviteDialog refuseInvite callback")
                                refuseInvite(inviteUnicast, true)
                            }.show(fragmentActivity)
                        }
                    }
                }
            }
        }
    }
}
