package com.duowan.voice.room.roominfo

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.httpAsAtLaunch
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.JsSupportWebActivity
import com.dorvarex.velsanor.withServerAnswers
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomlink.RoomLinkDataSource
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorLiveplay
import com.yy.liveplatform.proto.nano.VelsanorMedia
import com.yy.platform.baseservice.YYServiceCore
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.live.base.manager.BroadcastStandIn
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * Opening the room page without a room (sid 0) shows the prepare view of my own broadcast: its
 * start button, cover, beauty and protocol entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomPrepareTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var room: ActivityController<LiveRoomActivity>
    private val activity get() = room.get()

    @Before
    fun signedInOnThePreparePage() {
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        ContextHolder.init(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // The config server's room types (21, 20), fetched as the app fetches its config.
        var loaded = false
        withServerAnswers(mapOf("getConfigInfos" to VelsanorLiveplay.GetConfigInfosResp().apply { roomTypes = intArrayOf(21, 20) })) {
            Axis.getService(IHomeService::class.java)!!.getConfigInfoWithDefaults({ loaded = true }, true)
            idleUntil { loaded }
        }
        val params = ChatParams(true, 0L, 0L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        room = Robolectric.buildActivity(LiveRoomActivity::class.java,
            Intent(app, LiveRoomActivity::class.java).putExtra("vc_params", params)).setup()
        idle()
    }

    /** The account is process-wide: later tests start signed out. */
    @After
    fun leave() {
        room.pause().stop().destroy()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap as a user makes it: the app's click guard drops taps within 1.5 s of the clock's start. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        idle()
    }

    private fun click(id: Int) = tap(activity.findViewById(id))

    private fun sent(from: Int) = YYServiceCore.getInstance().requests.drop(from)

    /**
     * L2: the prepare page shows a tab for each room type the config server answers; with the
     * second type chosen and a title typed, "start broadcast" (mic granted, lpfMedia granting the
     * live permission) starts the room with that type and title; the live started, the prepare
     * controls are gone.
     */
    @Test
    fun startBroadcastStartsTheChosenTypeWithTheTypedTitle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val info = activity.findViewById<ViewGroup>(R.id.fl_info)
        val tabs = info.findViewById<ViewGroup>(R.id.tabContainer)
        assertEquals(2, tabs.childCount)
        tap(tabs.getChildAt(1))
        info.findViewById<EditText>(R.id.et_title).setText("Friday songs")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val link = DataSourceManager.getDataSource(IRoomLinkDS::class.java) as RoomLinkDataSource
        val broadcast = link.getBroadcastApi() as BroadcastStandIn
        withServerAnswers(mapOf("checkLivePermission" to VelsanorMedia.CheckLivePermissionResp().apply { result = 1 })) {
            click(R.id.show_start_broadcast)
            idleUntil { broadcast.startedWith != null }
        }
        assertEquals("20 Friday songs", broadcast.startedWith?.let { "${it.liveBzType} ${it.title}" })
        assertFalse(info.findViewById<View>(R.id.show_start_broadcast).isShown)
        assertFalse(tabs.isShown)
    }

    /** L3: tapping the cover checks the cover ban (velsanorRcs) and then offers camera or album. */
    @Test
    fun coverOffersCameraOrAlbum() {
        val start = YYServiceCore.getInstance().requests.size
        click(R.id.fl_cover)

        assertTrue(sent(start).toString(), sent(start).contains("velsanorRcs/queryBannedStatus"))
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = texts(dialog.window!!.decorView)
        assertTrue("${dialog.javaClass} $texts", texts.contains(activity.getString(R.string.phone_album)))
    }

    /** L4: the beauty button before going live offers the beauty and the sticker settings. */
    @Test
    fun beautyOffersBeautyAndStickers() {
        click(R.id.iv_show_ar_sticker)

        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = texts(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.beauty_setting)))
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.sticker_setting)))
    }

    /** L5: the protocol link opens the user terms in the app's web page. */
    @Test
    fun protocolOpensTheTermsPage() {
        click(R.id.show_remind)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JsSupportWebActivity::class.java.name, started.component!!.className)
        assertEquals(Axis.getService(IUrlProviderService::class.java)!!.userTermsUrl, started.getStringExtra("yyweburl"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
