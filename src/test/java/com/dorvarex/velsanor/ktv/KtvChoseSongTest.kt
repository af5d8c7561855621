package com.dorvarex.velsanor.ktv

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.overlaps
import com.dorvarex.velsanor.screenSizesOf
import com.dorvarex.velsanor.takesTouch
import com.dorvarex.velsanor.tap
import com.dorvarex.velsanor.withServerAnswers
import com.findyou.proto.nano.KtvPlayCenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorvarex.velsanor.httpAsAtLaunch
import com.dorvarex.velsanor.ktv.fragment.AlreadyChoseFragment
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.duowan.voice.commoncomponent.music.IMusicDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.utils.KtvServiceManager
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
 * V7, L31: KTV: the module installs (its licence request is answered without a key, so the licence stays
 * unset), a KTV room loads the player area, and "I want to sing" opens the song dialog, whose
 * song list and chosen list are asked from ktvPlayCenter; the empty chosen list shows its empty page. A
 * pull-up at the end of the chosen list asks for its next page, whose songs follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KtvChoseSongTest {

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    private var roomScreen: ActivityController<LiveRoomActivity>? = null

    /** The room and the account are process-wide: later tests start outside a room, signed out. */
    @After
    fun leave() {
        roomScreen?.pause()?.stop()?.destroy()
        DataSourceManager.clearAll()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /** The KTV room 1234, opened as an IM invite opens it, on a screen whose sizes the app knows. */
    private fun openKtvRoom(): LiveRoomActivity {
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_KTV)
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java)
            .putExtra("vc_params", params)
        roomScreen = Robolectric.buildActivity(LiveRoomActivity::class.java, intent)
        screenSizesOf(roomScreen!!.get())
        roomScreen!!.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return roomScreen!!.get()
    }

    @Test
    fun wantToSingOpensTheSongLists() {
        KtvServiceManager.install(RuntimeEnvironment.getApplication())
        assertTrue(YYServiceCore.getInstance().requests.contains("ktvPlayCenter/getKtvLicense"))

        val activity = openKtvRoom()

        activity.findViewById<View>(R.id.tv_wantChoseSong).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("ChoseMusicInteractiveDialog")!!
        assertTrue(dialog.isAdded)
        val requests = YYServiceCore.getInstance().requests
        assertTrue(requests.toString(), requests.contains("ktvPlayCenter/queryKtvMusicList"))
        assertTrue(requests.toString(), requests.contains("ktvPlayCenter/getOnDemandMusicList"))
        // No song is chosen yet: the chosen list shows its empty page.
        val chosen = dialog.childFragmentManager.fragments.filterIsInstance<AlreadyChoseFragment>().single()
        assertEquals(View.VISIBLE, chosen.requireView().findViewById<View>(R.id.view_ktvEmptyList).visibility)
    }

    private fun chosen(ids: IntRange) = KtvPlayCenter.GetOnDemandMusicListResp().apply {
        info = ids.map { KtvPlayCenter.ChoseMusicInfo().apply { musicId = "m$it"; musicName = "song $it"; orderInfo = KtvPlayCenter.OrderInfo() } }.toTypedArray()
    }

    @Test
    fun pullUpAtTheChosenListsEndShowsTheNextPage() {
        KtvServiceManager.install(RuntimeEnvironment.getApplication())
        val activity = openKtvRoom()
        val list = withServerAnswers(mapOf("getOnDemandMusicList" to chosen(1..12))) {
            activity.findViewById<View>(R.id.tv_wantChoseSong).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("ChoseMusicInteractiveDialog")!!
            dialog.childFragmentManager.fragments.filterIsInstance<AlreadyChoseFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.rv_musicDetail).also { idleUntil { it.adapter!!.itemCount == 12 } }
        }
        withServerAnswers(mapOf("getOnDemandMusicList" to chosen(13..14))) {
            // The answer comes from the request thread: each drag waits for it.
            repeat(10) { if (list.adapter!!.itemCount == 12) { dragUp(list.parent as View); idleUntil(1000) { list.adapter!!.itemCount > 12 } } }
        }
        assertEquals(14, list.adapter!!.itemCount)
    }

    private fun songs(ids: IntRange) = KtvPlayCenter.MusicClassListResponse().apply {
        curClassId = "c1"
        musicClass = arrayOf(KtvPlayCenter.MusicListDetail().apply { classId = "c1"; className = "hot" })
        musicInfo = ids.map { KtvPlayCenter.SongInfo().apply { cost = 1; meta = KtvPlayCenter.SongMeta().apply { songId = "s$it"; musicId = "m$it"; songName = "song $it" } } }.toTypedArray()
    }

    /**
     * The choose-song list shows its songs' names, a pull-up adds the next page and a row's
     * choose button asks for a mic seat. With the player shown, the nine seats (laid
     * out for the room's play type) and the audience strip have their own places, and they, the seat
     * button, "I want to sing" and the bar's buttons take a finger; a finger opens the song dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun chooseSongListShowsItsSongs() {
        KtvServiceManager.install(RuntimeEnvironment.getApplication())
        val activity = openKtvRoom()
        val seats = activity.findViewById<SeatListView>(R.id.seatListView)
        idleUntil { seats.seatViewList.firstOrNull()?.onSeatClickListener != null }
        assertEquals(9, seats.seatViewList.size)
        assertEquals(listOf<String>(), overlaps(seats.seatViewList + activity.findViewById<View>(R.id.fl_ktv_num)))
        val tapped = seats.seatViewList.map { it.findViewById<View>(R.id.rl_root) } + listOf(R.id.ll_apply_link, R.id.fl_ktv_num,
            R.id.tv_wantChoseSong, R.id.chat_input, R.id.icon_share, R.id.icon_more).map { activity.findViewById<View>(it) }
        assertEquals(listOf<View>(), tapped.filterNot(::takesTouch))
        val list = withServerAnswers(mapOf("queryKtvMusicList" to songs(1..10))) {
            tap(activity.findViewById(R.id.tv_wantChoseSong))
            idleUntil { activity.findViewById<RecyclerView>(R.id.rv_musicDetail)?.adapter?.itemCount == 10 }
            activity.supportFragmentManager.findFragmentByTag("ChoseMusicInteractiveDialog")!!.requireView().findViewById<RecyclerView>(R.id.rv_musicDetail)
        }
        val dialogView = activity.supportFragmentManager.findFragmentByTag("ChoseMusicInteractiveDialog")!!.requireView()
        // The tabs show their words; the search results wait for a search.
        assertTrue(dialogView.findViewById<View>(R.id.tv_tabAlreadyChose).width > 0)
        assertEquals(View.GONE, dialogView.findViewById<View>(R.id.srl_searchMusic).visibility)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("song 1", row.findViewById<TextView>(R.id.tv_musicName).text.toString())
        assertTrue(row.height > 0)
        withServerAnswers(mapOf("queryKtvMusicList" to songs(11..20))) {
            repeat(10) { if (list.adapter!!.itemCount == 10) { dragUp(list.parent as View); idleUntil(1000) { list.adapter!!.itemCount > 10 } } }
        }
        assertEquals(20, list.adapter!!.itemCount)
        val before = YYServiceCore.getInstance().requests.size
        // Off the mic, with a free seat: the tap asks for the seat, to sing the song once seated.
        row.findViewById<View>(R.id.pb_downloadMusic).performClick()
        idleUntil(1000) { false }
        assertTrue(YYServiceCore.getInstance().requests.drop(before).contains("velsanorLivePlay/applyLiveInterConnect"))
        dialogView.findViewById<View>(R.id.tv_tabAlreadyChose).performClick()
        assertEquals(1, dialogView.findViewById<ViewPager>(R.id.vp_choseMusic).currentItem)
    }

    /** A refresh keeps the rows of the songs still listed: the gone song's row goes, the new song's row comes. */
    @Test
    fun aRefreshKeepsTheRowsOfSongsStillListed() {
        KtvServiceManager.install(RuntimeEnvironment.getApplication())
        val activity = openKtvRoom()
        val list = withServerAnswers(mapOf("queryKtvMusicList" to songs(1..10))) {
            activity.findViewById<View>(R.id.tv_wantChoseSong).performClick()
            idleUntil { activity.findViewById<RecyclerView>(R.id.rv_musicDetail)?.adapter?.itemCount == 10 }
            activity.supportFragmentManager.findFragmentByTag("ChoseMusicInteractiveDialog")!!.requireView().findViewById<RecyclerView>(R.id.rv_musicDetail)
        }
        val told = mutableListOf<String>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { told += "changed $positionStart+$itemCount" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += "inserted $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told += "removed $positionStart+$itemCount" }
        })
        withServerAnswers(mapOf("queryKtvMusicList" to songs(2..11))) {
            (list.parent as SmartRefreshLayout).autoRefresh()
            idleUntil { told.isNotEmpty() }
        }
        assertEquals(listOf("inserted 10+1", "removed 0+1"), told)
        assertEquals("song 2", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_musicName).text.toString())
    }

    /** A new keyword that finds nothing takes the last keyword's results away. */
    @Test
    fun aSearchThatFindsNothingClearsTheLastResults() {
        KtvServiceManager.install(RuntimeEnvironment.getApplication())
        val activity = openKtvRoom()
        activity.findViewById<View>(R.id.tv_wantChoseSong).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialogView = activity.supportFragmentManager.findFragmentByTag("ChoseMusicInteractiveDialog")!!.requireView()
        val input = dialogView.findViewById<EditText>(R.id.et_input)
        val results = dialogView.findViewById<View>(R.id.srl_searchMusic)
        withServerAnswers(mapOf("searchKtvMusic" to KtvPlayCenter.SearchKtvMusicResp().apply { songs = songs(1..3).musicInfo })) {
            input.setText("song")
            idleUntil { results.visibility == View.VISIBLE }
        }
        assertEquals(View.VISIBLE, results.visibility)
        // The server finds nothing for the new keyword.
        input.setText("song x")
        idleUntil(1000) { results.visibility == View.GONE }
        assertEquals(View.GONE, results.visibility)
    }

    /** A new keyword's results take the place of the last keyword's, and the list is told so. */
    @Test
    fun aNewSearchShowsItsOwnResults() {
        KtvServiceManager.install(RuntimeEnvironment.getApplication())
        val activity = openKtvRoom()
        activity.findViewById<View>(R.id.tv_wantChoseSong).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialogView = activity.supportFragmentManager.findFragmentByTag("ChoseMusicInteractiveDialog")!!.requireView()
        val input = dialogView.findViewById<EditText>(R.id.et_input)
        val adapter = dialogView.findViewById<RecyclerView>(R.id.rv_searchMusic).adapter!!
        withServerAnswers(mapOf("searchKtvMusic" to KtvPlayCenter.SearchKtvMusicResp().apply { songs = songs(1..3).musicInfo })) {
            input.setText("song")
            idleUntil { adapter.itemCount == 3 }
        }
        var told = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        withServerAnswers(mapOf("searchKtvMusic" to KtvPlayCenter.SearchKtvMusicResp().apply { songs = songs(4..5).musicInfo })) {
            input.setText("song 4")
            idleUntil { adapter.itemCount == 2 }
        }
        assertEquals(2, adapter.itemCount)
        assertEquals(2, told)
    }

    /** Each empty seat of a KTV room shows its number, also once a singer takes the song. */
    @Test
    fun aSingerLeavesTheEmptySeatsTheirNumbers() {
        KtvServiceManager.install(RuntimeEnvironment.getApplication())
        val activity = openKtvRoom()
        val seats = activity.findViewById<SeatListView>(R.id.seatListView)
        idleUntil { seats.seatViewList.firstOrNull()?.onSeatClickListener != null }
        val labels = { seats.seatViewList.filter { it.userInfo == null }.map { it.findViewById<TextView>(R.id.tv_nickname).text?.toString() } }
        val before = labels()
        assertTrue(before.toString(), before.isNotEmpty() && before.all { it!!.endsWith("号麦") })
        (DataSourceManager.getDataSource(IMusicDS::class.java) as IKtvEventHandler).onSingerChange(7L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, labels())
    }
}
