/*
 * Shows a bar that prompts the user to enable push notifications; it starts hidden and only
 * upDataStatus reveals it. The close button stores the close time in preferences, and upDataStatus
 * keeps the bar hidden for 24 hours after that. Past that window, the bar appears only when the
 * permission check or the notification-enabled check fails. The go-to-settings button opens
 * NoticePermissionActivity and logs an event.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ui.noticepermission.NoticePermissionActivity
import com.dorvarex.velsanor.im.util.NotificationUtil
import com.yy.simpleui.floatwindow.PermissionUtil
import tv.athena.core.axis.Axis
import tv.athena.util.pref.PrefManager

/**
 * 打开推送权限提醒
 */
class NoticePermissionTipBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * 24 hours in milliseconds is 86,400,000. It fits in an Int and is widened when compared
         * with the Long time difference.
         */
        private const val lastCloseLimit = 24 * 60 * 60 * 1000
        private const val SpLastCloseNoticePermission = "lastCloseNoticePermission"
    }

    init {
        LayoutInflater.from(context).inflate(2131427613, this)
        visibility = View.GONE
        findViewById<TextView>(R.id.tv_goto_set).noDoubleClick {
            NoticePermissionActivity.start(context)
            Axis.getService(IHiido::class.java)?.sendEvent("56001", "0001")
        }
        findViewById<ImageView>(R.id.iv_close).noDoubleClick {
            PrefManager.instance()?.putLong(
                SpLastCloseNoticePermission,
                System.currentTimeMillis()
            )
            visibility = GONE
        }
    }

    /**
     * 更新开关
     */
    fun upDataStatus(context: Context) {
        val lastCloseTime =
            PrefManager.instance()?.getLong(SpLastCloseNoticePermission, 0L) ?: 0L
        // A missing preference reads as 0, so the difference is large and the bar is eligible.
        // Closed at T and checked at T plus 23 hours gives 82,800,000, which is below the limit,
        // so the bar stays hidden.
        if ((System.currentTimeMillis() - lastCloseTime) < lastCloseLimit) {
            visibility = GONE
            return
        }
        if (hasNotifyPermission(context) && NotificationUtil.isNotificationEnabled(context)) {
            visibility = GONE
        } else {
            // The event is logged on every call that shows the bar, not once per close.
            Axis.getService(IHiido::class.java)?.sendEvent("56001", "0004")
            visibility = VISIBLE
        }
    }

    private fun hasNotifyPermission(context: Context): Boolean {
        // Below API 23 this returns true, which leaves the decision to
        // NotificationUtil.isNotificationEnabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.hasPermission(context)
        } else {
            true
        }
    }


}
