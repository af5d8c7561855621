/*
 * Handles new channel live info in three steps. It publishes the info to the component's live
 * data, posts a local chat tip when a room password appears, and then records the current password
 * state.
 */
package com.duowan.voice.room.roomlink

import com.aivacom.tcduiai.R
import com.duowan.voice.room.chat.IChatDS
import com.duowan.voice.room.chat.view.viewholder.ChatExtraKeys
import com.duowan.voice.videochat.base.DataSourceManager
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

internal class ChannelInfoChangeAction(callbacks: RoomInfoCallbacks) : Function1<LpfLiveinfo.ChannelLiveInfo, Unit> {
    private val callbacks: RoomInfoCallbacks = callbacks

    override fun invoke(channelInfo: LpfLiveinfo.ChannelLiveInfo) {
        KLog.i(RoomLinkComponentImpl.TAG, "onChannelInfoChange" + " ${channelInfo}")
        // This step is skipped when the component returns no live data holder. setValue is the
        // LiveData main-thread setter, so this callback is expected on the main thread.
        callbacks.roomLink.getChannelInfoLiveData()?.let { mutableLiveData ->
            mutableLiveData.setValue(channelInfo)
        }
        val hasPassword: Boolean = channelInfo.hasRoomPassword
        if (hasPassword) {
            KLog.i(RoomLinkComponentImpl.TAG, "onChannelInfoChange hasPwd")
            // The stored state still holds the previous value here, so false means the password
            // was just turned on. The tip is therefore shown once for each off-to-on change.
            val passwordNewlySet: Boolean = callbacks.roomLink.getRoomPasswordState().not()
            if (passwordNewlySet) {
                val extra: HashMap<String, String> = HashMap<String, String>()
                extra.put(ChatExtraKeys.bizSysTipTextColor, "#94FFC5")
                val message: String = RuntimeInfo.getAppContext().getString(R.string.room_set_password_notice4)
                DataSourceManager.getDataSource(IChatDS::class.java)?.sendMessageToSelf(10, message, extra)
            }
        }
        // This is stored after the check above, so the next call compares against this value.
        // Storing it first would suppress the tip.
        callbacks.roomLink.setRoomPasswordState(channelInfo.hasRoomPassword)
    }
}
