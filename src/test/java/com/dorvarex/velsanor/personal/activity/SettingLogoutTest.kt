package com.dorvarex.velsanor.personal.activity

import android.os.Looper
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.idleUntil
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.im.data.db.IMDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/** M4: confirming log out on the settings page signs the account out, closes its IM and opens the login screen. */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {


    private var settings: ActivityController<SettingActivity>? = null

    @After
    fun close() {
        settings?.destroy()
        AuthFacade.logout()
    }

    @Test
    fun logoutSignsOutAndOpensLogin() {
        idleUntil(1000) { false }
        // A room another test of this process entered is left first, as the room's exit does:
        // with a media room joined, log out waits for the channel to be left.
        DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.exitRoom(0L, false)
        idleUntil { Axis.getService(IVideoChatService::class.java)?.hasJoinMediaRoom() != true }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710002001", "1234")
        // Another test's account may still be current: wait for this number's own sign-in.
        idleUntil { AuthModelHolder.getUid() == 13710002001L }
        assertEquals(13710002001L, AuthModelHolder.getUid())

        val imDatabase = IMDatabase.getInstance()
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val page = settings!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        // Log out shows its word.
        val logout = page.findViewById<TextView>(R.id.tv_logout)
        assertEquals(page.getString(R.string.activity_setting_logout), logout.text.toString())
        assertTrue(logout.width > 0)
        logout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = page.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        confirm.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AuthModelHolder.isLogin())
        // The next account opens an IM database of its own.
        assertNotSame(imDatabase, IMDatabase.getInstance())
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }
}
