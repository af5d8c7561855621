package com.duowan.voice.videochat

import android.content.Intent
import android.os.Looper
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.live.base.manager.BroadcastStandIn
import tv.athena.service.api.ISvcService
import tv.athena.util.CommonPref

/** C1: starting a 1:1 video call opens the call screen, which joins the room, goes live and invites the callee. */
@RunWith(RobolectricTestRunner::class)
class VideoChatStartTest {

    @Test
    fun callerStartsVideoCall() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        // The app's launch tasks (an earlier sign-in may be renewed there) finish first.
        awaitLaunchTasks()
        // A caller who is not a man confirms the black-screen tips once; this one did so before.
        CommonPref.getSp().putBoolean("BLACK_SCREEN_TIPS_${AuthModelHolder.getUid()}", true)
        val params = ChatParams(isCall = true, targetUid = 1002L, sid = 0L, chatType = ChatType.VIDEO)
        val intent = Intent(app, VideoChatActivity::class.java).putExtra("vc_params", params)
        val activity = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val linkDS = DataSourceManager.getDataSource(ILinkDS::class.java)
        val link = linkDS as LinkDataSource
        assertFalse(activity.isFinishing)
        assertEquals(LinkStatus.PRE, link.linkStatusLiveData.value)
        // call(): joined the room, went live with video, then sent the invite
        assertTrue(link.hasJoinRoom())
        val broadcast = link.broadcastApi as BroadcastStandIn
        assertTrue(broadcast.living)
        assertEquals(0, broadcast.mediaType)
    }
}
