package com.duowan.voice.room.share.view

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.im.IIMChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** L21: a friend's "join my room" unicast, outside any room, shows the invite to that room. */
@RunWith(RobolectricTestRunner::class)
class RoomInviteDialogTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var host: ActivityController<FragmentActivity>? = null

    @Before
    fun signedIn() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // The app's launch tasks (they start the call service, which takes this unicast) finish first.
        awaitLaunchTasks()
        AuthModelHolder.setAuthModel(AuthModelImpl)
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(13710009000L).build())
    }

    /** The account is process-wide: later tests start signed out. */
    @After
    fun signedOut() {
        // Closed, so later tests' screens are not started from it.
        host?.destroy()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    @Test
    fun inviteUnicastShowsTheInvite() {
        // Not in a room, a call or an IM chat (earlier tests of this process may leave those recorded).
        DataSourceManager.clearAll()
        Axis.getService(IIMChatService::class.java)!!.clearCurrentChatUid()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val invite = VelsanorLiveplay.InviteEnterRoomUnicast().apply {
            roomName = "Friday party"
            sid = 4321L
            inviter = VelsanorUser.UserInfo().apply { uid = 1005L; nickName = "friend"; avatarUrl = "" }
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(AuthModelHolder.getUid(), "velsanorLivePlay", "inviteEnterRoomUnicast", "", MessageNano.toByteArray(invite))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The invite shows on whichever screen the app has on top (an earlier test's may still be there).
        val top = BasicConfig.getNotDestroyedTopActivity() as FragmentActivity
        val dialog = top.supportFragmentManager.fragments.filterIsInstance<RoomInviteDialog>().singleOrNull()
        assertNotNull("top $top host ${host?.get()} stack ${BasicConfig.activityStack.map { "$it ${it.isFinishing}" }} room ${Axis.getService(com.duowan.voice.videochat.api.IVideoChatService::class.java)?.run { "${hasJoinRoom()} ${hasJoinMediaRoom()} ${isIn1v1Function()}" }}", dialog)
        val content = dialog!!.requireView().findViewById<TextView>(R.id.tv_room_invite_content).text.toString()
        assertTrue(content, content.contains("Friday party"))
    }

    /** Back closes the invite and takes it off the screen's fragments, so it cannot come back. */
    @Test
    fun backTakesTheInviteAway() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = RoomInviteDialog().setInviteInfo(1005L, "", "friend", true, 0, "Friday party", 4321L)!!
        dialog.show(host!!.get())
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
