package com.duowan.voice.shortvideo

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.repository.UserRepository
import com.duowan.voice.shortvideo.list.ShortVideoListFragment
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * V1: the short-video tab of a signed-in woman shows the video list (the A/B flag's default) under
 * the long status view of her own video, and asks the server for videos and her video's status.
 */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTabTest {

    @Before
    fun startChannel() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    private var host: ActivityController<FragmentActivity>? = null

    /** Closed, signed out, with no profile, as the other tests of this process expect. */
    @After
    fun signOut() {
        host?.destroy()
        AuthFacade.logout()
        UserRepository.currentUserInfoLiveData.value = null
    }

    @Test
    fun tabShowsTheListAndMyVideoStatus() {
        // The app's start-up work runs to its end first (it may sign a previous account in again).
        idleUntil(1000) { false }
        // The sign-in module, set up as the launch task does once the user has agreed to the terms.
        Axis.getService(ILoginService::class.java)!!.init(1L)
        // Signed in from the login screen, whose model takes the sign-in's events.
        LoginViewModel().loginWithSms("13700000002", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        // The profile the server would give for her (its stand-in answers with an empty one).
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(
            VelsanorUser.UserInfo().apply { uid = AuthModelHolder.getUid(); gender = 0 })

        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host!!.get()
        val tab = Axis.getService(IShortVideo::class.java)!!.getShortVideoFragment().getFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idleUntil(1000) { false }

        assertTrue(tab.childFragmentManager.fragments.single() is ShortVideoListFragment)
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.msv_list).visibility)
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.msv_play).visibility)
        val requests = YYServiceCore.getInstance().requests
        assertTrue(requests.toString(), requests.contains("velsanorLivePlay/queryVideos"))
        assertTrue(requests.toString(), requests.any { it.endsWith("/getMyVideoStatus") })
    }
}
