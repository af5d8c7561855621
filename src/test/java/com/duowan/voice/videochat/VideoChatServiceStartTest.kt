package com.duowan.voice.videochat

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.withServerAnswers
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkDataSource
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * The call service as other modules reach it (Axis): C1 starting a call and C2 an incoming invite,
 * each up to the call screen's start, and L1 entering a party room.
 */
@RunWith(RobolectricTestRunner::class)
class VideoChatServiceStartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var host: FragmentActivity
    private lateinit var service: IVideoChatService

    @Before
    fun signedInOnAScreen() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        // The app's launch tasks (they start the call service) finish first.
        awaitLaunchTasks()
        // A signed-in user (sign-in has its own test): the ban check and the invite unicast need one.
        AuthModelHolder.setAuthModel(AuthModelImpl)
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(13912345678L).build())
        // No call left over from an earlier test of this process.
        DataSourceManager.clearAll()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        service = Axis.getService(IVideoChatService::class.java)!!
        shadowOf(app).clearNextStartedActivities()
    }

    private fun startedParams(): ChatParams {
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoChatActivity::class.java.name, started.component!!.className)
        return started.getSerializableExtra("vc_params") as ChatParams
    }

    /**
     * C1: start1v1WithUid asks the backend for an empty room (the stand-in allocates none, sid 0,
     * so no screen opens) and refuses a second dial within 5 s; with a room, toVideoChatActivity
     * passes the audio/video ban check and opens the caller's call screen; a later dial answered
     * with a room opens that screen, which invites the callee.
     */
    @Test
    fun callStartsThroughTheCallService() {
        fun emptyRoomRequests() = YYServiceCore.getInstance().requests.count { it == "lpfExtbzPayphone/getEmptyRoom" }
        val before = emptyRoomRequests()
        service.start1v1WithUid(host, 1002L, VideoChatFrom.INVITE_FROM_PROFILE, ChatType.VIDEO, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, emptyRoomRequests())
        assertNull(shadowOf(app).nextStartedActivity)
        service.start1v1WithUid(host, 1002L, VideoChatFrom.INVITE_FROM_PROFILE, ChatType.VIDEO, 0)
        assertEquals(before + 1, emptyRoomRequests())

        service.toVideoChatActivity(host, true, 1002L, 77L, true, 0, VideoChatFrom.INVITE_FROM_PROFILE)
        shadowOf(Looper.getMainLooper()).idle()
        val params = startedParams()
        assertTrue(params.isCall)
        assertEquals(1002L, params.targetUid)
        assertEquals(77L, params.sid)
        assertEquals(ChatType.VIDEO, params.chatType)

        // 5 s on (the throttle reads the wall clock), with the room the server allocates, the dial
        // goes on through the permission check to the caller's screen in that room, which invites
        // the callee and, on the live layer's reply, waits for the answer with the preview on.
        Thread.sleep(5100)
        withServerAnswers(mapOf("getEmptyRoom" to LpfExtbzPayphone.GetEmptyRoomResp().apply { sid = 78L })) {
            service.start1v1WithUid(host, 1002L, VideoChatFrom.INVITE_FROM_PROFILE, ChatType.AUDIO, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val toCall = shadowOf(app).nextStartedActivity
        assertEquals(78L, (toCall.getSerializableExtra("vc_params") as ChatParams).sid)
        val call = Robolectric.buildActivity(VideoChatActivity::class.java, toCall).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val link = DataSourceManager.getDataSource(ILinkDS::class.java) as LinkDataSource
        assertEquals(78L, link.getCurrentSid())
        assertEquals(true, link.acceptedState.value)
        call.destroy()
        DataSourceManager.clearAll()
    }

    /** C2: the live layer's invite unicast opens the callee's call screen and is kept as the pending invite. */
    @Test
    fun inviteUnicastOpensTheCalleeScreen() {
        val invite = LpfLiveinterconnect.InviteLiveInterconnectUnicast().apply {
            liveBzType = ChatType.AUDIO.value
            businessType = ChatType.AUDIO.value
            timeoutSeconds = 30
            inviteUserInfo = LpfLiveinterconnect.LiveInterconnectInfo().apply {
                sid = 88L
                user = LpfUser.UserInfo().apply { uid = 1003L }
            }
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(AuthModelHolder.getUid(), "lpfMedia", "inviteLiveInterconnectUnicast", "", MessageNano.toByteArray(invite))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val params = startedParams()
        assertFalse(params.isCall)
        assertEquals(1003L, params.targetUid)
        assertEquals(88L, params.sid)
        assertEquals(ChatType.AUDIO, params.chatType)
        assertEquals(1003L, service.getInviteInfo()!!.inviteUserInfo.user.uid)
        service.cancelInviteeTimer()
    }

    /** L1: toLiveRoom from outside any room opens the party room screen as audience of that room. */
    @Test
    fun toLiveRoomOpensTheRoomScreen() {
        // Room entries are throttled to one per 3 s of real time; an earlier test may just have entered one.
        Thread.sleep(3000)
        service.toLiveRoom(VideoChatFrom.INVITE_FROM_SYSTEM_MSG, 555L)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, started.component!!.className)
        val params = started.getSerializableExtra("vc_params") as ChatParams
        assertEquals(555L, params.sid)
        assertEquals(ChatType.LIVE_ROOM_5, params.chatType)
    }
}
