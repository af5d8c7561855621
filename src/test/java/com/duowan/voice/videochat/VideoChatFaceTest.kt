package com.duowan.voice.videochat

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.facemask.FaceMaskView
import com.duowan.voice.videochat.facemask.IFaceMaskDS
import com.duowan.voice.videochat.facemonitor.IFaceMonitorDS
import com.duowan.voice.videochat.facemonitor.ReportSuccessDialog
import com.google.protobuf.nano.MessageNano
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.velsanor.proto.nano.VelsanorLiveplay
import org.junit.After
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
import tv.athena.service.api.ISvcService
import tv.athena.util.CommonPref
import java.nio.ByteBuffer
import java.time.Duration

/** A masked-face video call: the mask over the other side's video follows the face check of their frames. */
@RunWith(RobolectricTestRunner::class)
class VideoChatFaceTest {

    @After
    fun endCall() {
        DataSourceManager.clearAll()
    }

    /**
     * C8, C9: a masked-face video call puts the mask view on screen; when the other side's frames
     * say no face is seen the mask cover is raised, and a face lowers it again.
     */
    @Test
    fun maskCoverFollowsTheOtherSidesFace() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        awaitLaunchTasks()
        CommonPref.getSp().putBoolean("BLACK_SCREEN_TIPS_${AuthModelHolder.getUid()}", true)
        DataSourceManager.clearAll()
        val params = ChatParams(isCall = true, targetUid = 1006L, sid = 0L, chatType = ChatType.VIDEO, playType = 1)
        val intent = Intent(app, VideoChatActivity::class.java).putExtra("vc_params", params)
        val activity = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mask = activity.findViewById<ViewGroup>(R.id.fl_face_mask)
        assertTrue((0 until mask.childCount).any { mask.getChildAt(it) is FaceMaskView })

        // The media engine hands the other side's face-check frames to the callback the call registered.
        val engineCallback = DataSourceManager.getDataSource(IFaceMonitorDS::class.java) as IThunderMediaExtraInfoCallback
        fun frame(hasFace: Int) {
            val bytes = MessageNano.toByteArray(VelsanorLiveplay.FaceDetectResult().apply { this.hasFace = hasFace })
            engineCallback.onRecvMediaExtraInfo("1006", ByteBuffer.wrap(bytes), bytes.size)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val cover = DataSourceManager.getDataSource(IFaceMaskDS::class.java)!!.getShowFaceMaskCoverData()
        frame(-1)
        assertEquals(true, cover.value)
        frame(1)
        assertEquals(false, cover.value)
    }

    /** The report-success dialog whose countdown ends while the app is in the background closes itself. */
    @Test
    fun reportSuccessClosesAfterTheAppWentToTheBackground() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = ReportSuccessDialog.newInstance()
        dialog.show(host.get())
        shadowOf(Looper.getMainLooper()).idle()
        host.pause().stop().saveInstanceState(Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(dialog.isAdded)
        host.destroy()
    }
}
