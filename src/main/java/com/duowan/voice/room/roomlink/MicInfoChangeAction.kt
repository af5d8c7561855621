/*
 * Updates one seat view from a mic info change. Positions are 1-based, so position 1 maps to
 * seatViewList[0]; a position with no seat, or a missing view, does nothing. A background status
 * shows the blur background, and a foreground status hides it for media types 0 and 2. Every other
 * status refreshes the seat's user and seat status, plus the apply-link button when the seat holds
 * the signed-in user.
 */
package com.duowan.voice.room.roomlink

import android.view.View
import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.duowan.voice.room.roomlink.seat.SeatView
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.framework.util.BasicConfig
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.MicInfoV2
import tv.athena.live.api.wath.MicStatusV2

internal class MicInfoChangeAction(callbacks: MicInfoCallbacks) : Function2<Int, MicInfoV2, Unit> {
    private val callbacks: MicInfoCallbacks = callbacks

    override fun invoke(position: Int, micInfoV2: MicInfoV2) {
        KLog.i(RoomLinkComponentImpl.TAG, "onMicInfoChange micInfoV2:$micInfoV2")
        val seatView: SeatView? = callbacks.roomLink.getRoomLinkView()?.let { seatListView ->
            seatListView.findViewById<SeatListView>(R.id.seatListView)
        }?.let { it.seatViewList.getOrNull(position - 1) }
        seatView?.let { view ->
            val userInfo: VelsanorUser.UserInfo? = UserInfoConverter.toUserInfo(micInfoV2.info?.user)
            // A background status while BasicConfig is not initialized falls through to the last
            // branch, which refreshes the seat data instead.
            val showBlurBg: Boolean = micInfoV2.micStatusV2 == MicStatusV2.SEAT_BACKGROUND && BasicConfig.isInitialized
            if (showBlurBg) {
                KLog.i(RoomLinkComponentImpl.TAG, "visible blur bg SEAT_BACKGROUND")
                view.visibleBlurBg(View.VISIBLE)
            } else if (micInfoV2.micStatusV2 == MicStatusV2.SEAT_FOREGROUND) {
                // A foreground status with any other media type leaves the blur background as it
                // is.
                val hideBlurBg: Boolean = micInfoV2.info.mediaType == 0 || micInfoV2.info.mediaType == 2
                if (hideBlurBg) {
                    KLog.i(RoomLinkComponentImpl.TAG, "gone blur bg SEAT_FOREGROUND")
                    view.visibleBlurBg(View.GONE)
                }
            } else {
                KLog.i(RoomLinkComponentImpl.TAG, "onMicInfoChange updateData:$userInfo")
                view.updateData(userInfo)
                RoomLinkComponentImpl.updateSeatStatus(callbacks.roomLink, position, micInfoV2.info.audioControlStatus, micInfoV2.info.mediaType)
                // A null converted user never counts as self.
                val isSelf: Boolean = userInfo != null && userInfo.uid == AuthModelHolder.getUid()
                if (isSelf) {
                    RoomLinkComponentImpl.refreshApplyLinkBtn(callbacks.roomLink)
                }
            }
        }
    }
}
