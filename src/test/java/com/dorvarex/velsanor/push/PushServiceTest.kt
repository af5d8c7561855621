/*
 * Drives the push service from Axis in two Robolectric tests. The first calls init, then posts a
 * login event on SlyBus, and reads back the bound account from PrefManager and the badge count
 * from shared preferences. The second finds the broadcast receiver the manifest registers for the
 * push message action and hands it a hand-built tapped message. It then checks which activity was
 * started and with what extra. Each test drains the main looper after its event, so work posted
 * there has run before the asserts.
 */
package com.dorvarex.velsanor.push

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.SplashActivity
import com.dorvarex.velsanor.push.api.IPushService
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import net.weltevo.runtime.WelteVo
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
        // Runs whatever the login event queued on the main looper, so the account bind is stored
        // before it is read back.
        shadowOf(Looper.getMainLooper()).idle()
        // The uid 4242 is stored as the string "4242" under the bindAccount key.
        assertEquals("4242", PrefManager.prefManager?.getString("bindAccount"))

        push.updateBadgeCount(3)
        // -1 is only the default for a missing key. The test does not idle here, so it passes only
        // if updateBadgeCount wrote 3 before returning.
        val badge = app.getSharedPreferences("SP_BADGEUTIL", Context.MODE_PRIVATE).getInt("SP_UNREAD_COUNT", -1)
        assertEquals(3, badge)
    }

    /** S21 on a Meizu phone: the push SDK hands a tapped notification to the receiver the manifest names, and its link opens through the splash. */
    @Test
    fun meizuNotificationTapOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        WelteVo.init()
        Axis.getService(IPushService::class.java)!!.init(app, R.drawable.lc)
        // single() fails unless exactly one receiver in this package answers the message action,
        // so the manifest entry is checked along with the tap path.
        val found = app.packageManager.queryBroadcastReceivers(Intent("com.meizu.flyme.push.intent.MESSAGE").setPackage(app.packageName), 0)
        // The receiver is built by reflection from the class name the manifest gives, and the cast
        // requires it to extend MzPushMessageReceiver.
        val receiver = Class.forName(found.single().activityInfo.name).newInstance() as MzPushMessageReceiver
        val msg = MzPushMessage()
        // The message is built by hand, so its private selfDefineContentString field is set by
        // reflection to the JSON holding the skiplink.
        MzPushMessage::class.java.getDeclaredField("selfDefineContentString").apply { isAccessible = true }
            .set(msg, """{"skiplink":"velsanor://Me/Setting"}""")
        receiver.onNotificationClicked(app, msg)
        shadowOf(Looper.getMainLooper()).idle()
        // This is null if nothing was started, and the component read on the next line then
        // throws.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        // The link arrives unchanged in the extra_uri extra.
        assertEquals("velsanor://Me/Setting", started.getStringExtra("extra_uri"))
    }
}
