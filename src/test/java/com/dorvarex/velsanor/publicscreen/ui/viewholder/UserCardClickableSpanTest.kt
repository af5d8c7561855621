/*
 * Checks that clicking a user name span on a room's public screen opens that room's UserCardDialog
 * for the span's uid. Each test signs in as uid 42, with HTTP set up through httpAsAtLaunch. It
 * then builds LiveRoomActivity from a ChatParams extra, sends the click from a TextView built on
 * that activity and reads the dialog from its fragment manager. The teardown closes the room,
 * clears DataSourceManager and signs out.
 */
package com.dorvarex.velsanor.publicscreen.ui.viewholder

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.httpAsAtLaunch
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.room.roomuserinfo.ui.usercard.UserCardDialog
import org.junit.Assert.assertEquals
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
import tv.athena.util.RuntimeInfo

/**
 * L14: a name on the room's public screen opens that user's card: the span asks the room's IUserCard,
 * which opens the room's user card for the uid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserCardClickableSpanTest {

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
    }

    /**
     * Null until the test builds the room, so the ?. calls in the teardown skip a room that was
     * never built.
     */
    private var roomScreen: ActivityController<LiveRoomActivity>? = null

    /** The room and the account are process-wide: later tests start outside a room, signed out. */
    @After
    fun signedOut() {
        // The room is taken down through pause, stop and destroy before its data sources are
        // cleared.
        roomScreen?.pause()?.stop()?.destroy()
        DataSourceManager.clearAll()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    @Test
    fun clickingANameOpensItsUserCard() {
        // The params reach the activity as the "vc_params" extra, with ChatType.LIVE_ROOM_5 as the
        // room type.
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java)
            .putExtra("vc_params", params)
        roomScreen = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup()
        val activity = roomScreen!!.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The TextView is built on the room activity, so the view the span is clicked through
        // belongs to that room.
        UserCardClickableSpan().apply { setUid(77L) }.onClick(TextView(activity))
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test if no card dialog, or more than one, was added.
        val card = activity.supportFragmentManager.fragments.filterIsInstance<UserCardDialog>().single()
        // Must equal the 77 given to setUid.
        assertEquals(77L, card.builder?.targetUid)
    }
}
