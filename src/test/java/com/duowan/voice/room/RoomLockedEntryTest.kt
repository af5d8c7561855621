/*
 * Opens party room 1234 in LiveRoomActivity as audience with
 * LiveRoomComponentManager.nextRoomPassword set to "2468", types that password into the room's
 * lock dialog and checks that the room link then reaches LIVING. With a plain Application the
 * app's own start-up does not run, so the test method sets up the runtime, HTTP, activity
 * tracking, app context and a signed-in account before building the activity. Teardown undoes the
 * process-wide parts so later tests start clean.
 */
package com.duowan.voice.room

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.httpAsAtLaunch
import com.duowan.voice.room.more.view.RoomLockToggleDialog
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.LinkStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.util.RuntimeInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomLockedEntryTest {

    private lateinit var room: ActivityController<LiveRoomActivity>

    @After
    fun leave() {
        // The password field is static, so a later room test would otherwise join with this
        // password.
        LiveRoomComponentManager.nextRoomPassword = null
        room.pause().stop().destroy()
        // The activity was pushed onto BasicConfig's stack by hand, so it is taken off by hand;
        // otherwise the stack keeps a destroyed activity.
        BasicConfig.removeActivity(room.get())
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /** L23: a locked room asks for its password; confirming it joins the room with it. */
    @Test
    fun lockedRoomJoinsWithThePasswordTyped() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        LiveRoomComponentManager.nextRoomPassword = "2468"
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        // Only create() runs here, not setup(), so the activity can be added to the stack before
        // start and resume.
        room = Robolectric.buildActivity(LiveRoomActivity::class.java,
            Intent(app, LiveRoomActivity::class.java).putExtra("vc_params", params)).create()
        BasicConfig.addActivity(room.get()) // as the app's own lifecycle callback does once it starts
        room.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val link = DataSourceManager.getDataSource(IRoomLinkDS::class.java)!!
        // Not yet LIVING, which shows that joining waits for the password dialog.
        assertNotEquals(LinkStatus.LIVING, link.linkStatus.value)

        // single() fails if the lock dialog is absent or added twice; the password field is read
        // as the first child of the dialog's custom view.
        val dialog = room.get().supportFragmentManager.fragments.filterIsInstance<RoomLockToggleDialog>().single().dialog as AlertDialog
        (dialog.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as EditText).setText("2468")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Confirming the typed password joins the room without finishing the activity.
        assertEquals(LinkStatus.LIVING, link.linkStatus.value)
        assertFalse(room.get().isFinishing)
    }
}
