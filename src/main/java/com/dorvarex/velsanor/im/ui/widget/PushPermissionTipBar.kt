/*
 * Shows a bar asking the user to turn on notifications, with an open button and a close button.
 * The open button leads to the system notification settings, and the close button hides the bar
 * and records the time. initPush shows the bar only while notifications are disabled and more than
 * 24 hours have passed since the stored time. Every click logs a hiido event with key1 set to "1"
 * for open and "2" for close, and each call that shows the bar logs one as well.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.util.NotificationUtil
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis
import tv.athena.util.pref.PrefManager

class PushPermissionTipBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(2131427658, this)
        findViewById<Button>(R.id.open_gps_bt).setOnClickListener {
            //点击前往，配置开启
            Property().apply {
                putString("key1", "1")
            }.run {
                Axis.getService(IHiido::class.java)?.sendEvent("20502", "0004", this)
            }
            NotificationUtil.openNotificationSetting(context)
        }
        findViewById<ImageView>(R.id.close_tip_bt).setOnClickListener {
            // Although the key name mentions showing, this time is written only here on close, so
            // only closing delays the next display.
            PrefManager.instance()?.putLong(PREF_LAST_SHOW_PUSH_TIP_TIMESTAMP, System.currentTimeMillis())
            visibility = View.GONE
            //点击取消
            Property().apply {
                putString("key1", "2")
            }.run {
                Axis.getService(IHiido::class.java)?.sendEvent("20502", "0004", this)
            }

        }
    }

    fun initPush() {
        // If the bar was closed at T, it returns only when T plus 86,400,000 is strictly less than
        // now, so at exactly 24 hours it stays hidden. A missing value reads as 0, so the bar
        // shows at once while notifications are off.
        val show = !NotificationUtil.isNotificationEnabled(context)
                && (PrefManager.instance()?.getLong(PREF_LAST_SHOW_PUSH_TIP_TIMESTAMP, 0L)
                ?: 0L) + TIME_INTERVAL < System.currentTimeMillis()
        if (show) {
            Property().run {
                Axis.getService(IHiido::class.java)?.sendEvent("20502", "0003", this)
            }
        }
        // Visibility is set only here and on close, so the bar stays as inflated until initPush
        // runs.
        visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        const val PREF_LAST_SHOW_PUSH_TIP_TIMESTAMP = "pref_last_show_push_tip_timestamp"
        const val TIME_INTERVAL = 24 * 60 * 60 * 1000
    }
}
