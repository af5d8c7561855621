package com.dorvarex.velsanor.home.page.match

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.repository.UserRepository
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/**
 * H15: on the Live tab, with my profile loaded, the "live" button opens the room page without a
 * room (sid 0): the prepare page of my own broadcast. The app itself runs, so its screen stack
 * gives the page a screen to start from.
 */
@RunWith(RobolectricTestRunner::class)
class MatchRoomLiveButtonTest {

    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun signedIn() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
        AuthModelHolder.setAuthModel(AuthModelImpl)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
    }

    @After
    fun close() {
        host.pause().stop().destroy()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
        UserRepository.currentUserInfoLiveData.value = null
    }

    @Test
    fun liveButtonOpensMyOwnRoomPage() {
        // Not in a room or a call (earlier tests of this process may leave those recorded).
        DataSourceManager.clearAll()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(VelsanorUser.UserInfo().apply { uid = 42L })
        val fragment = MatchRoomFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // The button drops taps in the first 1.5 s of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        fragment.requireView().findViewById<View>(R.id.match_room_live_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, started?.component?.className)
        assertEquals(0L, (started.getSerializableExtra("vc_params") as ChatParams).sid)
    }
}
