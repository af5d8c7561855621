package com.dorvarex.velsanor.profile

import android.os.Looper
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * H20 / H22: IUserService.toProfile opens the profile page for a uid, which asks for that user's
 * info; a follow from it is checked and sent, and the follow state the code sets is published.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFollowTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)


    private var profile: ActivityController<ProfileActivity>? = null

    @After
    fun signOut() {
        profile?.pause()?.stop()?.destroy()
        AuthFacade.logout()
    }

    /** Signed in, then the profile of target opened as IUserService.toProfile starts it. */
    private fun openProfile(target: Long): ProfileActivity {
        idleUntil(1000) { false }
        // The backend channel, started as the launch task does.
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000012", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())

        Axis.getService(IUserService::class.java)!!.toProfile(target, "test")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(started)
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        assertEquals(target, started.getLongExtra("KEY_UID", 0))
        profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup()
        idleUntil(1000) { false }
        return profile!!.get()
    }

    @Test
    fun profileOpensForUidAndFollowSendsTheFollow() {
        val target = 777001L
        val page = openProfile(target)
        val first = sent()
        assertTrue(first.toString(), first.any { it.startsWith("velsanorUser/") })

        // The follow the page sends (as after its unblock prompt): checked, then sent, then shown.
        var followed: Boolean? = null
        Axis.getService(IFollowService::class.java)!!.follow(true, target, page, 0L, object : IDataCallback<Boolean> {
            override fun onDataLoaded(result: Boolean) {
                followed = result
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                throw AssertionError("failed: $errorCode $desc")
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val after = sent()
        assertTrue(after.toString(), after.contains("velsanorNotice/followEventCheck"))
        assertTrue(after.toString(), after.contains("spfRelationshipChain/opeFollowRelationship"))
        assertEquals(true, followed)
        assertEquals(Pair(target, true), Axis.getService(IFollowService::class.java)!!.getFollowStatusChangeData().value)
    }
}
