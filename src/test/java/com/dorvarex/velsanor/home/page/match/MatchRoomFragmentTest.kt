package com.dorvarex.velsanor.home.page.match

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * H14: the Live tab, opened signed in, asks velsanorLivePlay for its banner and first room page;
 * none come back, so the list shows only its footer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MatchRoomFragmentTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)

    private var host: ActivityController<FragmentActivity>? = null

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
    fun close() {
        host?.pause()?.stop()?.destroy()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    @Test
    fun liveTabAsksBannerAndRoomList() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = MatchRoomFragment()
        host!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val first = sent()
        assertTrue(first.toString(), first.contains("velsanorLivePlay/getBannerList"))
        assertTrue(first.toString(), first.contains("velsanorLivePlay/getRoomListV2"))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.match_room_recycler_view)
        // No rooms: the list holds only its footer row.
        assertTrue((list.adapter as BaseRoomListAdapter).data.single() is MatchFooterItem)
    }
}
