package com.duowan.voice.videochat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.takesTouch
import com.dorvarex.velsanor.tap
import com.dorvarex.velsanor.withServerAnswers
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.link.view.ChatEndView
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorLiveplay
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.api.link_mic.LinkMicServiceStandIn
import tv.athena.service.api.ISvcService
import tv.athena.util.CommonPref
import java.time.Duration

/**
 * Leaving a 1:1 call from the caller's screen: C4 cancelling while it rings (with the call state
 * the call service gives other modules, C13), C5/C10 hanging up once connected; C1 a second dial
 * while the call is on. On a 1080x1920 screen the call's controls take a finger where they show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VideoChatLeaveTest {

    private lateinit var activity: VideoChatActivity
    private lateinit var link: LinkDataSource

    private fun callerScreen() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        awaitLaunchTasks()
        // Android creates the manifest's providers as the app starts (Robolectric once one is asked for).
        app.contentResolver.acquireContentProviderClient("${app.packageName}.com.liulishuo.okdownload")!!.close()
        CommonPref.getSp().putBoolean("BLACK_SCREEN_TIPS_${AuthModelHolder.getUid()}", true)
        val params = ChatParams(isCall = true, targetUid = 1002L, sid = 0L, chatType = ChatType.VIDEO)
        val intent = Intent(app, VideoChatActivity::class.java).putExtra("vc_params", params)
        activity = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        link = DataSourceManager.getDataSource(ILinkDS::class.java) as LinkDataSource
        // The call buttons ignore taps within 1.5 s of the device clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun cancelWhileRingingClosesTheScreen() {
        callerScreen()
        assertEquals(LinkStatus.PRE, link.linkStatusLiveData.value)
        // C13: other modules read the call through the call service.
        val service = Axis.getService(IVideoChatService::class.java)!!
        assertTrue(service.isIn1v1Function())
        assertEquals(1002L, service.getTargetUid())
        assertTrue(service.isVideo())
        tap(activity.findViewById(R.id.ll_close))
        assertEquals(LinkStatus.END, link.linkStatusLiveData.value)
        assertTrue(activity.isFinishing)
        assertFalse(service.isIn1v1Function())
    }

    @Test
    fun hangUpShowsTheEndPage() {
        callerScreen()
        // The callee accepts: the live layer's result unicast.
        val liveLayer = Axis.getService(ILinkMicService::class.java) as LinkMicServiceStandIn
        val accepted = LpfLiveinterconnect.InviteLiveInterconnectResultUnicast().apply {
            isAccept = true
            businessType = ChatType.VIDEO.value
            inviteUserInfo = LpfLiveinterconnect.LiveInterconnectInfo().apply { sid = link.getCurrentSid() }
        }
        liveLayer.listeners.forEach { it.onInviteLiveInterconnectResult(accepted) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LinkStatus.LIVING, link.linkStatusLiveData.value)
        // The call takes the screen, with its controls over it.
        assertEquals(1920, activity.findViewById<View>(R.id.rl_chat).height)
        val controls = listOf(R.id.iv_minimize, R.id.iv_report, R.id.iv_money_add, R.id.iv_hung_up, R.id.fl_gift_icon, R.id.expand_btn)
        val tools = listOf(R.id.mute_toggle_btn, R.id.camera_toggle_btn, R.id.switch_camera_btn, R.id.face_stickers_btn)
        assertEquals(emptyList<String>(), controls.map { activity.findViewById<View>(it) }.filterNot(::takesTouch).map { activity.resources.getResourceEntryName(it.id) })
        tap(activity.findViewById(R.id.expand_btn))
        assertEquals(emptyList<String>(), tools.map { activity.findViewById<View>(it) }.filterNot(::takesTouch).map { activity.resources.getResourceEntryName(it.id) })

        // The caller hangs up and confirms leaving; the server answers the call's data.
        tap(activity.findViewById(R.id.iv_hung_up))
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        val data = LpfExtbzPayphone.GetLiveDataResp().apply { liveDuration = 125; amount = 300 }
        val end = withServerAnswers(mapOf("getLiveData" to data)) {
            tap(confirm.requireView().findViewById(R.id.tv_confirm))
            idleUntil { texts(activity.window.decorView).any { "02:05" in it } }
            find(activity.window.decorView) { it is ChatEndView } as ChatEndView
        }
        assertEquals(LinkStatus.END, link.linkStatusLiveData.value)
        assertFalse(activity.isFinishing)
        val shown = texts(end)
        assertTrue(shown.toString(), shown.any { "02:05" in it } && shown.any { "300" in it })
        // The free call's tip shows beside my income.
        val tips = end.findViewById<TextView>(R.id.tv_income_tips)
        assertEquals(activity.getString(R.string.liveplay_free_tips), tips.text.toString())
        assertTrue(tips.left >= end.findViewById<View>(R.id.tv_income).right)

        // C10: the server's recommended users show as rows of the end page.
        val section = end.findViewById<View>(R.id.ll_bottom_recommend)
        assertEquals(View.GONE, section.visibility)
        val users = VelsanorLiveplay.OneToOneEndRecommendUsersUnicast().apply {
            userInfoList = arrayOf(1003L, 1004L).map { VelsanorLiveplay.OneToOneUserInfo().apply { uid = it; nickName = "u$it"; intimacy = 20 } }.toTypedArray()
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, "velsanorLivePlay", "oneToOneEndRecommendUsersUnicast", "", MessageNano.toByteArray(users))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, section.visibility)
        val rows = end.findViewById<RecyclerView>(R.id.rv_user_recommend)
        assertEquals(2, rows.childCount)
        assertTrue(texts(rows).containsAll(listOf("u1003", "u1004")))
        // The end page's buttons take a finger, and a row tapped with one ends the page.
        val buttons = listOf(R.id.tv_end_continue_to_chat, R.id.tv_end_back_call_back)
        assertEquals(emptyList<String>(), buttons.filterNot { takesTouch(end.findViewById(it)) }.map(activity.resources::getResourceEntryName))
        tap(rows.getChildAt(1))
        assertTrue(activity.isFinishing)
    }

    /**
     * C1: while a call is on, dialling another user (as a profile does) is refused by the call
     * service's in-call check: it says a call is on, asks the backend for no room and opens no
     * second call screen.
     */
    @Test
    fun secondCallWhileOneIsOnIsRefused() {
        callerScreen()
        val app = RuntimeEnvironment.getApplication()
        val service = Axis.getService(IVideoChatService::class.java)!!
        fun emptyRoomRequests() = YYServiceCore.getInstance().requests.count { it == "lpfExtbzPayphone/getEmptyRoom" }
        val before = emptyRoomRequests()
        // The 5 s dial throttle, checked first, reads the wall clock: an earlier test's dial is past it.
        Thread.sleep(5100)
        shadowOf(app).clearNextStartedActivities()
        service.start1v1WithUid(activity, 1003L, VideoChatFrom.INVITE_FROM_PROFILE, ChatType.VIDEO, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("正在通话中，此功能暂无法使用", ShadowToast.getTextOfLatestToast())
        assertEquals(before, emptyRoomRequests())
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(1002L, service.getTargetUid())
        // A later test's dial is past this one's throttle.
        Thread.sleep(5100)
    }

    @After
    fun endCall() {
        if (link.linkStatusLiveData.value != LinkStatus.END) {
            activity.findViewById<View>(R.id.ll_close).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun find(view: View, test: (View) -> Boolean): View? =
        if (test(view)) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
}
