/*
 * Serves as the base for the media part of the call screen: a RelativeLayout that declares
 * state-update methods and reports taps through OnChatClickListener. Callers install a single
 * listener, and implementations can report control taps to it. Each abstract method has an
 * identically typed counterpart in AbstractChatView, so one driver can feed either view.
 */
package com.duowan.voice.videochat.link.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.duowan.voice.videochat.facemask.FaceMaskDataSource
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorUser
import kotlin.jvm.JvmOverloads

abstract class AbstractMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Has one callback per control of the media view. An implementer must supply every method,
     * because none has a default body.
     */
    interface OnChatClickListener {
        fun onCameraClick()
        fun onStickersClick()
        fun onFinishClick()
        fun onCancelClick()
        fun onCloseLinkClick()
        fun onAcceptClick()
        fun onReportClick()
        fun onClosePreviewClick()
        fun onMuteClick()
        fun onSpeakerClick()
        fun onMinimizeClick()
        fun onSwitchPreviewClick()
        fun onMoneyAddClick()
        fun onSwitchCameraClick()
        fun onCallBackClick()
    }

    /**
     * This property is nullable and publicly settable. It holds at most one listener, so a new
     * assignment replaces the previous one.
     */
    var onChatClickListener: OnChatClickListener? = null

    /**
     * Has the same effect as assigning onChatClickListener directly, and passing null clears the
     * listener.
     */
    fun setActionClickListener(listener: OnChatClickListener?){
        this.onChatClickListener = listener
    }
    abstract fun updateMinimizeIcon(visible:Boolean)
    abstract fun showLeftTopMoneyView(it : LinkDataSource.MoneyData)
    abstract fun updateFaceMaskProgressViewStatus(status : FaceMaskDataSource.FaceMaskProgressViewStatus)
    abstract fun updateFaceMaskCoverVisibility(visible : Boolean)
    abstract fun updateFaceMaskProgressViewVisibility(visible : Boolean)
    abstract fun updateTargetUserInfo(targetUserInfo: VelsanorUser.UserInfo)
    abstract fun updateIntimacy(intimacy: Long)
    abstract fun updateCameraStatus(isCameraOpen: Boolean, isTargetUserCameraOpen: Boolean, isMyselfSmallPreview: Boolean, linkStatus: LinkStatus)
    abstract fun updateCameraConfig(linkStatus: LinkStatus, originIntimacy: Long)
    abstract fun updateLinkStatus(linkStatus: LinkStatus)
    abstract fun updateMicStatus(isMicOpen:Boolean)
    abstract fun updateSpeakerStatus(isSpeakerOn:Boolean)
    abstract fun showMakeMoneyText()
}
