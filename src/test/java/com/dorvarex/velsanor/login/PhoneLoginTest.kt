package com.dorvarex.velsanor.login

import android.Manifest
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import com.dorvarex.velsanor.idleUntil
import java.time.Duration
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.login.activity.ConfirmInfoActivity
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import androidx.lifecycle.ViewModelProvider
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder

/** S5 / S6 / S7: on the login screen, accept the terms, choose phone, request a code and log in with it. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    private var controller: ActivityController<LoginActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        AuthFacade.logout()
        PrivacyDialog.agreePrivacy = false
        PrivacyDialog.isShown = false
    }

    /**
     * The login page's controls show when it opens: each measures more than 0x0, the phone
     * button (no picture) shows its word, and the terms box looks different once ticked. (The QQ
     * button is left out: the page hides it while VerifyUiConfig.enabled is false.)
     */
    @Test
    fun loginPageControlsShow() {
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller!!.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        for (id in listOf(R.id.img_wechat, R.id.tv_phone, R.id.cb_eula, R.id.img_password)) {
            val view = login.findViewById<View>(id)
            assertTrue(login.resources.getResourceEntryName(id), view.width > 0 && view.height > 0)
        }
        val phone = login.findViewById<ViewGroup>(R.id.tv_phone)
        assertEquals(login.getString(R.string.login_phone_login), (phone.getChildAt(0) as TextView).text.toString())
        val box = login.findViewById<ImageView>(R.id.cb_eula)
        val unticked = (box.drawable.current as GradientDrawable).color?.defaultColor
        box.performClick()
        assertTrue(box.isSelected)
        assertNotEquals(unticked, (box.drawable.current as GradientDrawable).color?.defaultColor)
    }

    /**
     * The phone page's Login button, terms text and password-login link show their words (more than 0 wide).
     * At 1080x1920 the phone and code inputs span their row and show what to type; the terms tip starts hidden.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun phonePageControlsShowTheirWords() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller!!.get()
        login.findViewById<ImageView>(R.id.cb_eula).performClick()
        login.findViewById<View>(R.id.tv_phone).performClick()
        idleUntil { (login.findViewById<TextView?>(R.id.btn_login)?.width ?: 0) > 0 }
        assertEquals(login.getString(R.string.login_fragment_phone_login_login), login.findViewById<TextView>(R.id.btn_login).text.toString())
        for (id in listOf(R.id.btn_login, R.id.tv_agree, R.id.tv_password)) {
            assertTrue(login.resources.getResourceEntryName(id), login.findViewById<View>(id).width > 0)
        }
        for ((id, hint) in listOf(R.id.et_phone to R.string.login_fragment_phone_login_phone_hint, R.id.et_sms to R.string.login_fragment_phone_login_sms_hint)) {
            val input = login.findViewById<EditText>(id)
            assertEquals((input.parent as View).width, input.width)
            assertEquals(login.getString(hint), input.hint.toString())
        }
        assertFalse(login.findViewById<View>(R.id.ll_privacy_tips).isShown)
    }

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

    /**
     * S7: the screen's own checks. A number that is not 11-12 digits asks for no SMS code (the
     * "wrong number" snackbar, type 5, instead); with the code field empty the login button stays
     * disabled, and a tap that still reaches it is refused by the sign-in core before anything is
     * sent ("smsCode is empty"): no uid.
     */
    @Test
    fun wrongNumberAsksNoCodeAndEmptyCodeDoesNotLogIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller!!.get()
        login.findViewById<ImageView>(R.id.cb_eula).performClick()
        login.findViewById<View>(R.id.tv_phone).performClick()
        idleUntil { login.findViewById<EditText?>(R.id.et_phone) != null }
        val model = ViewModelProvider(login).get(LoginViewModel::class.java)
        val start = YYServiceCore.getInstance().getRequests().size
        fun sent() = YYServiceCore.getInstance().getRequests().drop(start)

        login.findViewById<EditText>(R.id.et_phone).setText("1371003300")
        login.findViewById<TextView>(R.id.btn_request_sms).performClick()
        idleUntil(1000) { false }
        assertEquals(5, model.snackbarLiveData.value?.type)
        assertFalse(sent().any { it.endsWith("/LoginSendSms") })

        login.findViewById<EditText>(R.id.et_phone).setText("13710033001")
        login.findViewById<TextView>(R.id.btn_request_sms).performClick()
        idleUntil { sent().any { it.endsWith("/LoginSendSms") } }
        assertTrue(sent().any { it.endsWith("/LoginSendSms") })
        login.findViewById<ImageView>(R.id.iv_privacy).performClick()
        val loginButton = login.findViewById<TextView>(R.id.btn_login)
        assertFalse(loginButton.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        loginButton.performClick()
        idleUntil(1000) { false }
        assertEquals("smsCode is empty", model.authFailLiveData.value?.description)
        assertFalse(sent().any { it.endsWith("/LoginBySms") })
        assertEquals(0L, AuthModelHolder.getUid())
    }
}
