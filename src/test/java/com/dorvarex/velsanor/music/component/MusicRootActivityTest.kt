/*
 * Opens the room music page the way a live room does, then checks it against the views and the
 * channel's request log. Setup signs in as uid 42 with app id 1. musicPage builds a
 * LiveRoomActivity, asks IMusicApi to open music from it, and turns the intent the room started
 * into a running MusicRootActivity. Teardown closes that room and resets the shared data sources
 * and the account. One test plays a file through IMusicPlayApi and checks the play bar. The other
 * follows the empty my-songs text to the second pager tab.
 */
package com.dorvarex.velsanor.music.component

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.blinddate.music.api.IMusicApi
import com.dorvarex.velsanor.blinddate.music.data.MusicPlayState
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.httpAsAtLaunch
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.videochat.base.DataSourceManager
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
import java.io.File

/**
 * L38: room music: from the room, the music page opens on my songs (asked from the server, none yet);
 * its empty text leads to the hot songs tab, whose list is asked from the server too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MusicRootActivityTest {

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        // Registered so RuntimeInfo's activity tracker gets the lifecycle callbacks of the room
        // and music activities as they start.
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    /**
     * Holds the room that musicPage opened, so the teardown can close it. It stays null when a
     * test opens no room, and the ?. chain in the teardown then does nothing.
     */
    private var roomScreen: ActivityController<LiveRoomActivity>? = null

    /** The room and the account are process-wide: later tests start outside a room, signed out. */
    @After
    fun leave() {
        roomScreen?.pause()?.stop()?.destroy()
        DataSourceManager.clearAll()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /** The music page as the room opens it. */
    private fun musicPage(): MusicRootActivity {
        // The room's parameters, with chat type LIVE_ROOM_5, go under the vc_params extra of the
        // room's launch intent.
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        roomScreen = Robolectric.buildActivity(LiveRoomActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java).putExtra("vc_params", params))
            .setup()
        val room = roomScreen!!.get()
        Axis.getService(IMusicApi::class.java)!!.toMusic(room)
        // Robolectric records started activities instead of launching them. The intent that
        // toMusic made the room start is read from the room's shadow and built into a real
        // MusicRootActivity here.
        val started = shadowOf(room).nextStartedActivity
        val music = Robolectric.buildActivity(MusicRootActivity::class.java, started).setup().get()
        // Runs the work the new page posted to the main looper during setup, so the requests and
        // views the tests check are in place.
        shadowOf(Looper.getMainLooper()).idle()
        return music
    }

    /** L38: the music page's play bar names the song playing in the room, and its play button pauses it. */
    @Test
    fun playBarNamesAndPausesThePlayingSong() {
        val music = musicPage()
        val player = Axis.getService(IMusicPlayApi::class.java)!!
        // An empty temp file gives the song a real path. Its length, 0, is passed as the song
        // size.
        val song = File.createTempFile("song", ".mp3")
        player.startMusic(PlayingSongInfo("1", "Moon river", song.length(), song.path))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Moon river", music.findViewById<TextView>(R.id.tv_playing_song_name).text.toString())
        music.findViewById<View>(R.id.iv_music_play_state).performClick()
        assertEquals(MusicPlayState.PAUSE, player.getPlayingSong()?.playState)
        // Stops playback so the player service keeps no playing song for later tests in this JVM.
        player.stopPlayingMusic(false)
    }

    @Test
    fun musicPageListsMySongsThenHotSongs() {
        val music = musicPage()

        val requests = YYServiceCore.getInstance().requests
        // The whole request list is the failure message, so a miss shows what was actually sent.
        assertTrue(requests.toString(), requests.contains("velsanorLivePlay/getMyLoveMusicReq"))
        // single() fails if the page holds no MySongsFragment or more than one.
        val mySongs = music.supportFragmentManager.fragments.filterIsInstance<MySongsFragment>().single()
        val empty = mySongs.requireView().findViewById<View>(R.id.tv_music_songs_empty)
        assertEquals(View.VISIBLE, empty.visibility)

        empty.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // currentItem counts from 0, so 1 means the pager moved to its second tab.
        assertEquals(1, music.findViewById<ViewPager>(R.id.vp_music).currentItem)
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorLivePlay/getHotRoomMusicReq"))
    }
}
