package com.duowan.voice.shortvideo.upload

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.repository.UserRepository
import com.duowan.voice.shortvideo.ShortVideoActivity
import com.duowan.voice.shortvideo.ShortVideoParam
import com.duowan.voice.shortvideo.ShortVideoType
import com.duowan.voice.shortvideo.play.ShortVideoPlayFragment
import com.duowan.voice.shortvideo.upload.view.LongVideoStatusView
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.svc.liveplay.nano.VideoStatusUnicast
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/** My intro video's status view (the short-video tab's header): upload, review status, preview. */
@RunWith(RobolectricTestRunner::class)
class MyVideoStatusTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var host: ActivityController<FragmentActivity>? = null
    private lateinit var status: LongVideoStatusView

    private fun idleFor(ms: Long) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Before
    fun statusViewOnScreen() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        idleFor(1000)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        status = LongVideoStatusView(host!!.get())
        host!!.get().setContentView(status)
        status.initConfig { }
        idleFor(300)
    }

    @After
    fun closeAndSignOut() {
        host?.destroy()
        AuthFacade.logout()
        UserRepository.currentUserInfoLiveData.value = null
    }

    /** The server's push of my video's review status, as the channel delivers it. */
    private fun pushStatus(videoStatus: Int) {
        val unicast = VideoStatusUnicast().apply { this.videoStatus = videoStatus }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(0L, "findyouLivePlay", "videoStatusUnicast", "", MessageNano.toByteArray(unicast))
        }
        idleFor(300)
    }

    private fun tapAction() {
        // The button takes a tap only some time after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        status.findViewById<Button>(R.id.btn_video_status_action).performClick()
    }

    /**
     * V4: with no video yet the view offers to pick one; picking first asks the server whether I
     * may upload, and its empty answer (no check status) ends the upload with the error text.
     */
    @Test
    fun uploadAsksThePreCheckFirst() {
        pushStatus(1)
        assertEquals(app.getString(R.string.select_video), status.findViewById<Button>(R.id.btn_video_status_action).text.toString())

        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        tapAction()
        idleFor(1000)
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorLivePlay/preCheckUploadVideo"))
        assertEquals(app.getString(R.string.ui_uploadVideo_unknow_error), ShadowToast.getTextOfLatestToast())
    }

    /**
     * V5, V3: an approved video offers a preview, which opens the vertical video screen on my own
     * videos; signed in, it asks the server for them.
     */
    @Test
    fun approvedVideoOpensThePreview() {
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13710007000", "1234")
        shadowOf(Looper.getMainLooper()).idle()
        pushStatus(3)
        assertEquals(app.getString(R.string.preview), status.findViewById<Button>(R.id.btn_video_status_action).text.toString())

        tapAction()
        val toPlayer = shadowOf(host!!.get()).nextStartedActivity
        assertEquals(ShortVideoActivity::class.java.name, toPlayer.component!!.className)
        val param = toPlayer.getParcelableExtra<ShortVideoParam>("param")!!
        assertEquals(ShortVideoType.TYPE_MINE_VIDEO_PREVIEW, param.shortVideoType)

        val player = Robolectric.buildActivity(ShortVideoActivity::class.java, toPlayer).setup().get()
        idleFor(1000)
        assertTrue(player.supportFragmentManager.findFragmentById(R.id.fl_container) is ShortVideoPlayFragment)
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorLivePlay/queryMyVideos"))
    }
}
