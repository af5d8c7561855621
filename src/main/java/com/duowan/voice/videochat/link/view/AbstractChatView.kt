/*
 * Declares the contract for a call screen view, so callers can drive it without knowing the
 * concrete FrameLayout. State flows in through the update and show methods: link status, camera,
 * mic and speaker flags, face mask state, intimacy, money and cost data. User taps flow back out
 * through the listener given to setChatActionClickListener. Every media-related member here
 * repeats an AbstractMediaView signature exactly.
 */
package com.duowan.voice.videochat.link.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.duowan.voice.videochat.facemask.FaceMaskDataSource
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import kotlin.jvm.JvmOverloads

abstract class AbstractChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun destroy()
    abstract fun updateMinimizeIcon(visible:Boolean)
    abstract fun showLeftTopMoneyView(it : LinkDataSource.MoneyData)
    abstract fun showChatEndView(endLinkType:Int, triggerReport:Boolean, connectId:Long)
    abstract fun showRecommendUser(recommendUser : VelsanorLiveplay.OneToOneEndRecommendUsersUnicast)
    abstract fun showCostOrIncome(result : LpfExtbzPayphone.GetLiveDataResp)
    abstract fun updateFaceMaskProgressViewStatus(status : FaceMaskDataSource.FaceMaskProgressViewStatus)
    abstract fun updateFaceMaskCoverVisibility(visible : Boolean)
    abstract fun updateFaceMaskProgressViewVisibility(visible : Boolean)
    abstract fun updateTargetUserInfo(targetUserInfo: VelsanorUser.UserInfo)
    abstract fun updateIntimacy(intimacy: Long)
    /**
     * Takes both sides' camera flags, the preview arrangement and the link status together, so one
     * call carries all the inputs for the camera layout.
     */
    abstract fun updateCameraStatus(isCameraOpen: Boolean, isTargetUserCameraOpen: Boolean, isMyselfSmallPreview: Boolean, linkStatus: LinkStatus)
    abstract fun updateCameraConfig(linkStatus: LinkStatus, originIntimacy: Long)
    abstract fun updateLinkStatus(linkStatus: LinkStatus)
    abstract fun updateMicStatus(isMicOpen:Boolean)
    abstract fun updateSpeakerStatus(isSpeakerOn:Boolean)

    /**
     * Receives both the increase and the resulting total, so an implementation need not track the
     * previous value.
     */
    abstract fun showIntimacyIncrease(increaseValue:Long, nowValue: Long)

    /**
     * The listener type is the one declared in AbstractMediaView, so the same callback object can
     * serve both views.
     */
    abstract fun setChatActionClickListener(listener: AbstractMediaView.OnChatClickListener)

    abstract fun showMakeMoneyText()

    /**
     * Invite countdown or billing time: visible false hides it; value is what the caller holds
     * (the invite result or the billed milliseconds).
     */
    abstract fun updateCountDown(visible: Boolean, value: Any?)
    abstract fun dismissConfessionGiftPopup()
    abstract fun changeChatViewWithAnim(isAudio: Boolean)
    /**
     * All three parameters are nullable, and what a null means is left to each implementation.
     */
    abstract fun updateTipTextViewVisibility(text: String?, level: Int?, background: Int?)
    abstract fun updateTextStatus(text: String?)
    abstract fun showNoBalanceTipText(visible: Boolean)
}
