/*
 * Enters party room 1234 as audience, the way toLiveRoom does, and checks the link data source
 * reaches LIVING while the page stays open. Before each test, the application is handed to
 * RuntimeInfo, httpAsAtLaunch runs and the activity tracker is registered. BasicConfig gets the
 * context, and uid 42 is made the signed-in account. The test then builds LiveRoomActivity from an
 * intent that carries ChatParams. After the main looper idles, it reads IRoomLinkDS from
 * DataSourceManager.
 */
package com.duowan.voice.room

import android.content.Intent
import android.os.Looper
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.httpAsAtLaunch
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.LinkStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.util.RuntimeInfo

/**
 * Entering a party room as audience (what toLiveRoom starts): the room page builds its components,
 * the link data source joins room 1234 through the live SDK stand-in and the page stays open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveRoomActivityTest {

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        // The plain Application chosen in @Config registers no lifecycle callbacks of its own, so
        // RuntimeInfo's tracker is added here to see the room activity.
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        // uid 42 is made AuthModelImpl's current account first, and AuthModelImpl is then
        // installed as the model AuthModelHolder serves.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
    }

    @Test
    fun enteringARoomJoinsIt() {
        // Of these positional arguments, 1234L is the room the link is expected to join and
        // LIVE_ROOM_5 the room type. The others pass as they stand.
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java)
            .putExtra("vc_params", params)
        val activity = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
        // Idling runs the work queued during setup, including the join, before the link status is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test at once if DataSourceManager holds no IRoomLinkDS.
        val link = DataSourceManager.getDataSource(IRoomLinkDS::class.java)!!
        assertEquals(LinkStatus.LIVING, link.linkStatus.value)
        assertFalse(activity.isFinishing)
    }
}
