/*
 * Shows a centered dialog that invites the user to a video chat with a partner matched through
 * VideoMatchRepository. The dialog only appears if the user is logged in, has not used video chat
 * recently, has not seen it in the last day, has not opted out, and is on an allowed screen. A
 * dialog manager calls showByManager, which runs these checks in order, stores the match in
 * dialogParam, shows the dialog and records the show time in CommonPref. When the view is created,
 * initViews reads dialogParam to fill in the avatar and name and wires up the accept, close and
 * refuse buttons. A pulsing animation runs for the life of the view, and a kick-out event
 * delivered through SlyBus dismisses the dialog.
 */
package com.dorvarex.velsanor.home.dialogs

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.data.config.HomeConfigBean
import com.dorvarex.velsanor.home.videomatch.VideoMatchRepository

import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.CommonPref

class LocalVideoInviteDialog : BaseDialog(), IDialog {

    /**
     * Holds the matched user. showByManager fills it before show, and initViews reads it when the
     * view is built.
     */
    data class DialogParam2(
        @JvmField var uid: Long,
        @JvmField var avatarUrl: String?,
        @JvmField var nickName: String?
    ){
        override fun toString(): String {
            return "LocalVideoDialogParam(uid=$uid, avatar=$avatarUrl, name=$nickName)"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for SlyBus messages so that onKickOutEvent can be delivered. onDestroy removes
        // the registration.
        SlyBus.subscribe(this)

    }

    override fun onDestroy() {
        super.onDestroy()

        SlyBus.unSubscribe(this)
    }
    /**
     * Stays null until showByManager gets a match. While it is null, initViews leaves the avatar
     * and text as laid out, and the accept button does nothing but log.
     */
    private var dialogParam : DialogParam2? = null
    /**
     * Kept so that cancelClickAnimation can stop the infinitely repeating scale animators when the
     * view is torn down.
     */
    private var animatorSet : AnimatorSet? = null
    /**
     * Set by the dialog manager. It is invoked on close and refuse, but not on accept.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun getTagName(): String {
        return TAG
    }

    override fun canReplace(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's layout params are not applied. The window size is
        // set in onStart instead.
        return inflater.inflate(R.layout.video_match_invite_local_video_dialog, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)

        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0007")
        // Started here because it finds its target through the fragment's view, which is only
        // available after onCreateView has returned.
        performClickAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, once the dialog's window exists. Being
        // non-cancelable blocks both back and outside-touch dismissal, so only the buttons or a
        // kick-out can close the dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    private fun initViews(view: View) {
        dialogParam?.run {
            avatarUrl?.let {
                GlideUtils.loadImage(view.findViewById<RoundCornerImageView>(R.id.video_live_invite_cover), it)
            }

            nickName?.let {
                view.findViewById<TextView>(R.id.video_live_invite_text).run {
                    // Inserts the truncated name into the localized template string.
                    text = String.format(ResourceUtils.getString(R.string.video_match_invite_dialog_text), truncateName(it))
                }
            }
        }

        // Accept logs the choice, opens a 1v1 video chat with the matched uid, marked as coming
        // from this guide dialog, and then dismisses.
        view.findViewById<ImageView>(R.id.video_live_invite_accept)?.noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0006","1")
            dialogParam?.run {
                val uid = this.uid
                KLog.info(TAG, "start1v1WithUid")
                Axis.getService(IVideoChatService::class.java)
                    ?.start1v1WithUid(requireContext(), uid, VideoChatFrom.INVITE_FROM_GUIDE_DIALOG, ChatType.VIDEO)
                dismiss()
            }
        }

        // Close sends no event, but like refuse it notifies the manager before dismissing.
        view.findViewById<ImageView>(R.id.local_video_invite_close)?.noDoubleClick {
            dismissListener?.invoke()
            dismiss()
        }

        // Refuse sends the same event as accept but with a different last argument, then notifies
        // the manager and dismisses.
        view.findViewById<TextView>(R.id.video_live_invite_refuse)?.noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0006","2")
            dismissListener?.invoke()
            dismiss()
        }
    }

    /**
     *    超过五个字符，截取前五个字符末尾拼接省略号
     *    不够五个字符，返回原字符串
     */
    private fun truncateName(str: String, maxLength: Int = 5): String {
        // Length is counted in UTF-16 chars. For example, "Alexander" (9) becomes "Alexa...",
        // while "Alex" (4) or any 5-character name is returned unchanged.
        var resultStr = str
        if (str.length > maxLength) {
            resultStr = buildString {
                append(str.substring(0, maxLength))
                append("...")
            }
        }
        return resultStr
    }

    fun isOnShowArea(): Boolean {
        val isInLiveRoom = ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isInLiveRoom())
        val isInVideoChat = ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function())
        // The dialog is allowed only when the user is in neither a live room nor a 1v1 chat.
        return !isInVideoChat && !isInLiveRoom
    }

    override fun showByManager(act: FragmentActivity) : Boolean{

        KLog.info(TAG, "showByManager.")
        // Each check returns false before dialogParam is touched, so a rejected call changes no
        // state.
        if(!AuthModelHolder.isLogin()){
            KLog.info(TAG, "is logout.")
            return false
        }

        if (hasUserConnectVideoRecently()) {
            KLog.info(TAG, "try show by dialog manager, but user connect video recently, ignored.")
            return false
        }

        if(!isRightTimeToShow()) {
            KLog.info(TAG, "not at the right time to show, ignored.")
            return false
        }

        // Per-uid opt-out flag. A stored 1 suppresses the dialog for that account, and any other
        // value, including the default 0, allows it.
        val key =
            String.format("LOCAL_VIDEO_INVITE_NOT_SHOW_%s", AuthModelHolder.getUid().toString())
        if (CommonPref.instance().getInt(key, 0) == 1) {
            KLog.info(TAG, "try show by dialog manager, but user not want it show anymore.")
            return false
        }

        if (!isOnShowArea()) {
            KLog.info(TAG, "try show by dialog manager, but not on show area, ignored.")
            return false
        }

        // Returned as it stands when tryMatchUser2 returns. It is true only if the callback has
        // run and show did not throw.
        var success = false
        VideoMatchRepository.tryMatchUser2 {
            // A null response or a zero uid means there is no usable match, so nothing is shown or
            // recorded.
            if (it == null) {
                KLog.info(TAG, "LocalVideoInviteDialog try match with null resp.")
                return@tryMatchUser2
            }

            if (it.payCharUid == 0L) {
                KLog.info(TAG, "get ${it.payCharUid} invalid, ignored.")
                return@tryMatchUser2
            }

            // Assigned before show so it is already in place when onViewCreated calls initViews.
            dialogParam = DialogParam2(it.payCharUid, it.avatarUrl, it.nickName)
            // A failing show is logged instead of thrown, and success stays false.
            try {
                this.show(act)
                success = true
            } catch (e: Exception) {
                KLog.error(TAG, e.stackTraceToString())
            }

            // Runs after the show attempt, even when show threw, so any attempt starts the 24-hour
            // wait checked by isRightTimeToShow.
            recordShowTime()
        }

        return success
    }

    override fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    /**
     * 最近一段时间内用户聊过视频
     */
    private fun hasUserConnectVideoRecently(): Boolean {
        // Per-uid timestamp in milliseconds. The default of 0 means no video chat has been
        // recorded.
        val tsKey = String.format("USE_VIDEO_CHAT_TIMESTAMP_%s", AuthModelHolder.getUid())
        val userVideoTs = CommonPref.instance().getLong(tsKey, 0L)
        if (userVideoTs == 0L) {
            KLog.info(TAG, "hasUserConnectVideoRecently userVideoConnectTs = 0. user didn't connect any video recently.")
            return false
        }

        // The integer divisions truncate, giving whole elapsed hours. For example, 5h59m gives 5,
        // which counts as recent when the limit is 6.
        var seconds = (System.currentTimeMillis() - userVideoTs) / 1000
        var minutes = seconds / 60
        var hour = minutes /60
        val limit = getTimeLimitHours()
        KLog.info(TAG, "hasUserConnectVideoRecently ts2Hour = $hour. limit time = $limit")
        return hour < limit
    }

    private fun getTimeLimitHours(): Int {
        val config = AppConfigV2.getObject(AppConfigKey.HOME, HomeConfigBean::class.java)
        // Hours come from the HOME app config. The result is 0 when the config or the field is
        // missing, which makes hour < limit false for any non-negative hour.
        return config?.localVideoInviteTimeLimit ?: 0
    }

    private fun recordShowTime() {
        // Same key that isRightTimeToShow reads, so the two formats must match.
        val key = String.format("LOCAL_VIDEO_LAST_SHOW_TIME_%s", AuthModelHolder.getUid().toString())
        CommonPref.instance().putLong(key, System.currentTimeMillis())
        KLog.info(TAG, "recordShowTime key =$key")
    }

    /** 按钮放大缩小动画，生命周期和对话框统一 */
    private fun performClickAnimation() {
        KLog.info(TAG, "performClickAnimation ${view?.findViewById<ImageView>(R.id.animation_click)}.")
        view?.findViewById<ImageView>(R.id.animation_click)?.run {
            animatorSet = AnimatorSet()

            // Each animator scales 1 → 1.2 → 1 and repeats forever in REVERSE mode. The set's 800
            // ms duration overrides each child's duration, so one pulse takes 800 ms.
            val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }

            val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }

            animatorSet?.apply {
                duration = 800
                interpolator = LinearInterpolator()
                playTogether(scaleX, scaleY)
                start()
            }
        }
    }

    private fun cancelClickAnimation() {
        // Cancelling the set stops both infinite child animators. Nulling it lets the next
        // performClickAnimation build a fresh set.
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun onDestroyView() {
        // clearAnimation only affects view Animations, so the AnimatorSet is cancelled separately
        // before the view is released.
        view?.findViewById<ImageView>(R.id.animation_click)?.clearAnimation()
        cancelClickAnimation()

        super.onDestroyView()

        clearCachedViews()
    }

    @MessageBinding
    @DebugLog
    fun onKickOutEvent(event: KickOutEvent){
        dismiss()

        // Unsubscribes right away, so later kick-out messages are not delivered while the dialog
        // is being destroyed.
        SlyBus.unSubscribe(this)
    }

    override fun showByManager(fragment: Fragment) {
    }

    /**
     * 是否可以显示。
     * 需要满足一天内显示一次。
     */
    private fun isRightTimeToShow(): Boolean {
        val key = String.format("LOCAL_VIDEO_LAST_SHOW_TIME_%s", AuthModelHolder.getUid().toString())
        val lastShowTime = CommonPref.instance().getLong(key, 0L)
        // No stored time means the dialog has never been shown for this uid, so it may show now.
        if (lastShowTime == 0L) {
            return true
        }
        // The window is 86,400,000 ms. For example, a show at 09:00 allows the next one from 09:00
        // the following day.
        return System.currentTimeMillis() - lastShowTime >= 1000 * 60 * 60 * 24
    }
    private val viewCache: HashMap<Any, Any>? = null

    fun clearCachedViews() {
        viewCache?.clear()
    }

    companion object {
        /**
         * Also returned by getTagName, which identifies this dialog to the manager.
         */
        const val TAG = "LocalVideoInviteDialog"
    }
}
