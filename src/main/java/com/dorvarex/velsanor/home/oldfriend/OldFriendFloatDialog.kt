/*
 * Shows a full-screen floating prompt saying a friend is online, which closes itself when a
 * countdown finishes unless the user starts typing. The caller sets the friend data with
 * setFriendInfo, then calls show(activity), which adds the fragment and starts the countdown.
 * onViewCreated fills the views, picks a layout variant from the current user's gender and posts
 * the entry animation. The countdown is shared by the message field's focus listener and a
 * global-layout listener that infers keyboard height: focus or a keyboard appearing stops it, and
 * losing focus or the keyboard closing restarts it. Each close path here plays the out animation,
 * whose end listener dismisses the dialog; onDismiss then runs the caller's callback and resets
 * the timer.
 */
package com.dorvarex.velsanor.home.oldfriend

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.CountDownTask
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.SoftKeyboardSizeWatchLayout
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.oldfriend.widgets.DownIMEICallbackEditText
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Receives countdown ticks as a CountDownTask.Callback, and keyboard pop and close events through
 * the resize-listener methods, which this class also calls itself from its layout listener.
 */
class OldFriendFloatDialog : BaseDialog(), CountDownTask.Callback, SoftKeyboardSizeWatchLayout.OnResizeListener {

    protected fun setSoftKeyboardShown(softKeyboardShown: Boolean) {
        this.softKeyboardShown = softKeyboardShown
    }

    /**
     * Set to true by the global-layout listener whenever it measures a keyboard height above zero.
     */
    private var softKeyboardShown = false

    private var dismissListener: (() -> Unit)? = null
    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Bottom of the visible window frame on the first layout pass, taken as the keyboard-closed
     * baseline.
     */
    private var baseHeight = 0

    /**
     * Keyboard height from the previous layout pass, so pop and close handlers fire only when the
     * height changes.
     */
    private var lastKeyboardHeight = 0

    private var keyboardHeight = 0

    private var viewModel: OldFriendViewModel? = null

    private var contentView: View? = null

    private var friendUid = 0L
        private set
    private var friendName = ""

    private var friendAvatar = ""
    private var intimacyValue = 0L

    /**
     * The countdown task is built with a count of 5 at a 1000 ms interval.
     */
    private val countDownSeconds = 5

    private val countDownInterval = 1000L
    private val countDownTask = CountDownTask(countDownSeconds, countDownInterval)

