/*
 * Checks that an accost first asks velsanorNotice/strikeUpPermissionCheck, and that an empty
 * answer ends in onDataNotAvailable with code 0. Before each test, the app context, a signed-in
 * account with uid 42 and app id 1 are set. After each test, the account is replaced by uid 0.
 * Requests are read through sent(), which skips those already logged when the test instance was
 * built.
 */
package com.dorvarex.velsanor.profile

import android.os.Looper
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.FindYouUserPromote
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * H33: an accost asks velsanorNotice whether this user may be greeted; an answer that holds no
 * greeting config tells the caller it can't be sent (code 0) and no message goes out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccostTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    /**
     * JUnit builds a new instance per test, so start is read afresh each time and drop(start)
     * leaves only this test's entries.
     */
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @After
    fun signOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    @Test
    fun accostAsksPermissionAndStopsWithoutConfig() {
        // Stays null if neither callback runs, so the final assertEquals(0, failedWith) fails in
        // that case too.
        var failedWith: Int? = null
        val to = VelsanorUser.UserInfo().apply { uid = 9001L }
        // The answer is a StrikeUpPermissionCheckResp with no fields set, so it carries no
        // greeting config.
        withServerAnswers(mapOf("strikeUpPermissionCheck" to FindYouUserPromote.StrikeUpPermissionCheckResp())) {
            Axis.getService(IUserService::class.java)!!.accostReq(null, to, 1, object : IDataCallback<Boolean> {
                override fun onDataLoaded(result: Boolean) {
                    // Any success call fails the test at once.
                    throw AssertionError("sent without a config")
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    failedWith = errorCode
                }
            })
            // Idles inside the block so callbacks posted to the main looper run while the answer
            // is still in force.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(sent().contains("velsanorNotice/strikeUpPermissionCheck"))
        assertEquals(0, failedWith)
    }
}
