/*
 * Defines the abstract base for a room seat tile. It holds per-seat state that callers and
 * subclasses read and write directly: host flag, index, current user, seat type, last
 * audio-control status and click listener. It also declares the update hooks a concrete seat
 * implements to redraw itself. Callers push user, mic/video, singing, volume, rank and placeholder
 * state through those hooks, and clicks go out through OnSeatClickListener.
 */
package com.duowan.voice.room.roomlink.seat

import android.content.Context
import android.util.AttributeSet
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.widget.RadiusFrameLayout

/**
 * @description : 麦位view

 */
abstract class SeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RadiusFrameLayout(context, attrs, defStyleAttr) {

    var isHost = false
    // 真实index
    var index = 0
    /**
     * Current occupant of the seat; subclasses treat null as an empty seat.
     */
    var userInfo: VelsanorUser.UserInfo? = null
    var onSeatClickListener: OnSeatClickListener? = null
    var seatType = ChatType.LIVE_ROOM_5
    /**
     * Nullable and starts at 0; this class never assigns it, so callers must store the last
     * applied status here.
     */
    var preAudioControlStatus: Int? = 0

    abstract fun updateSeatType(seatType: ChatType)

    abstract fun updateData(userInfo: VelsanorUser.UserInfo?, isGamePlaying: Boolean? = false)

    abstract fun updateSize(seatVideoWidth: Int, seatVideoHeight: Int)

    abstract fun updateSeatStatus(isVideoOpen: Boolean, isMicOpen: Boolean, audioControlStatus: Int? = 0)

    abstract fun updateFirstFrameRenderCallbacked(hasCalled: Boolean)

    abstract fun updateVolumeStatus(isSpeaking: Boolean)

    abstract fun updateRankData(rankData: FindYouMission.UserReceiveScoreInfo)

    abstract fun updateSingingStatus(isSinging: Boolean)

    abstract fun updateDefaultUI(isLinkingEmpty: Boolean?, defaultText: String, defaultSubText: String, defaultIconRes: Int)

    abstract fun updateVideoFrame(videoFrameUrl: String? = "")

    abstract fun updateAvatarFrame(avatarFrame: String?, loops: Int? = 0)

    abstract fun updateWeakNetWorkStatus(isWeekNetWork: Boolean)

    abstract fun visibleBlurBg(visible: Int)

    abstract fun setGiftValue(value: Long?)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Reports a change when nothing was stored or the values differ, e.g. stored 0 and new 1 gives
     * true, and stored 1 and new 1 gives false.
     */
    fun isAudioControlStatusChange(newStatus: Int) = preAudioControlStatus == null || preAudioControlStatus != newStatus

    /**
     * Both callbacks receive the seat's userInfo at click time, which may be null for an empty
     * seat.
     */
    interface OnSeatClickListener {

        fun onSeatClick(userInfo: VelsanorUser.UserInfo?)

        fun onGiftClick(userInfo: VelsanorUser.UserInfo?)
    }
}
