package com.dorvarex.velsanor.repository

import android.os.Looper
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * H34: a sign-in reloads the account's bind infos and starts the presence heartbeat; the automatic
 * sign-in report (loginSuccess) answers its caller.
 */
@RunWith(RobolectricTestRunner::class)
class LoginSyncTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)


    @After
    fun signOut() {
        AuthFacade.logout()
    }

    @Test
    fun signInSendsLoginSuccessBindInfosAndHeartbeat() {
        idleUntil(1000) { false }
        // The backend channel, started as the launch task does.
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // The user service and the sign-in module, set up as the launch tasks do.
        Axis.getService(IUserService::class.java)!!.init()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000013", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        // The main screen reports an automatic sign-in to the backend this way (none reported yet, as
        // a sign-out from the settings leaves it).
        Axis.getService(IUserService::class.java)!!.logout()
        var answered: VelsanorUser.UserInfo? = null
        Axis.getService(IUserService::class.java)!!.autoLoginSuccess(object : IDataCallback<VelsanorUser.UserInfo> {
            override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                answered = result
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                throw AssertionError("failed with $errorCode")
            }
        }, 0)
        idleUntil { sent().contains("velsanorUser/userHeartbeat") && answered != null }
        // The stand-in's empty answer holds a user, present and empty: the caller hears it and the
        // auto-login stays done.
        assertNotNull(answered)
        assertTrue(Axis.getService(IUserService::class.java)!!.hasInvokeAutoLogin())

        assertTrue(sent().toString(), sent().contains("velsanorUser/loginSuccess"))
        assertTrue(sent().toString(), sent().contains("velsanorUser/getUserBindInfos"))
        assertTrue(sent().toString(), sent().contains("velsanorUser/userHeartbeat"))
    }
}
