package com.dorvarex.velsanor.pcureport

import com.dorvarex.velsanor.framework.util.BasicConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/**
 * H39: a remote video's first frame, handed to the video-play statistics the engine listener looks
 * up (IPcuReport), sends the stream's start report (type 2) to Hiido as sjyyvediodo, and its stop
 * sends the end report (type 3) of the same stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PcuReportTest {

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
    }

    @After
    fun signOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    private fun videoReports() = ShadowLog.getLogsForTag("HiidoSDK").map { it.msg }.filter { it.contains("act=sjyyvediodo") }

    @Test
    fun videoPlayAndStopAreReported() {
        val report = Axis.getService(IPcuReport::class.java)!!
        report.onVideoPlaying(777L, 640, 360)
        val start = videoReports().single()
        assertTrue(start, start.contains("type=2&") && start.contains("uid=42&") && start.contains("mid=777&") && start.contains("res=640_360&"))

        report.onVideoStop(777L)
        val reports = videoReports()
        assertEquals(2, reports.size)
        assertTrue(reports[1], reports[1].contains("type=3&") && reports[1].contains("mid=777&"))
    }
}