    /**
     * Lazy loading defers requireContext until the fragment is attached, since both animations are
     * first used after the view exists.
     */
    private val inAnimation: Animation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.gkres_velsanor_dialog_in_anim) }

    private val outAnimation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.gkres_velsanor_dialog_out_anim) }

    companion object {
        val TAG = "OldFriendFloatDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NO_FRAME, R.style.gkres_dialogStyle)
    }

    /**
     * Back press and outside taps are disabled, so the dialog closes only through the close
     * button, a send or the countdown finishing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The show event is reported each time the dialog object is created, not each time it
            // becomes visible.
            reportShowEvent()
        }
    }

    private fun reportShowEvent() {
        Axis.getService(IHiido::class.java)?.sendEvent("30201", "0017")
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog starts, so full-screen size and top gravity are
        // applied here rather than in onCreateDialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentView = inflater.inflate(R.layout.hiidolayout_dorvarex_home_old_friend_float_dialog, container, false)

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so it lives only as long as the dialog.
        viewModel = ViewModelProviders.of(this).get(OldFriendViewModel::class.java)
        initStyleByGender()

        // Posting delays the entry animation until the content view has been laid out.
        contentView?.post { playInAnimation() }
        // This only registers the callback; ticking itself starts in show(activity).
        startCountDown()
    }

    private fun playInAnimation() {
        requireView().findViewById<CardView>(R.id.old_friend_dialog_content).run {
            startAnimation(inAnimation)
        }
    }

    private fun playOutAnimation() {
        requireView().findViewById<CardView>(R.id.old_friend_dialog_content).run {
            startAnimation(outAnimation)
        }
    }

    private fun startCountDown() {
        countDownTask.setCallback(this)
    }

    /**
     * Dismissing only when the out animation ends lets the exit play in full; allowing state loss
     * avoids a crash if the animation ends after the activity saved its state.
     */
    private fun bindAnimationListener() {
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    private fun initStyleByGender() {
        bindAnimationListener()
        // When the user service or user info is missing, gender falls back to 2, which selects the
        // male style below.
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
                ?: 2
        // Shared views and the keyboard listener are set up before either gender-specific layout.
        initBaseView()
        if (gender == 0) {
            // 女性样式
            initFemaleStyle()
        } else {
            // 男性样式
            initMaleStyle()
        }
    }

    private fun initMaleStyle() {
        requireView().findViewById<View>(R.id.female_input_area_wrapper).hide()
        requireView().findViewById<View>(R.id.old_friend_initimacy_value).hide()
        requireView().findViewById<View>(R.id.old_friend_float_dialog_hello_btn).show()

        requireView().findViewById<View>(R.id.old_friend_float_dialog_hello_btn).run {
            noDoubleClickNetJudge {
                sendRandomHello()
            }
        }
    }

    /**
     * Passes a one-element uid list; the callback reports the returned message ID. The toast,
     * click report and dismissal run at once, without waiting for that callback.
     */
    private fun sendRandomHello() {
        viewModel?.sendRandomHelloWords(listOf(friendUid), 1) {
            val messageID = it.toString()
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0018", messageID)
        }

        ToastUtil.showToastRes(R.string.velsanor_old_friend_send_msg_success)
        reportClick(option = 2)
        dismissWithAnimation()
    }

    fun dismissWithAnimation() {
        playOutAnimation()
    }

    private fun initFemaleStyle() {
        requireView().findViewById<View>(R.id.female_input_area_wrapper).show()
        requireView().findViewById<View>(R.id.old_friend_float_dialog_hello_btn).hide()

        // The send button sends the current text of the message field.
        requireView().findViewById<TextView>(R.id.old_friend_float_dialog_send_btn)
                .noDoubleClickNetJudge() { sendMessage(requireView().findViewById<DownIMEICallbackEditText>(R.id.old_friend_float_dialog_message_et).text.toString()) }

        requireView().findViewById<TextView>(R.id.old_friend_initimacy_value).show()
        // The intimacy value is placed into the string resource's format pattern.
        requireView().findViewById<TextView>(R.id.old_friend_initimacy_value).text = String.format(ContextHolder.getString(R.string.gkres_velsanor_old_friend_friend_intimacy), intimacyValue)
        requireView().findViewById<DownIMEICallbackEditText>(R.id.old_friend_float_dialog_message_et).run {
            // Gaining focus while the countdown runs stops it and reports option 0, so the dialog
            // stays open while the user types. Losing focus clears it and restarts the countdown.
            setOnFocusChangeListener { v, hasFocus ->
                if (v == requireView().findViewById<DownIMEICallbackEditText>(R.id.old_friend_float_dialog_message_et)) {
                    KLog.i(TAG, "hasFocus = $hasFocus.")
                    if (hasFocus && countDownTask.isRunning) {
                        countDownTask.stop()
                        reportClick(option = 0)
                    } else if (!hasFocus) {
                        clearFocusAndResetTimer()
                    }
                }
            }
        }
    }

    /**
     * Option codes used here: 0 when the message field takes focus, 1 for the close button, 2
     * after a message or greeting is sent. key2 is the friend uid and key3 the current user's
     * gender, which defaults to 2.
     */
    private fun reportClick(option: Int) {
        val uid = friendUid.toString()
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
                ?: 2
        val property = Property()
        property.putString("key1", option.toString())
        property.putString("key2", uid)
        property.putString("key3", gender.toString())

        Axis.getService(IHiido::class.java)?.sendEvent("30201", "0018", property)
    }

    /**
     * Restarts the countdown from the beginning, since the field no longer holds the user's
     * attention.
     */
    private fun clearFocusAndResetTimer() {
        requireView().findViewById<DownIMEICallbackEditText>(R.id.old_friend_float_dialog_message_et).clearFocus()
        countDownTask.start()
    }

    /**
     * Only a zero-length message is rejected, so text made only of spaces is still sent.
     */
    private fun sendMessage(message: String) {
        if (message.isEmpty()) {
            ToastUtil.showToast("发送的消息不能为空")
            return
        }
        Axis.getService(IIMChatService::class.java)?.sendTextMsg(
                friendUid,
                message,
                callback = object : IDataCallback<Boolean> {
                    // Failures report the error code and successes report "1", under the same
                    // event IDs as the random greeting.
                    override fun onDataNotAvailable(errorCode: Int, desc: String) {

                        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0018", errorCode.toString())
                    }

                    override fun onDataLoaded(result: Boolean) {
                        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0018", "1")
                    }
                })
        // The success toast and dismissal run right away, before the send result arrives.
        ToastUtil.showToastRes(R.string.gkres_velsanor_old_friend_send_message_success)
        reportClick(option = 2)
        dismissWithAnimation()
    }

    /**
     * The isAdded check stops a second show while the dialog is already attached. If the fragment
     * transaction throws, the error is printed and the countdown is not started.
     */
    override fun show(activity: FragmentActivity) {
        if (isAdded) {
            return
        }
        try {
            show(activity.supportFragmentManager, getTagName())
            countDownTask.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be called before show, because onViewCreated reads these fields to fill the views.
     */
    fun setFriendInfo(uid: Long, name: String, avatar: String, intimacy: Long) {
        this.run {
            friendUid = uid
            friendName = name
            friendAvatar = avatar
            intimacyValue = intimacy
        }
    }

    private fun initBaseView() {
        contentView?.findViewById<TextView>(R.id.old_friend_online_tips)?.text = formatNickname(friendName)
        contentView?.findViewById<AvatarView>(R.id.old_friend_float_avatar)?.updateAvatarUrl(friendAvatar)
        requireView().findViewById<ImageView>(R.id.old_friend_close_dialog).noDoubleClick {
            reportClick(option = 1)
            dismissWithAnimation()
        }

        // Infers keyboard height on each layout pass. For example, if baseHeight is 2000 and the
        // visible bottom shrinks to 1200, keyboardHeight is 800 and onSoftPop runs. When it
        // returns to 2000, the height is 0 and onSoftClose runs.
        val decorView = dialog?.window?.decorView
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                decorView?.getWindowVisibleDisplayFrame(rect)
                if (baseHeight == 0) {
                    baseHeight = rect.bottom
                }
                keyboardHeight = baseHeight - rect.bottom

                // On the first pass, both heights are 0, so no pop or close event fires until the
                // height actually changes.
                if (lastKeyboardHeight != -1 && keyboardHeight != lastKeyboardHeight) {
                    if (keyboardHeight > 0) {
                        softKeyboardShown = true
                        onSoftPop(keyboardHeight)
                    } else {
                        onSoftClose()
                    }
                }
                lastKeyboardHeight = keyboardHeight
            }
        })
    }

    /**
     * Names shorter than 5 characters are kept whole; longer ones keep 4 characters plus "...", so
     * "Alexander" becomes "Alex...".
     */
    private fun formatNickname(nickname: String): String {
        val finalNickname = if (nickname.length < 5) {
            nickname
        } else {
            nickname.substring(0, 4) + "..."
        }

        return String.format(ContextHolder.getString(R.string.gkres_velsanor_old_friend_online_tips), finalNickname)
    }

    /**
     * Removing the animation listener keeps a later out animation from dismissing again. Resetting
     * the countdown stops any pending finish callback tied to this dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        outAnimation.setAnimationListener(null)
        dismissListener?.let { callback -> callback() }
        countDownTask.reset()
    }

    override fun getTagName(): String = TAG

    override fun countDownStart(tag: String?) {
    }

    override fun countDown(sec: Int, tag: String?) {
        KLog.i(TAG, "counting down $sec")
    }

    /**
     * When the countdown ends without user activity, the dialog closes through the same animated
     * path as the close button.
     */
    override fun countDownFinish(tag: String?) {
        KLog.i(TAG, "count down finish, dismiss the dialog.")
        dismissWithAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A visible keyboard means the user is typing, so the countdown stops.
     */
    override fun onSoftPop(height: Int) {
        KLog.i(TAG, "onSoftPop")
        countDownTask.stop()
    }

    /**
     * Restarts the countdown through the same path used when the message field loses focus.
     */
    override fun onSoftClose() {
        KLog.i(TAG, "onSoftClose")
        clearFocusAndResetTimer()
    }
}
