/*
 * Runs a new account's profile completion under Robolectric. Services are set up and an SMS
 * sign-in finishes, then ConfirmInfoActivity is built with uid, gender and phone extras. The test
 * picks male, types a nickname, taps submit and waits for the page to finish. It then checks the
 * submit's requests and the next screen the page started. The controller field carries the page to
 * the @After step.
 */
package com.dorvarex.velsanor.login

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.dorvarex.velsanor.idleUntil
import java.time.Duration
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.home.MainActivity
import com.dorvarex.velsanor.login.activity.ConfirmInfoActivity
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * S11: a new user's profile page: choose male, name, submit; the registration goes to the backend
 * (loginSuccess) and, answered, the main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmInfoTest {

    private var page: ActivityController<ConfirmInfoActivity>? = null


    @After
    fun signOut() {
        // The field is still null if the test stopped before the page was built, so the safe call
        // skips destroy then; logout still runs.
        page?.destroy()
        AuthFacade.logout()
    }

    @Test
    fun submittedProfileIsRegisteredAndHomeOpens() {
        idleUntil(1000) { false }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(IUserService::class.java)!!.init()
        // The login service gets the same app id, 1, that was just set on the service config.
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710001005", "1234")
        idleUntil { AuthModelHolder.isLogin() }

        // As ILoginService.toConfirmInfoActivity opens it for the new account.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmInfoActivity::class.java)
            .putExtra("uid", AuthModelHolder.getUid()).putExtra("gender", 0).putExtra("phoneNumber", "13710001005")
        page = Robolectric.buildActivity(ConfirmInfoActivity::class.java, intent).setup()
        val confirm = page!!.get()
        confirm.findViewById<TextView>(R.id.tv_male).performClick()
        confirm.findViewById<EditText>(R.id.et_nickname).setText("Tester")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Requests are counted before the tap, so drop(start) at the check sees only what the
        // submit sent.
        val start = YYServiceCore.getInstance().requests.size
        confirm.findViewById<TextView>(R.id.tv_jump_home).performClick()
        // The wait ends once the page is finishing, so the final assertion holds unless the wait
        // itself timed out.
        idleUntil { confirm.isFinishing }

        assertTrue(YYServiceCore.getInstance().requests.drop(start).contains("velsanorUser/loginSuccess"))
        // nextStartedActivity takes the intent off the shadow's queue, so it can be read once.
        assertEquals(MainActivity::class.java.name, shadowOf(confirm).nextStartedActivity?.component?.className)
        assertTrue(confirm.isFinishing)
    }
}
