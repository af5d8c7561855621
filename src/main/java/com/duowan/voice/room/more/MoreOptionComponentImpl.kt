/*
 * showMoreDialog builds the tools menu from the room-link state and handles each choice. Camera
 * and sound toggle local flags and the broadcast API. The banned list unmutes through the link
 * admin API. The room-mode and room-settings dialogs may call startLive again. Locking sets or
 * clears the channel password. The mute and camera flags live only in this object and start as
 * sound on and camera on. Each menu is rebuilt from current state every time it opens, and the
 * lifecycle methods do no work except dropping the dialog reference.
 */
package com.duowan.voice.room.more

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.room.more.view.BannedListDialog
import com.duowan.voice.room.more.view.MoreOptionSettingDialog
import com.duowan.voice.room.more.view.RoomLockToggleDialog
import com.duowan.voice.room.more.view.RoomModeDialog
import com.duowan.voice.room.more.view.RoomSettingDialog
import com.duowan.voice.room.roominfo.IRoomInfoDS
import com.duowan.voice.room.roomlink.RoomLinkDataSource
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.api.callback.Callback

/**
 * The room's tools menu: opens the more-options dialog and carries out its choices (banned list,
 * camera, beauty, sound, room settings).
 */
class MoreOptionComponentImpl(private var containerView: ViewGroup?) : VideoChatParamsAccessor(),
    IMoreOptionComponent, IMoreOptionDS {

    private val tag = "MoreOptionComponent"

    /**
     * Flipped only by the sound button, and reported by isMute.
     */
    private var mute = false
    /**
     * Flipped only by the camera button. It is never read back from the broadcast engine.
     */
    private var cameraOn = true
    /**
     * Kept only so destroyView can release it.
     */
    private var dialog: MoreOptionSettingDialog? = null

    /**
     * Null when the container is gone or its context is not a FragmentActivity. showMoreDialog
     * then returns without doing anything.
     */
    private fun activity(): FragmentActivity? = containerView?.context as? FragmentActivity

    override fun isMute(): Boolean = mute

    override fun showMoreDialog() {
        val activity = activity() ?: return
        val linkDS = roomLinkDS
        // A missing link data source counts as neither host nor admin.
        val isHost = linkDS?.isRoomOwner() == true
        val isAdmin = linkDS?.isAdministor() == true
        // True when the watch API reports the current user's uid as live.
        val onSeat = linkDS?.linkWatchApi?.getLiveStatusByUid(AuthModelHolder.getUid()) == true
        dialog = MoreOptionSettingDialog().also { d ->
            d.setOptions(
                roomLocked = (linkDS as? RoomLinkDataSource)?.getRoomPasswordState() == true,
                showBanned = isHost || isAdmin,
                isHost = isHost,
                isAdmin = isAdmin,
                chatType = chatType,
                cameraOn = cameraOn,
                guestMode = !isHost,
                soundOn = !mute,
                cameraAllowed = linkDS?.getRoomLiveMode() == 2,
                // The dialog's roles: 0 the host, 2 a guest on a seat, 1 the audience.
                role = if (isHost) 0 else if (onSeat) 2 else 1
            )
            d.setListener(object : MoreOptionSettingDialog.MoreOptionClickListener {
                override fun onModeChangeClick() {
                    KLog.i(tag, "onModeChangeClick")
                    showRoomModeDialog(activity)
                }

                override fun onBannedListClick() {
                    // A fresh dialog each time, for this room's sid, sharing the one listener
                    // below.
                    BannedListDialog.newInstance(sid).apply { setOptionClickListener(bannedListListener) }.show(activity)
                }

                override fun onCameraClick() {
                    // Flips the flag first, then stops the local video when the camera is now off.
                    // For example, on to off calls stopLocalVideoStream(true).
                    cameraOn = !cameraOn
                    broadcastComponentApi?.stopLocalVideoStream(!cameraOn)
                    d.setCameraOn(cameraOn)
                }

                override fun onBeautyClick() {
                    Axis.getService(IVideoBeautyService::class.java)?.beautyApi?.showBeautyFragment(activity)
                }

                override fun onSoundClick() {
                    mute = !mute
                    // Muting sets the loudspeaker to 0 and unmuting sets it to 200. The menu is
                    // updated with the new state.
                    broadcastComponentApi?.setLoudspeaker(if (mute) 0 else 200, null)
                    d.setSoundOn(!mute)
                }

                override fun onRoomSettingClick() {
                    KLog.i(tag, "onRoomSettingClick")
                    showRoomSettingDialog(activity)
                }

                override fun onRoomLockToggleClick() {
                    KLog.i(tag, "onRoomLockToggleClick")
                    // A locked room is opened again; an open one is locked with the password entered.
                    if ((linkDS as? RoomLinkDataSource)?.getRoomPasswordState() == true) {
                        // An empty password removes the lock.
                        setRoomPassword("")
                    } else {
                        RoomLockToggleDialog().apply {
                            // Empty or null input is ignored, so the room stays open.
                            passwordCallback = { if (!it.isNullOrEmpty()) setRoomPassword(it) }
                        }.show(activity)
                    }
                }
            })
            d.show(activity)
        }
    }

    /** The banned list's rows: an unmute goes to the room's admin, a tap opens the user's card. */
    private val bannedListListener = object : BannedListDialog.BannedListOptionClickListener {
        // The callback receives true on success and false on failure. It is never called when
        // there is no link admin API.
        override fun unBlockUserSpeaker(uid: Long, callback: ((Boolean) -> Unit)?) {
            roomLinkDS?.linkAdminApi?.blockUserSpeaker(uid, false, object : Callback {
                override fun onSuccess() {
                    callback?.invoke(true)
                }

                override fun onFailed() {
                    callback?.invoke(false)
                }
            })
        }

        override fun showUserCard(targetUid: Long, hiidoType: Int) {
            DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)?.showUserCard(targetUid, hiidoType)
        }
    }

    /**
     * The room's play types (the room types of the config) to choose from: the room is started
     * again with the chosen one, as the prepare page starts it, and the seats follow it.
     */
    private fun showRoomModeDialog(activity: FragmentActivity) {
        // Offers the play types from IRoomInfoDS. On confirm, the live restarts with the current
        // title and cover and the chosen type.
        val link = roomLinkDS as? RoomLinkDataSource
        val types = DataSourceManager.getDataSource(IRoomInfoDS::class.java)?.getRoomTypes()?.value
        val modeDialog = RoomModeDialog()
        // Preselects the current seat type, falling back to the chat type's value.
        modeDialog.setData(link?.getSeatTypeData()?.value ?: chatType.value, types)
        modeDialog.setClickListener(object : RoomModeDialog.RoomModeClickListener {
            override fun onConfirmClick(targetLiveBzType: Int) {
                val info = watchComponentApi?.getLiveRoomInfo()?.channelInfo
                // The mode argument is 0 when the link's media mode is 2 and 1 otherwise.
                // restartLive uses the same mapping for video mode.
                broadcastComponentApi?.startLive(StartLiveParams(info?.title ?: "", info?.uploadCoverUrl ?: "", "", targetLiveBzType,
                    sid.toString(), if (link?.getMediaMode() == 2) 0 else 1, object : IDataCallback<Boolean> {
                        override fun onDataLoaded(result: Boolean) {
                            // The seats follow the new type only after startLive succeeds. On
                            // failure the error is only logged.
                            link?.applyLiveBzType(targetLiveBzType)
                        }

                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                            KLog.i(tag, "change room mode failed $errorCode $desc")
                        }
                    }))
                // Dismissed as soon as startLive is called, without waiting for its result.
                modeDialog.dismissAllowingStateLoss()
            }
        })
        modeDialog.show(activity)
    }

    /** Locks the room with password, or opens it with an empty one. */
    private fun setRoomPassword(password: String) {
        // The lock state is updated only after the server succeeds, set to true for a non-empty
        // password. A failure leaves it as it was.
        channelApi?.editChannelPassword(sid, password, object : IDataCallback<LpfChannel.EditChannelPasswordResp> {
            override fun onDataLoaded(result: LpfChannel.EditChannelPasswordResp) {
                (roomLinkDS as? RoomLinkDataSource)?.setRoomPasswordState(password.isNotEmpty())
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(tag, "editChannelPassword failed $errorCode $desc")
            }
        })
    }

    /**
     * The room settings the tools menu opens, filled with the room's current notice: confirming
     * saves the notice to the channel, the paid seat-request switch and auto approve, and a new
     * title or video/audio mode starts the live again with it.
     */
    private fun showRoomSettingDialog(activity: FragmentActivity) {
        // The dialog opens only after the notice is fetched, so a failed fetch shows nothing.
        channelApi?.getRoomNotice(AuthModelHolder.getUid(), sid, object : IDataCallback<LpfChannel.GetNoticeResp> {
            override fun onDataLoaded(result: LpfChannel.GetNoticeResp) {
                val title = DataSourceManager.getDataSource(IRoomInfoDS::class.java)?.getRoomTitle() ?: ""
                val needPay = roomRevenueDS?.getApplyNeedPayData()?.value == true
                val link = roomLinkDS as? RoomLinkDataSource
                val videoMode = roomLinkDS?.getRoomLiveMode() == 2
                val settings = RoomSettingDialog()
                settings.setData(title, result.content, needPay, link?.autoApprove == true, videoMode, chatType)
                settings.setClickListener(object : RoomSettingDialog.RoomSettingClickListener {
                    override fun onConfirmClick(roomTitle: String, roomNotice: String, isUpFree: Boolean, autoUpMic: Boolean, isVideoMode: Boolean) {
                        // The notice is sent only when it differs from the fetched one.
                        if (roomNotice != result.content) {
                            channelApi?.setRoomNotice(AuthModelHolder.getUid(), sid, roomNotice, object : IDataCallback<LpfChannel.SetNoticeResp> {
                                override fun onDataLoaded(result: LpfChannel.SetNoticeResp) {
                                    KLog.i(tag, "setRoomNotice $result")
                                }

                                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                    KLog.i(tag, "setRoomNotice failed $errorCode $desc")
                                }
                            })
                        }
                        roomRevenueDS?.saveApplyNeedPaySwitch(isUpFree)
                        link?.autoApprove = autoUpMic
                        // Restarts only when the title or the video mode changed. The same title
                        // and mode leave the live running as it is.
                        if (roomTitle != title || isVideoMode != videoMode) restartLive(roomTitle, isVideoMode)
                        settings.dismissAllowingStateLoss()
                    }
                })
                settings.show(activity)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(tag, "getRoomNotice failed $errorCode $desc")
            }
        })
    }

    /** Starts the room's live again with a new title or video/audio mode, as the mode dialog starts it with a new play type. */
    private fun restartLive(newTitle: String, videoMode: Boolean) {
        // Keeps the current cover and seat type. The seat type falls back to the chat type's
        // value.
        val link = roomLinkDS as? RoomLinkDataSource
        val info = watchComponentApi?.getLiveRoomInfo()?.channelInfo
        broadcastComponentApi?.startLive(StartLiveParams(newTitle, info?.uploadCoverUrl ?: "", "", link?.getSeatTypeData()?.value ?: chatType.value,
            sid.toString(), if (videoMode) 0 else 1, object : IDataCallback<Boolean> {
                override fun onDataLoaded(result: Boolean) {
                    // After success the link's live mode is set to 2 for video or 1 for audio.
                    // getRoomLiveMode reads that value when the menu is rebuilt.
                    link?.setLiveMode(if (videoMode) 2 else 1)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(tag, "restart live failed $errorCode $desc")
                }
            }))
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    /**
     * Only releases the dialog reference; it does not dismiss the dialog.
     */
    override fun destroyView() {
        dialog = null
    }

    /**
     * Only the reference changes. The next showMoreDialog takes its activity from the new
     * container.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun loadData() {
    }

    override fun clearData() {
    }
}
