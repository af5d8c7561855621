/*
 * Settings screen for message notifications. It has switches for sound and vibration, and a row
 * that opens the notification settings page. Each switch stores its state in CommonPref, reloads
 * NotificationConfig and reports an event.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Switch
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.widget.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.notification.NotificationConfig
import tv.athena.core.axis.Axis
import tv.athena.util.CommonPref
import tv.athena.util.view.onClick

class MsgNotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acty_msg_notification)

        // Switches are restored before listeners are attached, so setting isChecked here does not
        // save preferences or send events.
        restoreSwitches()
        bindListeners()
    }

    private fun bindListeners() {
        //返回
        findViewById<LinearLayout>(R.id.ll_back)?.let { ViewUtils.setClickListener(it) { finish() } }


        findViewById<Switch>(R.id.voice_switch)?.setOnCheckedChangeListener { _, isChecked ->
            findViewById<Switch>(R.id.voice_switch)?.isChecked = isChecked
            // The pref is saved before NotificationConfig.reload, so the reload can read the new
            // value.
            CommonPref.instance().putBoolean("pref_voice_switch_checked", isChecked)
            NotificationConfig.reload()
            //上报选择的结果
            Axis.getService(IHiido::class.java)?.sendEvent("30802", "0002", if (isChecked) "1" else "2")
        }

        //震动
        findViewById<Switch>(R.id.vibrator_switch)?.setOnCheckedChangeListener { _, isChecked ->
            findViewById<Switch>(R.id.vibrator_switch)?.isChecked = isChecked
            // The same order as the sound switch applies: save the pref, reload, then report "1"
            // or "2".
            CommonPref.instance().putBoolean("pref_vibrator_switch_checked", isChecked)
            NotificationConfig.reload()
            //上报选择的结果
            Axis.getService(IHiido::class.java)?.sendEvent("30802", "0003", if (isChecked) "1" else "2")
        }


        findViewById<LinearLayout>(R.id.ll_notification_manager)?.let {
            it.onClick {
                Axis.getService(IIMChatService::class.java)?.goToNotificationSettingPage(this)
                //上报进入应用通知设置
                Axis.getService(IHiido::class.java)?.sendEvent("30802", "0001", "")
            }
        }


    }

    private fun restoreSwitches() {
        // Both switches default to on when no preference has been saved yet.
        findViewById<Switch>(R.id.voice_switch)?.isChecked = CommonPref.instance().getBoolean("pref_voice_switch_checked", true)//默认打开

        findViewById<Switch>(R.id.vibrator_switch)?.isChecked = CommonPref.instance().getBoolean("pref_vibrator_switch_checked", true)//默认打开
    }

    companion object
}
