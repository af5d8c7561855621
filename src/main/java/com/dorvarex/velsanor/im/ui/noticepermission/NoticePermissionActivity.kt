/*
 * Shows whether notification and overlay (float window) permissions are granted, and sends the
 * user to the matching system screen to grant them. onResume re-reads both states each time the
 * screen is shown, including on return from settings. It stores them in noticeEnabled and
 * floatEnabled and restyles the two buttons to match. The click handlers set up in onCreate read
 * those flags, so a tap on a row whose permission is already granted does nothing. Each accepted
 * tap also sends a statistics event through the IHiido service when that service is available.
 */
package com.dorvarex.velsanor.im.ui.noticepermission

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.util.NotificationUtil
import com.yy.simpleui.floatwindow.FloatActivity
import com.yy.simpleui.floatwindow.Miui
import com.yy.simpleui.floatwindow.PermissionListener
import com.yy.simpleui.floatwindow.PermissionUtil
import kotlinx.android.synthetic.main.activity_notice_permission.*
import tv.athena.core.axis.Axis

class NoticePermissionActivity : BaseActivity(), PermissionListener {

    /**
     * Set only in onResume, so they reflect the state at the last time the screen was shown, not
     * live system state.
     */
    private var noticeEnabled = false
    private var floatEnabled = false

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, NoticePermissionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427589)
        // Opens notification settings only when the last onResume found notifications off; the
        // event is sent after the settings request is made.
        tv_goto_set_notice.noDoubleClick {
            if (!noticeEnabled) {
                NotificationUtil.openNotificationSetting(this)
                Axis.getService(IHiido::class.java)?.sendEvent("56001", "0002")
            }
        }
        tv_goto_set_float.noDoubleClick {
            if (!floatEnabled) {
                requestPermissionByVersion()
                Axis.getService(IHiido::class.java)?.sendEvent("56001", "0003")
            }
        }
        iv_back.noDoubleClick {
            finish()
        }
    }

    override fun onResume() {
        // Both rows use the same two text, color and background sets, chosen only by the flag just
        // read, so returning from settings refreshes them without any listener callback.
        super.onResume()
        //是否开启悬浮窗权限
        floatEnabled = hasFloatPermission(this)
        if (floatEnabled) {
            tv_goto_set_float.text = "已开启"
            tv_goto_set_float.setTextColor(Color.parseColor("#999999"))
            tv_goto_set_float.setBackgroundResource(2131166726)
        } else {
            tv_goto_set_float.text = "去开启"
            tv_goto_set_float.setTextColor(Color.parseColor("#ffffff"))
            tv_goto_set_float.setBackgroundResource(2131166746)
        }

        //是否开启通知权限
        noticeEnabled = NotificationUtil.isNotificationEnabled(this)
        if (noticeEnabled) {
            tv_goto_set_notice.text = "已开启"
            tv_goto_set_notice.setTextColor(Color.parseColor("#999999"))
            tv_goto_set_notice.setBackgroundResource(2131166726)
        } else {
            tv_goto_set_notice.text = "去开启"
            tv_goto_set_notice.setTextColor(Color.parseColor("#ffffff"))
            tv_goto_set_notice.setBackgroundResource(2131166746)
        }

    }

    /**
     * Below Android M the overlay permission is taken as granted without any check; from M on the
     * answer comes from PermissionUtil.
     */
    private fun hasFloatPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PermissionUtil.hasPermission(context) else true
    }


    //请求悬浮窗权限
    private fun requestPermissionByVersion() {
        // On Android M and later the request goes through FloatActivity, with this activity as
        // both context and listener. Below M a request is made only on a MIUI ROM; otherwise the
        // tap has no effect beyond the statistics event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            FloatActivity.request(this, this)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FloatActivity.request(this, this)
        } else {
            if (Miui.rom())
                Miui.req(this, this)
        }
    }

    override fun onSuccess() {

    }

    override fun onFail() {

    }
}
