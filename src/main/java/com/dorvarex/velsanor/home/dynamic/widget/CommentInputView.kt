/*
 * Comment box for a dynamic that switches between the soft keyboard and an emoji panel, then hands
 * the trimmed text to a host callback. Listeners are set up in `onAttachedToWindow`, and the
 * keyboard listener and pending tasks are released on detach. Whenever the emoji panel is shown,
 * the window's soft-input mode becomes ADJUST_NOTHING, and it returns to ADJUST_RESIZE when the
 * panel hides. The panel's height is set to the last saved keyboard height. `replyComment` sets a
 * reply target, which is sent with the text until `clearData` resets it. Several methods cast the
 * context to `Activity`, so the view must live inside one.
 */
package com.dorvarex.velsanor.home.dynamic.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.emoji.FunViewEmoticons
import com.dorvarex.velsanor.framework.util.KeyboardUtil
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.isVisible
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.util.updateHeight
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.home.dynamic.detail.comment.model.BaseComment
import com.dorvarex.velsanor.home.dynamic.helper.DynamicHelper
import kotlinx.android.synthetic.main.view_dynamic_comment_input_layout.view.*
import tv.athena.klog.api.KLog
import tv.athena.util.common.KeyboardUtils
import tv.athena.util.ext.onClick

class CommentInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object{
        private const val TAG = "CommentInputView"
        interface Callback {
            fun sendComment(edtString: String, editType:BaseComment?)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_dynamic_comment_input_layout, this)
    }

    /**
     * The comment being replied to; null means a top-level comment. It is passed unchanged as the
     * second argument of `sendComment`.
     */
    private var comment: BaseComment? = null
    /**
     * Changed only by `showSoftInput` and `hideSoftInput`, not by the keyboard listener, so it
     * records the last request rather than the keyboard's actual state.
     */
    var softInputShowing: Boolean = false

    var mCallback: Callback? = null

    /**
     * Posted with a 500 ms delay after the keyboard is requested, and removed in
     * `switchToInputMode` and on detach so a stale hide cannot close a panel that was just
     * reopened.
     */
    private val mHideEmotionPanelTask = Runnable {
        hideEmotionPanel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) {
            return
        }

        initKeyboard()
        initListeners()
    }

    private fun initListeners() {

        iv_emoji?.onClick {
            // A visible panel means the user wants to go back to typing: show the keyboard, then
            // hide the panel later. Otherwise `switchToInputMode` shows the panel and hides the
            // keyboard.
            if (fv_emotions.isVisible) {
                showSoftInput()
                fv_emotions.postDelayed(mHideEmotionPanelTask, 500L)
            } else {
                switchToInputMode()
            }
        }

        tv_send?.noDoubleClickNetJudge {
            val str = et_chat.text.toString().trim()

            // Whitespace-only input trims to empty and only shows a hint toast. The text is not
            // cleared after sending; the host does that, for example through `clearData`.
            if(str.isEmpty()) {
                ToastUtil.showToastRes(R.string.dynamic_comment_list_empty_hint)
            } else {
                mCallback?.sendComment(str, comment)
            }
        }

        et_chat?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
                showSoftInput()
                if (isEmotionShowing()) {
                    fv_emotions?.postDelayed(mHideEmotionPanelTask, 500L)
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // cursor placement.
            false
        }

        fv_emotions.setCallback(object : FunViewEmoticons.IEmoticonsCallback {
            override fun onSelect(emoji: String) {
                val text: String = et_chat?.text.toString()
                val selectionIndex: Int = et_chat?.selectionEnd ?:0
                val textStart: String = text.substring(0, selectionIndex)
                val textEnd: String = text.substring(selectionIndex)

                Log.d(TAG, "selectionIndex = $selectionIndex,textStart = $textStart,textEnd = $textEnd")
                // Example: 1999 characters plus a 2-character emoji gives 2001, which is over
                // 2000, so the emoji is dropped entirely rather than truncated.
                val totalLength: Int = textStart.length + emoji.length + textEnd.length

                // 添加表情后的长度>最大长度
                if (totalLength > 2000) {
                    return
                }

                et_chat?.setText(textStart + emoji + textEnd)
                // Puts the cursor right after the inserted emoji: "ab|c" plus "X" becomes "abX|c",
                // with the cursor at 3.
                et_chat?.setSelection(textStart.length + emoji.length)
            }

            override fun onDelete() {
                //删除键
                val backEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                // Simulates a hardware backspace so the EditText deletes the same way a key press
                // would.
                et_chat?.onKeyDown(KeyEvent.KEYCODE_DEL, backEvent)
            }
        })
    }

    /**
     * 显示表情
     */
    private fun switchToInputMode() {
        fv_emotions?.removeCallbacks(mHideEmotionPanelTask)

        // 表情面板显示时不调整布局
        val attrs = (context as Activity).window.attributes
        // The attributes are written back only when the mode actually changes.
        if (attrs.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            (context as Activity).window.attributes = attrs
        }

        fv_emotions.show()

        // The keyboard is hidden after the panel is shown and the mode is ADJUST_NOTHING, so the
        // layout does not resize as the keyboard closes.
        hideSoftInput()
    }

    fun hideEmotionPanel() {
        if (fv_emotions.isVisible) {
            fv_emotions.hide()

            // 隐藏时恢复AdjustResize布局模式
            val attrs = (context as Activity).window.attributes
            if (attrs.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
                attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                (context as Activity).window.attributes = attrs
            }
        }
    }

    private fun initKeyboard() {
        // The listener unregisters itself after the first positive height, so the keyboard height
        // is measured once per attach and saved for later use.
        KeyboardUtils.registerSoftInputChangedListener(context as Activity, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                KLog.info(TAG, "initView() softInput height: $height")
                if (height > 0) {
                    setEmotionHeight(height)
                    KeyboardUtil.saveKeyboardHeight(ResHelper.context, height)

                    KeyboardUtils.unregisterSoftInputChangedListener(context as Activity)
                }
            }
        })
        // Until the keyboard has been measured, the panel uses the previously saved height.
        setEmotionHeight(KeyboardUtil.getKeyboardHeight(ResHelper.context))
    }

    fun replyComment(baseComment: BaseComment) {
        this.comment = baseComment
        showSoftInput()

        // The hint is built from a format string resource with the reply target's nickname.
        et_chat?.hint = String.format(ResHelper.getString(R.string.fl), baseComment.nickName)
    }

    /**
     * Drops the reply target, empties the text, restores the default hint and closes both the
     * keyboard and the panel.
     */
    fun clearData() {
        comment = null
        et_chat?.setText("")
        et_chat?.hint = ResHelper.getString(R.string.dynamic_comment_list_footer_hint)
        et_chat?.clearFocus()
        hideSoftInput()
        hideEmotionPanel()
    }

    fun hideSoftInput() {
        softInputShowing = false

        KeyboardUtils.hideSoftInput(et_chat)
    }

    fun showSoftInput() {
        softInputShowing = true

        KeyboardUtils.showSoftInput(et_chat)
    }

    fun isEmotionShowing(): Boolean {
        return fv_emotions.isVisible
    }

    private fun setEmotionHeight(mHeight: Int) {
        fv_emotions.updateHeight(mHeight)
    }

    override fun onDetachedFromWindow() {
        KeyboardUtils.unregisterSoftInputChangedListener((context as Activity))

        // The callback is dropped on detach and is not restored on reattach, so the host has to
        // assign it again.
        mCallback = null
        fv_emotions?.removeCallbacks(mHideEmotionPanelTask)

        super.onDetachedFromWindow()
    }

    /**
     * Sends click report type 0 only when non-blank text remains; it does not clear the text or
     * hide anything.
     */
    fun cancelInputView() {
        val toString = et_chat.text.toString().trim()
        if (toString.isNotEmpty()) {
            DynamicHelper.reportClickEvent(0)
        }
    }

}
