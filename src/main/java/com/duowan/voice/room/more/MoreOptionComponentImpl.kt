package com.duowan.voice.room.more

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.room.more.view.BannedListDialog
import com.duowan.voice.room.more.view.MoreOptionSettingDialog
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * The room's tools menu: opens the more-options dialog and carries out its choices (banned list,
 * camera, beauty, sound).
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
                }

                override fun onRoomLockToggleClick() {
                    KLog.i(tag, "onRoomLockToggleClick")
                }
            })
            d.show(activity)
        }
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
