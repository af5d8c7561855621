/*
 * Abstract base for one seat in a room. It holds the seat's user, position, type, host flag, and
 * mic and video state. Subclasses implement the abstract update methods that draw user data,
 * frames, ranks, network quality and gift values. The base records the last audio control status
 * in updateSeatStatus. Callers then use isAudioControlStatusChange to skip repeated updates.
 */
package com.dorvarex.velsanor.video.living.seat

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.widget.RadiusFrameLayout

abstract class SeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RadiusFrameLayout(context, attrs, defStyleAttr) {

    var userInfo: VelsanorUser.UserInfo? = null
    var index: Int = 0
    /**
     * Starts at the shared default from SeatListView until updateSeatType or a caller changes it.
     */
    var seatType = SeatListView.defaultSeatType
    var isHost: Boolean = false

    var mIsVideoOpen = false            // 该位置视频为开启状态
    var mIsMicOpen = false              // 该位置麦克风为开启状态
    /**
     * Starts at 0 and is overwritten on every updateSeatStatus call.
     */
    var preAudioControlStatus: Int? = 0
    var onSeatClickListener: OnSeatClickListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun isVideoOpen() = mIsVideoOpen
    fun isMicOpen() = mIsMicOpen

    abstract fun setGuardianUserInfo(guardianUser: VelsanorUser.UserXDSHInfo?)
    abstract fun updateData(userInfo: VelsanorUser.UserInfo?, owner: LifecycleOwner? = null, isGamePlaying: Boolean? = false)
    abstract fun visibleBlurBg(visible: Int)
    abstract fun updateVideoFrame(videoFrameUrl: String? = "")
    abstract fun updateAvatarFrame(avatarFrame: String?, loops: Int? = 0)
    abstract fun updateSize(seatVideoWidth: Int, seatVideoHeight: Int)
    abstract fun updateWeakNetWorkStatus(isWeekNetWork: Boolean)
    /**
     * Overrides must call super, or preAudioControlStatus goes stale and
     * isAudioControlStatusChange compares against an old value.
     */
    @CallSuper
    open fun updateSeatStatus(isVideoOpen: Boolean, isMicOpen: Boolean, audioControlStatus: Int? = 0) {
        preAudioControlStatus = audioControlStatus
    }
    abstract fun updateVolumeStatus(isSpeaking: Boolean)
    abstract fun updateSeatType(seatType: Int)
    abstract fun updateRankData(rankData: FindYouMission.UserReceiveScoreInfo)
    abstract fun updateFirstFrameRenderCallbacked(hasCalled: Boolean)
    abstract fun updateDefaultUI(defaultText: String, @DrawableRes defaultIconRes: Int)
    abstract fun setGiftValue(value: Long?)

    /**
     * Compares only and does not store the new status. Example: with a stored 0, a new value of 1
     * gives true; with a stored 1, a new value of 1 gives false; a stored null always gives true.
     */
    fun isAudioControlStatusChange(newStatus: Int) : Boolean {
        if (preAudioControlStatus == null || preAudioControlStatus != newStatus) {
            return true
        }
        return false
    }


    /**
     * Every callback receives the seat's user info as a nullable value.
     */
    interface OnSeatClickListener {
        fun onFollowClick(userInfo: VelsanorUser.UserInfo?)
        fun onSeatClick(userInfo: VelsanorUser.UserInfo?)
        fun onMicClick(userInfo: VelsanorUser.UserInfo?)
        fun onGiftRankClick(userInfo: VelsanorUser.UserInfo?)
        fun onGiftClick(userInfo: VelsanorUser.UserInfo?)
        fun onClickGuard(userInfo: VelsanorUser.UserInfo?)
    }
}
