package com.dorvarex.velsanor.home.page.match

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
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
 * none come back, so the list shows only its footer. A pull-up at the end of a full page (16 rooms)
 * asks for the next page, whose rooms follow.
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
        // As the app's Application does: the room cards size their covers from it.
        ContextHolder.init(app)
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

    private fun rooms(sids: LongRange) = VelsanorLiveplay.GetRoomListV2Resp().apply {
        roomInfoList = sids.map { VelsanorLiveplay.RoomInfoV2().apply { sid = it; title = "room $it" } }.toTypedArray()
    }

    /** On a phone's height: the page's other views leave the room list 64 px of Robolectric's default 470 dp. */
    @Test
    @Config(qualifiers = "h800dp")
    fun pullUpAtTheListsEndShowsTheNextPage() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The screen's density, as the app's first screen sets it: the room cards size by it.
        ScreenUtil2.init(host!!.get())
        val fragment = MatchRoomFragment()
        val shown = { (fragment.requireView().findViewById<RecyclerView>(R.id.match_room_recycler_view).adapter as BaseRoomListAdapter)
            .data.filterIsInstance<MatchRoomItem>().map { it.room!!.sid } }
        withServerAnswers(mapOf("getRoomListV2" to rooms(1L..16L))) {
            host!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idleUntil { shown().size == 16 }
        }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.match_room_recycler_view)
        withServerAnswers(mapOf("getRoomListV2" to rooms(17L..18L))) {
            repeat(10) { if (shown().size == 16) dragUp(list.parent as View) }
            idleUntil { shown().size > 16 }
        }
        assertEquals((1L..18L).toList(), shown())
    }

    /** A next page that repeats a room already shown and holds the user's own room adds only its new rooms. */
    @Test
    @Config(qualifiers = "h800dp")
    fun nextPageSkipsShownRoomsAndOwnRoom() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ScreenUtil2.init(host!!.get())
        val fragment = MatchRoomFragment()
        val shown = { (fragment.requireView().findViewById<RecyclerView>(R.id.match_room_recycler_view).adapter as BaseRoomListAdapter)
            .data.filterIsInstance<MatchRoomItem>().map { it.room!!.sid } }
        withServerAnswers(mapOf("getRoomListV2" to rooms(1L..16L))) {
            host!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idleUntil { shown().size == 16 }
        }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.match_room_recycler_view)
        val next = rooms(16L..17L).apply {
            roomInfoList += VelsanorLiveplay.RoomInfoV2().apply { sid = 99L; title = "my room"; hostUser = VelsanorUser.UserInfo().apply { uid = 42L } }
        }
        withServerAnswers(mapOf("getRoomListV2" to next)) {
            repeat(10) { if (shown().size == 16) dragUp(list.parent as View) }
            idleUntil { shown().size > 16 }
        }
        assertEquals((1L..17L).toList(), shown())
    }
}
