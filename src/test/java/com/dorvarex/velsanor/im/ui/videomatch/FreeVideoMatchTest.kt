/*
 * A single Robolectric test of free video matching. It signs in a fixed uid with audio and camera
 * permissions, opens FreeVideoMatchActivity and taps start while getMaskedInfo is stubbed to name
 * uid 1007. It then checks that the matching fragment replaces the start fragment and that an
 * offer dialog appears. Confirming the offer must send exactly one more getEmptyRoom request. The
 * screen is kept in a field, so the @After method can destroy it, clear the data sources and reset
 * the account even when an assertion fails partway.
 */
package com.dorvarex.velsanor.im.ui.videomatch

import android.os.Looper
import android.view.View
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.withServerAnswers
import com.dorvarex.velsanor.commonresource.dialog.CommonDoubleRoundDialog
import com.dorvarex.velsanor.im.ui.videomatch.fragment.StartFreeVideoFragment
import com.dorvarex.velsanor.im.ui.videomatch.fragment.VideoMatchingFragment
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorLiveplay
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/**
 * C17 (I12): free video match: start asks the server for a masked user; the user it finds is
 * offered in a dialog, and "to chat" calls that user.
 */
@RunWith(RobolectricTestRunner::class)
class FreeVideoMatchTest {

    private var screen: ActivityController<FreeVideoMatchActivity>? = null

    @After
    fun closeScreen() {
        screen?.destroy()
        // Clears the data sources and resets the account to an empty one, because both are
        // process-wide and would carry into the next test.
        DataSourceManager.clearAll()
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    @Test
    fun matchedUserIsOfferedAndCalled() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        // Launch tasks finish before the auth model and account are set, so they cannot overwrite
        // the account set here.
        awaitLaunchTasks()
        AuthModelHolder.setAuthModel(AuthModelImpl)
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(13912345680L).build())
        // Clears any data sources left from earlier tests before the screen is built.
        DataSourceManager.clearAll()

        screen = Robolectric.buildActivity(FreeVideoMatchActivity::class.java).setup()
        val activity = screen!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        val start = activity.supportFragmentManager.findFragmentById(R.id.fl_freeVideoContainer) as StartFreeVideoFragment
        // The server's answer names a masked user.
        val found = VelsanorLiveplay.GetMaskedInfoResp().apply { maskedInfo = VelsanorLiveplay.MaskedInfo().apply { uid = 1007L } }
        withServerAnswers(mapOf("getMaskedInfo" to found)) {
            start.requireView().findViewById<View>(R.id.tv_start_match).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Right after the tap, the container already holds the matching fragment, while the
            // answer is still awaited.
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_freeVideoContainer) is VideoMatchingFragment)
            idleUntil { activity.supportFragmentManager.fragments.any { it is CommonDoubleRoundDialog } }
        }
        // The request log records each call as "service/function".
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorLivePlay/getMaskedInfo"))
        val offer = activity.supportFragmentManager.fragments.filterIsInstance<CommonDoubleRoundDialog>().single()

        // Counts what has been sent so far, so only the request caused by the confirm tap is
        // measured.
        fun emptyRoomRequests() = YYServiceCore.getInstance().requests.count { it == "lpfExtbzPayphone/getEmptyRoom" }
        val before = emptyRoomRequests()
        // Moves the main looper's clock forward two seconds, running anything posted with a delay
        // up to then, before the confirm tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        offer.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one new empty-room request, so the confirm tap asks once.
        assertEquals(before + 1, emptyRoomRequests())
    }
}
