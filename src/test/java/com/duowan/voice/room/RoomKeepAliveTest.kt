package com.duowan.voice.room

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.framework.notification.ForegroundNotificationHelper
import com.dorvarex.velsanor.framework.notification.NotificationService
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.base.DataSourceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.service.api.ISvcService

/** In party room 1234 as audience, with the app started as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class RoomKeepAliveTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var room: ActivityController<LiveRoomActivity>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun inARoom() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // The app's launch tasks (they start the call service) finish first.
        awaitLaunchTasks()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        room = Robolectric.buildActivity(LiveRoomActivity::class.java,
            Intent(app, LiveRoomActivity::class.java).putExtra("vc_params", params)).setup()
        idle()
    }

    @After
    fun leave() {
        room.pause().stop().destroy()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /**
     * L30: the app going to the background (the bus event the app posts) starts the room's
     * keep-alive notification through the app's notification service.
     */
    @Test
    fun backgroundStartsTheRoomNotification() {
        // The system binds the app's notification service; an earlier test of this process may have
        // left it bound, so the system first reports that binding gone.
        ForegroundNotificationHelper.serviceConnection.onServiceDisconnected(null)
        val service = Robolectric.setupService(NotificationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NotificationService::class.java), service.onBind(Intent()))

        SlyBus.post(AppBackgroundForegroundEvent(true))
        idle()

        val shown: Notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.liveroom_party_notification_title), shown.extras.getString(Notification.EXTRA_TITLE))
    }

    /**
     * H39: the room's online-time report starts when the room is joined (type 2), closes the
     * foreground segment when the app goes to the background (4) and the background one when it
     * comes back (5), and ends when the room is left (3).
     */
    @Test
    fun onlineTimeIsReportedInSegments() {
        SlyBus.post(AppBackgroundForegroundEvent(true))
        idle()
        SlyBus.post(AppBackgroundForegroundEvent(false))
        idle()
        DataSourceManager.getDataSource(IRoomLinkDS::class.java)!!.exitRoom(42L, true)
        idle()

        val reports = ShadowLog.getLogsForTag("HiidoSDK").map { it.msg }.filter { it.contains("act=sjyychndo") && it.contains("sid=1234&") }
        assertEquals(listOf("2", "4", "5", "3"), reports.takeLast(4).map { Regex("&type=(\\d)&").find(it)!!.groupValues[1] })
    }
}
