package com.dorvarex.velsanor.login

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.AutoLoginUtil
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.activity.KickOutActivity
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.util.LoginKickOutUtil
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.withServerAnswers
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorRcs
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.service.api.ISvcService

/** The sign-in module's service: its set-up, kick-out handling and the auto-login's backend report. */
@RunWith(RobolectricTestRunner::class)
class LoginServiceTest {

    private var screen: ActivityController<FragmentActivity>? = null


    /** Set up as the launch task does, then signed in from the login screen's model. */
    private fun signIn(phone: String) {
        idleUntil(1000) { false }
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(IUserService::class.java)!!.init()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms(phone, "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
    }

    @After
    fun signOut() {
        LoginKickOutUtil.resetKickOutState()
        screen?.destroy()
        AuthFacade.logout()
    }

    /** S14: after init the service reports the sign-in and hands out the signed-in uid. */
    @Test
    fun initThenUidAndOtp() {
        signIn("13710001002")
        val service = Axis.getService(ILoginService::class.java)!!
        assertTrue(service.isLogin())
        assertEquals(13710001002L, service.getUid())
    }

    /** S13: a kick-out unicast signs the user out and opens login, which shows the kick-out notice. */
    @Test
    fun kickOutUnicastOpensLoginWithNotice() {
        signIn("13710001003")
        val app = RuntimeEnvironment.getApplication()
        val resp = VelsanorRcs.KickOutResp().apply { kickOut = 1 }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, "velsanorRcs", "kickOutUnicast", "", MessageNano.toByteArray(resp))
        }
        idleUntil { !AuthModelHolder.isLogin() }
        assertFalse(AuthModelHolder.isLogin())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent?.component?.className)
        assertEquals(ILoginService.KickOutType.Prohibition.value, intent.getIntExtra("KickOutType", 0))

        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        assertEquals(KickOutActivity::class.java.name, shadowOf(login.get()).nextStartedActivity?.component?.className)
        // The notice consumed the kick-out: a screen observing it now (as a call screen does) is
        // told "not kicked out".
        var kicked: Boolean? = null
        Axis.getService(ILoginService::class.java)!!.observeKickOutLiveData(login.get(), Observer { kicked = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, kicked)
        login.destroy()
    }

    /**
     * S13: kicked out because the account was cancelled (code 1009), the login screen's notice names
     * the account that was signed in.
     */
    @Test
    fun accountCancelNoticeNamesTheAccount() {
        // The launch creates the update service, which keeps the signed-in uid.
        Axis.getService(IUpdateService::class.java)
        signIn("13710033501")
        val app = RuntimeEnvironment.getApplication()
        SlyBus.post(KickOutEvent(13710033501L, 1009, ""))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ILoginService.KickOutType.AccountCancel.value, intent.getIntExtra("KickOutType", 0))

        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val notice = shadowOf(login.get()).nextStartedActivity
        assertTrue(notice.getStringExtra("ARGS_MSG"), notice.getStringExtra("ARGS_MSG")!!.contains("13710033501"))
        login.destroy()
    }

    /**
     * S3: the auto-login's report to the backend (loginSuccess) gets an answer with no user: the
     * account is logged out and the login screen opens in place of the top screen.
     */
    @Test
    fun failedAutoLoginReportLogsOutAndOpensLogin() {
        signIn("13710001004")
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val top = screen!!.get()
        val start = YYServiceCore.getInstance().requests.size
        // No auto-login reported yet, as a sign-out from the settings leaves it (an earlier test's
        // main screen may have reported one).
        Axis.getService(IUserService::class.java)!!.logout()
        withServerAnswers(mapOf("loginSuccess" to VelsanorUser.LoginSuccessResp())) {
            AutoLoginUtil.autoLogin(AuthModelHolder.getCurrentAccount())
            idleUntil { !AuthModelHolder.isLogin() }
        }
        assertTrue(YYServiceCore.getInstance().requests.drop(start).contains("velsanorUser/loginSuccess"))
        assertFalse(AuthModelHolder.isLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(top).nextStartedActivity?.component?.className)
        assertTrue(top.isFinishing)
    }
}
