package com.dorvarex.velsanor.im.ui.noticepermission

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.aivacom.tcduiai.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** I9: with notifications off the screen offers to turn them on and opens the app's notification settings. */
@RunWith(RobolectricTestRunner::class)
class NoticePermissionActivityTest {

    @Test
    fun notificationsOffOpenTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val screen = Robolectric.buildActivity(NoticePermissionActivity::class.java).setup()
        val activity = screen.get()
        val notice = activity.findViewById<TextView>(R.id.tv_goto_set_notice)
        assertEquals("去开启", notice.text.toString())

        // Taps within 1.5 s of the device clock's start are dropped as double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        notice.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        assertEquals(app.packageName, next.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        screen.destroy()
    }
}
