package com.dorvarex.velsanor.push

import android.content.Context
import android.os.Looper
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.push.api.IPushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.util.RuntimeInfo
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.util.pref.PrefManager

/** S20 / P7: push init (as the splash runs it), then a login binds the push account and the icon badge takes a count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushServiceTest {

    @Test
    fun initThenLoginBindsAccountAndBadgeCounts() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        val push = Axis.getService(IPushService::class.java)
        assertNotNull(push)
        push!!.init(app, R.drawable.lc)

        SlyBus.post(LoginSuccessEvent(AuthAccount.AuthAccountBuilder().setUid(4242L).build()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4242", PrefManager.prefManager?.getString("bindAccount"))

        push.updateBadgeCount(3)
        val badge = app.getSharedPreferences("SP_BADGEUTIL", Context.MODE_PRIVATE).getInt("SP_UNREAD_COUNT", -1)
        assertEquals(3, badge)
    }
}
