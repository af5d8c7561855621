package com.duowan.voice.videochat

import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.dorvarex.velsanor.withServerAnswers
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.takesTouch
import com.dorvarex.velsanor.tap
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.videochat.link.dialog.VCInviteDialog
import android.view.View
import com.dorvarex.velsanor.profile.api.IUserService
import com.velsanor.proto.nano.VelsanorUser
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import tv.athena.util.CommonPref
import tv.athena.live.base.manager.VideoAreaStandIn
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.dialog.VCEndDialog
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.InviteExtend
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.google.gson.Gson
import tv.athena.live.base.manager.BroadcastStandIn
import tv.athena.live.base.manager.LinkMicStandIn
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** The callee's side of a 1:1 call and the call summary shown later. */
@RunWith(RobolectricTestRunner::class)
class VideoChatCalleeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun signedInOnAScreen() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        awaitLaunchTasks()
        AuthModelHolder.setAuthModel(AuthModelImpl)
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(13912345679L).build())
        DataSourceManager.clearAll()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()
    }

    private var room: ActivityController<LiveRoomActivity>? = null

    /** The live layer's invite unicast to me, as in C2. */
    private fun invite(from: Long, sid: Long, extend: String = "", type: ChatType = ChatType.AUDIO) {
        val invite = LpfLiveinterconnect.InviteLiveInterconnectUnicast().apply {
            liveBzType = type.value
            businessType = type.value
            timeoutSeconds = 30
            this.extend = extend
            inviteUserInfo = LpfLiveinterconnect.LiveInterconnectInfo().apply {
                this.sid = sid
                user = LpfUser.UserInfo().apply { uid = from }
            }
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(AuthModelHolder.getUid(), "lpfMedia", "inviteLiveInterconnectUnicast", "", MessageNano.toByteArray(invite))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun closeScreens() {
        room?.destroy()
        Axis.getService(IVideoChatService::class.java)!!.cancelInviteeTimer()
        Axis.getService(IVideoChatService::class.java)!!.clearInviteInfo()
        DataSourceManager.clearAll()
        host.destroy()
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /**
     * C3: before the callee answers, the call screen asks whether the invite still stands; the
     * live layer says it does not (the caller hung up), so the screen says so and ends the call.
     */
    @Test
    fun calleeScreenEndsAnInviteThatNoLongerStands() {
        invite(1004L, 89L)
        val toCallee: Intent = shadowOf(app).nextStartedActivity
        val callee = Robolectric.buildActivity(VideoChatActivity::class.java, toCallee).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.invite_has_hung_up), ShadowToast.getTextOfLatestToast())
        assertTrue(callee.isFinishing)
        assertFalse(Axis.getService(IVideoChatService::class.java)!!.isIn1v1Function())
    }

    /**
     * C3: while the invite still stands the callee screen stays open; tapping its accept button
     * accepts through the live layer, goes live and connects the call.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun calleeAcceptsAnInviteThatStands() {
        LinkMicStandIn.nextInviteQuery = LpfLiveinterconnect.GetInviteLiveInterconnectResp().apply { isInvited = true }
        invite(1009L, 91L, Gson().toJson(InviteExtend(InviteExtend.INVITE_SOURCE_TYPE_INVITE, 0, VideoChatFrom.INVITE_FROM_IM.value)))
        val toCallee: Intent = shadowOf(app).nextStartedActivity
        val callee = Robolectric.buildActivity(VideoChatActivity::class.java, toCallee).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(callee.get().isFinishing)
        val link = DataSourceManager.getDataSource(ILinkDS::class.java) as LinkDataSource

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // At 1080x1920 the audio call's refuse and accept take a finger.
        assertTrue(takesTouch(callee.get().findViewById(R.id.ll_close)))
        tap(callee.get().findViewById(R.id.ll_accept))

        assertEquals(0, link.chatType2.value!!.code) // the live layer's answer to the accept
        assertEquals(LinkStatus.LIVING, link.linkStatusLiveData.value)
        val broadcast = link.broadcastApi as BroadcastStandIn
        assertTrue(broadcast.living)
        assertEquals(1, broadcast.mediaType) // audio only, mic on
        assertFalse(callee.get().isFinishing)
        callee.destroy()
    }

    /**
     * C3: a video invite accepted by the callee asks for the camera, then the mic, and goes live as
     * video: the camera is published with the mic, my preview and the caller's video are on screen.
     */
    @Test
    fun calleeAcceptsAVideoInvite() {
        CommonPref.getSp().putBoolean("BLACK_SCREEN_TIPS_${AuthModelHolder.getUid()}", true)
        LinkMicStandIn.nextInviteQuery = LpfLiveinterconnect.GetInviteLiveInterconnectResp().apply { isInvited = true }
        invite(1010L, 92L, Gson().toJson(InviteExtend(InviteExtend.INVITE_SOURCE_TYPE_INVITE)), ChatType.VIDEO)
        val callee = Robolectric.buildActivity(VideoChatActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        callee.get().findViewById<View>(R.id.ll_accept).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val link = DataSourceManager.getDataSource(ILinkDS::class.java) as LinkDataSource
        assertEquals(ChatType.VIDEO, link.getCurrentChatType())
        assertEquals(LinkStatus.LIVING, link.linkStatusLiveData.value)
        val broadcast = link.broadcastApi as BroadcastStandIn
        assertEquals(0, broadcast.mediaType) // camera and mic on
        assertNotNull(broadcast.previewContainer)
        assertNotNull((link.videoAreaApi as VideoAreaStandIn).videos["1010"])
        callee.destroy()
    }

    /**
     * C3: an invite that comes while I am in a party room shows as a dialog over the room;
     * declining it closes the dialog and drops the pending invite.
     */
    @Test
    fun declineAnInviteInARoom() {
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        room = Robolectric.buildActivity(LiveRoomActivity::class.java,
            Intent(app, LiveRoomActivity::class.java).putExtra("vc_params", params)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The inviter's profile as the server would give it (its stand-in answers with none).
        Axis.getService(IUserService::class.java)!!.saveUserInfoToCache(
            VelsanorUser.UserInfo().apply { uid = 1008L; nickName = "caller" })
        invite(1008L, 90L)
        val service = Axis.getService(IVideoChatService::class.java)!!
        assertEquals(1008L, service.getInviteInfo()!!.inviteUserInfo.user.uid)
        val dialog = room!!.get().supportFragmentManager.fragments.filterIsInstance<VCInviteDialog>().single()

        // The buttons take a tap only some time after the last one.
        val refuse = dialog.requireView().findViewById<View>(R.id.tv_refuse)
        assertTrue(refuse.hasOnClickListeners())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        refuse.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertNull(service.getInviteInfo())
    }

    /** C12: the call summary shown on the screen on top shows the server's data of that call. */
    @Test
    fun callSummaryShowsOnTheTopScreen() {
        val data = LpfExtbzPayphone.GetLiveDataResp().apply { liveDuration = 125; amount = 300 }
        withServerAnswers(mapOf("getLiveData" to data)) {
            Axis.getService(IVideoChatService::class.java)!!.showVCEndDialog(66L, ChatType.VIDEO.value, 1005L)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val view = host.get().supportFragmentManager.fragments.filterIsInstance<VCEndDialog>().single().requireView()
        assertEquals("02:05", view.findViewById<TextView>(R.id.tv_duration).text.toString())
        assertEquals("300", view.findViewById<TextView>(R.id.tv_income).text.toString())
    }
}
