package com.duowan.voice.room.more

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.room.more.view.BannedListDialog
import com.duowan.voice.room.more.view.MoreOptionSettingDialog
import com.duowan.voice.room.more.view.RoomSettingDialog
import com.duowan.voice.room.roominfo.IRoomInfoDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

/**
 * The room's tools menu: opens the more-options dialog and carries out its choices (banned list,
 * camera, beauty, sound, room settings).
 */
class MoreOptionComponentImpl(private var containerView: ViewGroup?) : VideoChatParamsAccessor(),
    IMoreOptionComponent, IMoreOptionDS {

    private val tag = "MoreOptionComponent"

    private var mute = false
    private var cameraOn = true
    private var dialog: MoreOptionSettingDialog? = null

    private fun activity(): FragmentActivity? = containerView?.context as? FragmentActivity

    override fun isMute(): Boolean = mute

    override fun showMoreDialog() {
        val activity = activity() ?: return
        val linkDS = roomLinkDS
        val isHost = linkDS?.isRoomOwner() == true
        val isAdmin = linkDS?.isAdministor() == true
        dialog = MoreOptionSettingDialog().also { d ->
            d.setOptions(
                roomLocked = false,
                showBanned = isHost || isAdmin,
                isHost = isHost,
                isAdmin = isAdmin,
                chatType = chatType,
                cameraOn = cameraOn,
                guestMode = !isHost,
                soundOn = !mute,
                cameraAllowed = linkDS?.getRoomLiveMode() == 2,
                role = if (isHost) 1 else if (isAdmin) 2 else 4
            )
            d.setListener(object : MoreOptionSettingDialog.MoreOptionClickListener {
                override fun onModeChangeClick() {
                    KLog.i(tag, "onModeChangeClick")
                }

                override fun onBannedListClick() {
                    BannedListDialog.newInstance(sid).show(activity)
                }

                override fun onCameraClick() {
                    cameraOn = !cameraOn
                    broadcastComponentApi?.stopLocalVideoStream(!cameraOn)
                    d.setCameraOn(cameraOn)
                }

                override fun onBeautyClick() {
                    Axis.getService(IVideoBeautyService::class.java)?.beautyApi?.showBeautyFragment(activity)
                }

                override fun onSoundClick() {
                    mute = !mute
                    broadcastComponentApi?.setLoudspeaker(if (mute) 0 else 200, null)
                    d.setSoundOn(!mute)
                }

                override fun onRoomSettingClick() {
                    KLog.i(tag, "onRoomSettingClick")
                    showRoomSettingDialog(activity)
                }

                override fun onRoomLockToggleClick() {
                    KLog.i(tag, "onRoomLockToggleClick")
                }
            })
            d.show(activity)
        }
    }

    /**
     * The room settings the tools menu opens, filled with the room's current notice: confirming
     * saves the notice to the channel and the paid seat-request switch.
     */
    private fun showRoomSettingDialog(activity: FragmentActivity) {
        channelApi?.getRoomNotice(AuthModelHolder.getUid(), sid, object : IDataCallback<LpfChannel.GetNoticeResp> {
            override fun onDataLoaded(result: LpfChannel.GetNoticeResp) {
                val title = DataSourceManager.getDataSource(IRoomInfoDS::class.java)?.getRoomTitle() ?: ""
                val needPay = roomRevenueDS?.getApplyNeedPayData()?.value == true
                val settings = RoomSettingDialog()
                settings.setData(title, result.content, needPay, false, roomLinkDS?.getRoomLiveMode() == 2, chatType)
                settings.setClickListener(object : RoomSettingDialog.RoomSettingClickListener {
                    override fun onConfirmClick(roomTitle: String, roomNotice: String, isUpFree: Boolean, autoUpMic: Boolean, isVideoMode: Boolean) {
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

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun destroyView() {
        dialog = null
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun loadData() {
    }

    override fun clearData() {
    }
}
