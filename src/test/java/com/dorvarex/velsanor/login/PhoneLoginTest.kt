package com.dorvarex.velsanor.login

import android.Manifest
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.dorvarex.velsanor.idleUntil
import java.time.Duration
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.login.activity.ConfirmInfoActivity
import com.dorvarex.velsanor.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthModelHolder

/** S5 / S6 / S7: on the login screen, accept the terms, choose phone, request a code and log in with it. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {


    @Test
    fun phoneAndSmsCodeLogIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<ImageView>(R.id.cb_eula).performClick()
        login.findViewById<View>(R.id.tv_phone).performClick()
        idleUntil { login.findViewById<EditText?>(R.id.et_phone) != null }

        login.findViewById<EditText>(R.id.et_phone).setText("13912345678")
        login.findViewById<TextView>(R.id.btn_request_sms).performClick()
        login.findViewById<EditText>(R.id.et_sms).setText("1234")
        login.findViewById<ImageView>(R.id.iv_privacy).performClick()
        // The login button ignores taps closer than 1.5 s (of the device clock) to the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        login.findViewById<TextView>(R.id.btn_login).performClick()

        val started = shadowOf(login)
        idleUntil { AuthModelHolder.getUid() != 0L && started.peekNextStartedActivity() != null }
        // The stand-in signs the number in as uid 13912345678, a new user: profile completion next.
        assertEquals(13912345678L, AuthModelHolder.getUid())
        assertEquals(ConfirmInfoActivity::class.java.name, started.nextStartedActivity?.component?.className)
    }
}
