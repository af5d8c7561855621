package com.duowan.voice.videochat.link.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.duowan.voice.videochat.facemask.FaceMaskDataSource
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import kotlin.jvm.JvmOverloads
import tv.athena.klog.api.KLog

/**
 * 负责显示音视频聊天内容
 */
class ChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var chatType: ChatType = ChatType.AUDIO,
    var isCall: Boolean = false,
    var targetUid: Long
) : AbstractChatView(context, attrs, defStyleAttr) {

    /**
     * Still referenced after showChatEndView detaches it, so later updates reach a view that is no
     * longer shown.
     */
    private var chattingView: AbstractMediaView?
    private var chatEndView: ChatEndView? = null

    /**
     * The media view is picked once from chatType; assigning chatType later does not swap it.
     */
    init {
        chattingView = if (chatType == ChatType.VIDEO) {
            VideoChatView(context, isCall = isCall)
        } else {
            AudioChatView(context, isCall = isCall)
        }
        addView(chattingView)
    }

    /**
     * This and the other chattingView forwards are no-ops only if chattingView is null.
     */
    override fun showLeftTopMoneyView(it: LinkDataSource.MoneyData) {
        KLog.i(TAG, "showLeftTopMoneyView $it")
        chattingView?.showLeftTopMoneyView(it)
    }

    override fun updateSpeakerStatus(isSpeakerOn: Boolean) {
        KLog.i(TAG, "updateSpeakerStatus $isSpeakerOn")
        chattingView?.updateSpeakerStatus(isSpeakerOn)
    }

    override fun updateMicStatus(isMicOpen: Boolean) {
        KLog.i(TAG, "updateMicStatus $isMicOpen")
        chattingView?.updateMicStatus(isMicOpen)
    }

    override fun updateLinkStatus(linkStatus: LinkStatus) {
        KLog.i(TAG, "updateLinkStatus")
        chattingView?.updateLinkStatus(linkStatus)
    }

    override fun updateCameraStatus(
        isCameraOpen: Boolean,
        isTargetUserCameraOpen: Boolean,
        isMyselfSmallPreview: Boolean,
        linkStatus: LinkStatus
    ) {
        KLog.i(
            TAG,
            "updateCameraStatus $isCameraOpen $isTargetUserCameraOpen $isMyselfSmallPreview $linkStatus"
        )
        chattingView?.updateCameraStatus(
            isCameraOpen,
            isTargetUserCameraOpen,
            isMyselfSmallPreview,
            linkStatus
        )
    }

    override fun updateTargetUserInfo(targetUserInfo: VelsanorUser.UserInfo) {
        KLog.i(TAG, "updateTargetUserInfo $targetUserInfo")
        chattingView?.updateTargetUserInfo(targetUserInfo)
    }

    /**
     * Tears down the live chat view and replaces it with the end screen. The end view gets the
     * listener stored earlier, so setChatActionClickListener should be called before this to reach
     * it.
     */
    override fun showChatEndView(endLinkType: Int, triggerReport: Boolean, connectId: Long) {
        KLog.i(TAG, "showChatEndView $endLinkType, triggerReport:$triggerReport")
        chattingView?.visibility = View.GONE
        chattingView?.removeAllViews()
        removeView(chattingView)
        chatEndView = ChatEndView(
            context,
            isCall = isCall,
            targetUid = targetUid,
            endLinkType = endLinkType,
            isVideo = chatType == ChatType.VIDEO,
            triggerReport = triggerReport,
            connectId = connectId
        )
        chatEndView?.setChatActionClickListener(listener)
        addView(chatEndView)
    }

    /**
     * Does nothing until showChatEndView has created the end view; the same holds for
     * showIntimacyIncrease and showRecommendUser.
     */
    override fun showCostOrIncome(result: LpfExtbzPayphone.GetLiveDataResp) {
        KLog.i(TAG, "showCostOrIncome $result")
        chatEndView?.showCostOrIncome(result, isCall, chatType = chatType)
    }

    override fun showIntimacyIncrease(increaseValue: Long, nowValue: Long) {
        KLog.i(TAG, "showIntimacyIncrease $increaseValue $nowValue")
        chatEndView?.showIntimacyIncrease(increaseValue, nowValue)
    }

    /**
     * Kept so the end view, created later, can reuse it. Setting a new listener after the end view
     * exists only updates chattingView.
     */
    private var listener: AbstractMediaView.OnChatClickListener? = null
    override fun setChatActionClickListener(listener: AbstractMediaView.OnChatClickListener) {
        KLog.i(TAG, "setChatActionClickListener $listener")
        this.listener = listener
        chattingView?.setActionClickListener(listener)
    }

    /**
     * Unhooks the listener from chattingView only; the stored listener field and any end view's
     * listener are left as they are.
     */
    override fun destroy() {
        KLog.i(TAG, "destroy $listener")
        chattingView?.setActionClickListener(null)
        removeAllViews()
    }

    override fun updateMinimizeIcon(visible: Boolean) {
        KLog.i(TAG, "updateMinimizeIcon $visible")
        chattingView?.updateMinimizeIcon(visible)
    }

    override fun showMakeMoneyText() {
        KLog.i(TAG, "showMakeMoneyText")
        chattingView?.showMakeMoneyText()
    }

    override fun updateFaceMaskCoverVisibility(visible: Boolean) {
        KLog.i(TAG, "updateFaceMaskCoverVisibility $visible")
        chattingView?.updateFaceMaskCoverVisibility(visible)
    }

    override fun updateFaceMaskProgressViewStatus(status: FaceMaskDataSource.FaceMaskProgressViewStatus) {
        KLog.d("RevenueSource", "${status.curSecond} ${status.totalSeconds}")
        chattingView?.updateFaceMaskProgressViewStatus(status)
    }

    override fun updateFaceMaskProgressViewVisibility(visible: Boolean) {
        KLog.i(TAG, "updateFaceMaskProgressViewVisibility $visible")
        chattingView?.updateFaceMaskProgressViewVisibility(visible)
    }

    override fun updateIntimacy(intimacy: Long) {
        chattingView?.updateIntimacy(intimacy)
    }

    override fun updateCameraConfig(linkStatus: LinkStatus, originIntimacy: Long) {
        chattingView?.updateCameraConfig(linkStatus, originIntimacy)
    }

    override fun showRecommendUser(recommendUser: VelsanorLiveplay.OneToOneEndRecommendUsersUnicast) {
        KLog.i(TAG, "showRecommendUser $recommendUser")
        chatEndView?.showRecommendUser(recommendUser)
    }


    companion object {
        private const val TAG = "ChatView"
    }
}
