/*
 * Before each test it initializes runtime and HTTP setup, signs in as uid 42, grants storage
 * permission and sets the service app id; afterwards it signs out. The test opens a
 * LiveRoomActivity, takes the room's ReportApi and reports user 77 twice, reading the listener's
 * outcome each time. The first report, with no audio yet, is expected to be sent. The second comes
 * after audio frames for "77" reach the room's audio listeners and is expected to end with the
 * upload failure message.
 */
package tv.athena.live.component.business.report

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.httpAsAtLaunch
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.base.DataSourceManager
import org.junit.Assert.assertEquals
import org.junit.After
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
import tv.athena.core.axis.Axis
import tv.athena.live.api.report.ReportApi
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * L34: reporting a user of the room sends their last seconds of audio as evidence first (the upload
 * stand-in has no storage server, so the report fails there); without audio it goes out as is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportServiceTest {

    /**
     * Holds the last outcome: "sent" on success, otherwise the failure message. Each report
     * overwrites it.
     */
    private var result: String? = null

    private val listener = object : ReportApi.OnReportListener {
        override fun onSuccess(data: String?) {
            result = "sent"
        }

        override fun onFailed(code: Int, msg: String?) {
            result = msg
        }
    }

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        // Registered before any activity starts, so the tracker sees the room activity's lifecycle
        // from the beginning.
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    /** The account is process-wide: later tests start signed out. */
    @After
    fun signedOut() {
        // An account built with no uid replaces uid 42 for whatever runs next in this process.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    @Test
    fun aReportUploadsTheUsersAudioFirst() {
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java)
            .putExtra("vc_params", params)
        val activity = Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Both lookups must succeed once the looper has run the activity's setup; either !! throws
        // otherwise.
        val room = DataSourceManager.getDataSource(IRoomLinkDS::class.java)!!.roomComponentManager!!
        val report = room.getComponentApi(ReportApi::class.java)!!

        // No audio of user 77 has been played yet, so this report goes out without evidence.
        report.report(activity, 77L, 1, 1, listener, "abuse")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sent", result)

        // The engine plays two seconds of user 77 in the room.
        room.componentContext.thunderHandle.listeners.forEach {
            // Every listener on the room's audio handle receives the frame for user id "77", the
            // reported uid 77 as a string.
            it.onAudioPlayData(ByteArray(3200), 16000L, 1L, "77", 2000L)
        }
        report.report(activity, 77L, 1, 1, listener, "abuse")
        shadowOf(Looper.getMainLooper()).idle()
        // With audio held for user 77, the report tries to upload it first, and that failure's
        // message becomes the result.
        assertEquals("failed to upload", result)
    }
}
