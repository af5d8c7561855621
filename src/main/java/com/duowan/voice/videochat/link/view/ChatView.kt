/*
 * Hosts one call screen: at construction it picks an audio or a video media view from chatType and
 * adds it, then forwards most state updates to that view, logging most of them. When the chat
 * ends, showChatEndView takes the media view off the screen and puts a ChatEndView in its place.
 * Cost, intimacy and recommendation results only reach that end view, so they take effect only
 * after it exists. The click listener is stored here so it can be handed to whichever child is
 * current, including one swapped in by changeChatViewWithAnim.
 */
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
     * Set in init and replaced by changeChatViewWithAnim; after showChatEndView it still refers to
     * the detached view, so forwarded updates go to a view that is no longer on screen.
     */
    private var chattingView: AbstractMediaView?
    private var chatEndView: ChatEndView? = null

    init {
        // chatType is read only here, in showChatEndView and in changeChatViewWithAnim; assigning
        // it later does not rebuild the media view.
        chattingView = if (chatType == ChatType.VIDEO) {
            VideoChatView(context, isCall = isCall)
        } else {
            AudioChatView(context, isCall = isCall)
        }
        addView(chattingView)
    }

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

    override fun showChatEndView(endLinkType: Int, triggerReport: Boolean, connectId: Long) {
        KLog.i(TAG, "showChatEndView $endLinkType, triggerReport:$triggerReport")
        // The media view is hidden and emptied before it is removed, but the chattingView
        // reference is kept rather than cleared.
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
        // Passes the stored listener, which is still null if setChatActionClickListener has not
        // run yet.
        chatEndView?.setChatActionClickListener(listener)
        addView(chatEndView)
    }

    override fun showCostOrIncome(result: LpfExtbzPayphone.GetLiveDataResp) {
        KLog.i(TAG, "showCostOrIncome $result")
        chatEndView?.showCostOrIncome(result, isCall, chatType = chatType)
    }

    override fun showIntimacyIncrease(increaseValue: Long, nowValue: Long) {
        KLog.i(TAG, "showIntimacyIncrease $increaseValue $nowValue")
        chatEndView?.showIntimacyIncrease(increaseValue, nowValue)
    }

    /**
     * Kept so the listener outlives child swaps: the end view and any view made by
     * changeChatViewWithAnim receive this same listener.
     */
    private var listener: AbstractMediaView.OnChatClickListener? = null
    override fun setChatActionClickListener(listener: AbstractMediaView.OnChatClickListener) {
        KLog.i(TAG, "setChatActionClickListener $listener")
        this.listener = listener
        chattingView?.setActionClickListener(listener)
    }

    override fun destroy() {
        KLog.i(TAG, "destroy $listener")
        // Detaches the listener from the media view before all children, including any end view,
        // are removed.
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
        // Logged at debug level under a separate tag, with only the current and total seconds.
        KLog.d("RevenueSource", "${status.curSecond} ${status.totalSeconds}")
        chattingView?.updateFaceMaskProgressViewStatus(status)
    }

    override fun updateFaceMaskProgressViewVisibility(visible: Boolean) {
        KLog.i(TAG, "updateFaceMaskProgressViewVisibility $visible")
        chattingView?.updateFaceMaskProgressViewVisibility(visible)
    }

    /**
     * Forwarded without logging, like updateCameraConfig below.
     */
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

    // The call layouts hold no countdown, tip or status text view: these values are kept and
    // logged only.
    var countDownValue: Any? = null
        private set
    var tipText: String? = null
        private set
    var statusText: String? = null
        private set
    var noBalanceTipVisible = false
        private set

    override fun updateCountDown(visible: Boolean, value: Any?) {
        KLog.i(TAG, "updateCountDown $visible $value")
        // The value is kept only while visible: updateCountDown(false, 30) leaves countDownValue
        // null, while updateCountDown(true, 30) stores 30.
        countDownValue = if (visible) value else null
    }

    override fun updateTipTextViewVisibility(text: String?, level: Int?, background: Int?) {
        // level and background are logged but not stored; only the text is kept.
        KLog.i(TAG, "updateTipTextViewVisibility $text $level $background")
        tipText = text
    }

    override fun updateTextStatus(text: String?) {
        KLog.i(TAG, "updateTextStatus $text")
        statusText = text
    }

    override fun showNoBalanceTipText(visible: Boolean) {
        KLog.i(TAG, "showNoBalanceTipText $visible")
        noBalanceTipVisible = visible
    }

    /**
     * The confession gift popup is shown from the confession bar of the media view; it is
     * closed with the bar hidden.
     */
    override fun dismissConfessionGiftPopup() {
        KLog.i(TAG, "dismissConfessionGiftPopup")
        // Looks the bar up by id inside the current media view; if that view has no such child,
        // the safe call does nothing.
        chattingView?.findViewById<View>(com.aivacom.tcduiai.R.id.chat_video_confession_bar)?.visibility = View.GONE
    }

    /**
     * Swaps the media view between the audio and the video kind (a video chat only), fading the
     * new one in. The click listener moves over to the new view.
     */
    override fun changeChatViewWithAnim(isAudio: Boolean) {
        KLog.i(TAG, "changeChatViewWithAnim $isAudio")
        val current = chattingView ?: return
        // Returns early with no media view, in a non-video chat, or when the current view already
        // matches the request: isAudio true with an AudioChatView in place is a no-op.
        if (chatType != ChatType.VIDEO || (isAudio == (current is AudioChatView))) return
        // The old view loses the listener before removal so its clicks no longer reach the caller.
        current.setActionClickListener(null)
        removeView(current)
        val next = if (isAudio) AudioChatView(context, isCall = isCall) else VideoChatView(context, isCall = isCall)
        next.setActionClickListener(listener)
        next.alpha = 0f
        chattingView = next
        // Inserted at index 0, below any later-added children, and started fully transparent so
        // the 300 ms alpha animation fades it in.
        addView(next, 0)
        next.animate().alpha(1f).setDuration(300).start()
    }

    companion object {
        private const val TAG = "ChatView"
    }
}
