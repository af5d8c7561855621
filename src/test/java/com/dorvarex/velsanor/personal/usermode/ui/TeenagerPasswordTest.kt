/*
 * Drives the teenager-mode PIN screens as a user would, typing each PIN into whichever fragment
 * fills cl_content and then idling the main looper. withServerAnswers intercepts backend calls;
 * its handler records the youthMode of every saveYouthMode request and answers null. The first
 * test types a first PIN, a mismatch, then the match, and then closes the mode on
 * CloseTeenagerModeActivity. It checks UserModeManager, its live data, the activity result and the
 * recorded requests in that order. The second test recreates the activity mid-flow to check that
 * the confirm page is restored.
 */
package com.dorvarex.velsanor.personal.usermode.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.PinEntryEditText
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.personal.usermode.UserModeManager
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * M11: setting the teenager-mode PIN takes it twice; a second entry that differs is refused, a
 * matching one turns the mode on at the server and keeps the PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TeenagerPasswordTest {

    /**
     * The first test signs in as uid 4711; an account built without a uid replaces it so later
     * tests start signed out.
     */
    @After
    fun signedOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /** A second entry that differs is refused; turning the mode on and then off tells the server, and publishes, the new state and the PIN. */
    @Test
    fun pinMustBeEnteredTwiceAlike() {
        // App context, account, auth model and app id are all set before the screen sends anything
        // to the server.
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(4711L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // Filled in send order by the handler and checked only after the answers block has closed.
        val sent = mutableListOf<VelsanorUser.YouthMode>()
        withServerAnswers({ request ->
            if (request.mFuncName == "saveYouthMode") sent += VelsanorUser.SaveYouthModeReq.parseFrom(request.mRequestData).youthMode
            null
        }) {
            val intent = Intent(app, SettingPasswordActivity::class.java).putExtra("extra_password_mode", 1)
            val screen = Robolectric.buildActivity(SettingPasswordActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            // The first entry swaps the content to ConfirmPasswordFragment; that page takes the
            // second entry.
            enter(screen, "1234")
            assertTrue(screen.supportFragmentManager.findFragmentById(R.id.cl_content) is ConfirmPasswordFragment)
            // 4321 differs from 1234, so the entry is refused with the toast for string 2131691759
            // and the mode stays off.
            enter(screen, "4321")
            assertEquals(screen.getString(2131691759), ShadowToast.getTextOfLatestToast())
            assertFalse(UserModeManager.getInstance().isYouthModeOn())

            // Still on the confirm page after the refusal, so 1234 now matches the first entry.
            enter(screen, "1234")
            assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/saveYouthMode"))
            assertTrue(UserModeManager.getInstance().isYouthModeOn())
            assertTrue(UserModeManager.getInstance().checkYouthModePassword("1234"))
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertTrue(screen.isFinishing)
            val on = UserModeManager.getInstance().youthModeLiveData.value!!
            assertTrue(on.isOpen)
            assertEquals("1234", on.password)

            // Typing the PIN alone, with no button click, is enough for the close screen to
            // publish the off state.
            val close = Robolectric.buildActivity(CloseTeenagerModeActivity::class.java).setup().get()
            close.findViewById<PinEntryEditText>(R.id.et_password).setText("1234")
            shadowOf(Looper.getMainLooper()).idle()
            val off = UserModeManager.getInstance().youthModeLiveData.value!!
            assertFalse(off.isOpen)
            assertEquals("1234", off.password)
        }
        // There are exactly two saves, on and then off, and both carry the PIN 1234.
        assertEquals(listOf(true, false), sent.map { it.isOpen })
        assertEquals(listOf("1234", "1234"), sent.map { it.password })
    }

    /** Turned while the PIN's second entry is asked, the screen still asks it. */
    @Test
    fun turnedScreenStaysOnTheSecondEntry() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val intent = Intent(app, SettingPasswordActivity::class.java).putExtra("extra_password_mode", 1)
        val controller = Robolectric.buildActivity(SettingPasswordActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        enter(controller.get(), "1234")

        // recreate() destroys and rebuilds the activity as on a configuration change; the restored
        // content must still be the confirm page.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.cl_content) is ConfirmPasswordFragment)
        controller.destroy()
    }

    /**
     * Looks up the fragment currently in cl_content, so the same helper serves the first and the
     * confirm page; !! fails the test if none is there.
     */
    private fun enter(screen: SettingPasswordActivity, pin: String) {
        val page = screen.supportFragmentManager.findFragmentById(R.id.cl_content)!!
        page.requireView().findViewById<PinEntryEditText>(R.id.et_password).setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
