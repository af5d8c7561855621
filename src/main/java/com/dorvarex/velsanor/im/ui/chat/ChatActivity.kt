/*
 * Hosts the chat screen. startChat builds the launch intent, and onCreate picks a dialog or
 * full-screen theme from the "from" extra and then embeds a ChatFragment in the message container.
 * The activity registers with SlyBus and marks the IM page as open in onCreate, and undoes both in
 * onDestroy. It finishes itself when a blind date living destroy event arrives.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.OnBlinddateLivingDestroyEvent
import com.dorvarex.velsanor.framework.platform.BaseWithResultActivity
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.syroren.im.HMR
import kotlinx.android.synthetic.main.activity_chat.*
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.SizeUtils

/**
 * 消息列表展示类
 */
@SuppressLint("CheckResult")
class ChatActivity : BaseWithResultActivity() {
    companion object {
        private val tag = "ChatActivity"

        /**
         * A null context makes this a silent no-op, and a null sessionUid is sent as 0. Contexts
         * that are not an Activity get FLAG_ACTIVITY_NEW_TASK, which Android requires when an
         * activity is started from outside an activity.
         */
        fun startChat(context: Context?, sessionUid: Long?, from: ChatFrom = ChatFrom.SESSION) {
            KLog.i(tag, "IM status = ${HMR.getState()} sessionUid$sessionUid from$from")


            context ?: return
            val intent = Intent()
            intent.setClass(context, ChatActivity::class.java)
            intent.putExtra("sessionUid", sessionUid ?: 0L)


            intent.putExtra("from", from.value)
            if (context is Activity) {
                context.startActivity(intent)
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 1. The dialog layout is used only when the value equals
        // ChatFrom.DIALOG.value.
        val fromeValue = intent.getIntExtra("from", 1)

        val isDialog = fromeValue == ChatFrom.DIALOG.value
        // The theme is set before setContentView so that the inflated views pick up its
        // attributes.
        setTheme(if (isDialog) {
            R.style.Dialog_Fullscreen
        } else {
            R.style.FullScreenWithoutKeyBoard
        })
        SlyBus.instance.register(this)
        setContentView(R.layout.activity_chat)

        if (isDialog) {
            // Moves the container below the status bar plus 50 dp. For example, a 72 px status bar
            // plus 150 px for 50 dp at density 3 gives a 222 px top margin.
            ViewSizeUtil.setTopMargin(fl_msg_container, (ScreenUtil2.instance.getStatusBarHeight(RuntimeInfo.getContext()) + SizeUtils.dp2px(
                50f
            )).toFloat())
            fl_msg_container?.setBackgroundColor(resources.getColor(R.color.transparent))
        }

        val chatFragment = ChatFragment()
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fl_msg_container, chatFragment).commitAllowingStateLoss()

        rl_root.setOnClickListener {
            finish()
        }
        // 拦截消息区域的点击，避免触发根布局的关闭
        fl_msg_container.setOnClickListener {
        }

        Axis.instance.getService(IUserService::class.java)?.showNewUserGiftDialog(this)
        Axis.instance.getService(IHomeService::class.java)?.markIMPageStatus(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The current chat uid is cleared only on the back-press path.
        Axis.instance.getService(IIMChatService::class.java)
            ?.clearCurrentChatUid()
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.instance.unregister(this)
        Axis.instance.getService(IHomeService::class.java)?.markIMPageStatus(false)
    }

    @MessageBinding
    fun inBlinddateLivingDestroyEvent(event: OnBlinddateLivingDestroyEvent) {
        finish()
    }
}
