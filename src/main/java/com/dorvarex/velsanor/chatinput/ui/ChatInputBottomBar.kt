/*
 * Bottom-bar view that inflates the chat input panel. It opens a ChatInputController dialog either
 * when the input text is tapped or when the chat-input service signals a show request. A tap first
 * passes two gates, the business switch for feature 1 and teenager mode, and either one can block
 * it with a toast. The show observer uses the hosting context as a LifecycleOwner, and showDialog
 * casts it to FragmentActivity, so the view must sit in such an activity. The current dialog
 * controller is destroyed when the view leaves the window.
 */
package com.dorvarex.velsanor.chatinput.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.chatinput.IChatInput
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.ToastUtils

class ChatInputBottomBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Changed by updateChatHint. showDialog does not read it and passes the default string
     * resource to the dialog instead.
     */
    private var chatHint: String = ContextHolder.resHelper.getString(R.string.room_commenddefaulttext)

    var chatInputDialog: ChatInputController? = null

    var TAG = "MessageTextView"

    init {
        val container = LayoutInflater.from(context).inflate(R.layout.layout_chat_input_panel, this)
        container.findViewById<TextView>(R.id.chat_input).setOnClickListener {
            val BizSwitchService = Axis.getService(IBizSwitchService::class.java)
            // A missing switch service does not block the tap.
            if (BizSwitchService != null) {
                if (!BizSwitchService.isBizAvailable(1)) {
                    BizSwitchService.toastBizUnavailable()
                    return@setOnClickListener
                }
            }

            val teenagerService = Axis.getService(ITeenagerService::class.java)
            if (teenagerService?.isTeenagerMode() == true) {
                ToastUtils.Toaster.showToastRes(R.string.verify_close_teenager_mode)
                return@setOnClickListener
            } else {
                // When the context is no longer a live activity, the network-unavailable toast
                // appears instead of the dialog.
                if (ActivityUtils.isActivityAlive(context)) {
                    showDialog()
                } else {
                    ToastUtil.showToastRes(R.string.networkNotAvailable)
                }
            }
        }

        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            val serviceLocator = ServiceLocator.getServices()
            val chatInput = serviceLocator.getService(IChatInput::class.java)
            chatInput?.obserShowChatInputComponent(context as LifecycleOwner, Observer {
                //弹出聊天输入框
                if (it != null && it) {
                    showDialog()
                }
            })
        }

    }

    fun updateChatHint( hint: String) {
        KLog.i(TAG, "updateChatHint $hint")

        chatHint = hint
        val chatInput: TextView? = findViewById(R.id.chat_input)
        chatInput?.text = chatHint
    }

    private fun showDialog() {
        var hideText = context.getString(R.string.room_commenddefaulttext)
        chatInputDialog = ChatInputController(context, hideText)
        val fm = (context as FragmentActivity).supportFragmentManager

        chatInputDialog?.show2(fm)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the dialog and the view model reference so the controller does not outlive the
        // view.
        chatInputDialog?.destroy()
        chatInputDialog = null
    }
}
