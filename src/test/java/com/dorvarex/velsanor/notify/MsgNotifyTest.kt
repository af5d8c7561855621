/*
 * Covers two services looked up through Axis. The message service's alert must not vibrate while
 * signed out, then must vibrate in a fixed pattern once a user signs in by SMS. The notification
 * service is checked against the notification manager's enabled flag and against the settings
 * intent it starts. Each test ends with AuthFacade.logout, so the sign-in does not carry over into
 * later tests.
 */
package com.dorvarex.velsanor.notify

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.ILoginService
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.msg.api.IMsgService
import com.dorvarex.velsanor.push.api.INotificationService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/** New-message alerts and the notification permission. */
@RunWith(RobolectricTestRunner::class)
class MsgNotifyTest {


    @After
    fun signOut() {
        AuthFacade.logout()
    }

    /** S23: a new message vibrates the phone for a signed-in user (sound and vibrate on by default). */
    @Test
    fun newMessageVibratesWhenSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        val msg = Axis.getService(IMsgService::class.java)!!
        msg.notifyUser()
        assertFalse(vibrator.isVibrating)

        // The condition never holds, so this just runs the looper for the whole timeout of 1000
        // before the room and login steps.
        idleUntil(1000) { false }
        // In no room: an earlier test of this JVM may have left one open; exit it as the room does.
        val rooms = Axis.getService(IBlinddate::class.java)!!
        if (rooms.hasJoinRoom()) DataSourceManager.getDataSource(IRoomLinkDS::class.java)!!.exitRoom(0L, false)
        idleUntil { !rooms.hasJoinRoom() }
        // The login service is set up with app id 1 before the SMS login. The test then waits
        // until the auth holder reports a login before notifying again.
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710001006", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        msg.notifyUser()
        // The vibrator shadow keeps the pattern last asked for; here that is four values of 100.
        assertArrayEquals(longArrayOf(100, 100, 100, 100), vibrator.pattern)
    }

    /** S22: notifications turned off are reported, and asking opens the app's notification settings. */
    @Test
    fun disabledNotificationsOpenTheSettingsPage() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are turned off on the manager's shadow first, so checkNotificationEnable
        // reads false before the permission is requested.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val service = Axis.getService(INotificationService::class.java)!!
        assertFalse(service.checkNotificationEnable())
        service.requestNotificationPermission()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Turned back on to show the check follows the manager's flag both ways; this also leaves
        // notifications enabled for later tests.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(true)
        assertTrue(service.checkNotificationEnable())
    }
}
