/*
 * Covers the face identify flow in two ways. The first test opens the whole activity through
 * IFaceIdentifyService with a signed-in account and camera permission. The other two drive the
 * view model's two countdown timers by advancing the Robolectric main-looper clock and reading the
 * view model's LiveData after each step. Before the page is built, the activity test needs
 * RuntimeInfo, BasicConfig, the service app id, the current account and the auth model all set.
 * The After method resets the current account to uid 0, so the next test does not see uid 46.
 */
package com.dorvarex.velsanor.faceidentify

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel.IdentifyResult
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel.IdentifyState
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel.IdentifyingResult
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.faceidentify.fragment.FaceIdentifyStartFragment
import com.dorvarex.velsanor.faceidentify.fragment.FaceIdentifyingFragment
import com.dorvarex.velsanor.framework.util.BasicConfig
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
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo
import java.time.Duration

/**
 * M25: the face identify page asks the server for the account's state, starts at its first step for
 * an account not yet reviewed, and with the camera allowed goes on to the capture step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaceIdentifyActivityTest {

    @After
    fun signOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    @Test
    fun unreviewedAccountStartsAndGoesToCapture() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        // The tracker is registered so that it receives lifecycle callbacks from the activities
        // built below.
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(46L).build())
        // The account is set before the holder is given the model, so the page reads uid 46 from
        // the start.
        AuthModelHolder.setAuthModel(AuthModelImpl)
        // The capture step is expected only when the camera is allowed, so the permission is
        // granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IFaceIdentifyService::class.java)!!.toFaceIdentifyPage(me, IFaceIdentifyService.From.ME)
        val toPage = shadowOf(me).nextStartedActivity
        assertEquals(FaceIdentifyActivity::class.java.name, toPage.component!!.className)

        val page = Robolectric.buildActivity(FaceIdentifyActivity::class.java, toPage).setup().get()
        // Two seconds of looper time let the status request and its answer run before the fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/getIdentificationStatus"))
        // Passing start.toString() as the message shows which fragment was actually there if the
        // check fails.
        val start = page.supportFragmentManager.findFragmentById(R.id.fl_container)
        assertTrue(start.toString(), start is FaceIdentifyStartFragment)

        start!!.requireView().findViewById<TextView>(R.id.tv_identify).performClick()
        // The click's fragment transaction is posted, so the looper is drained before the
        // container is read again.
        shadowOf(Looper.getMainLooper()).idle()
        val capture = page.supportFragmentManager.findFragmentById(R.id.fl_container)
        assertTrue(capture.toString(), capture is FaceIdentifyingFragment)
    }

    /** M25: a stage whose action is not seen gets the guide hint after 5 s, and the error 5 s later. */
    @Test
    fun errorTimerGuidesBeforeTheError() {
        val model = FaceIdentifyViewModel()
        val result = model.getIdentifyResultLiveData()
        // Seeds the state with a shake-head stage and a NORMAL result, so the timer has a stage to
        // mark.
        result.value = IdentifyResult(IdentifyState.ING_SHAKE_HEAD, IdentifyingResult.NORMAL)
        // The timer writes into the model it is given, so model must be set before start.
        FaceIdentifyViewModel.IdentifyErrorCountDownTimer().apply { this.model = model }.start()
        // Nothing changes at start; the first change comes after 5 s.
        assertEquals(IdentifyingResult.NORMAL, result.value!!.result)

        // 5 s in, the result becomes GUIDE; the next 5 s, 10 s in total, turn it into ERROR.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(IdentifyingResult.GUIDE, result.value!!.result)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(IdentifyingResult.ERROR, result.value!!.result)
    }

    /** M25: the identify countdown shows the whole seconds left before it reports its end. */
    @Test
    fun identifyTimerCountsSecondsBeforeItFinishes() {
        // RuntimeInfo is initialised before the timer is started.
        RuntimeInfo.init(RuntimeEnvironment.getApplication())
        val model = FaceIdentifyViewModel()
        FaceIdentifyViewModel.IdentifyCountDownTimer().apply { this.model = model }.start()
        // Draining the looper without advancing time delivers only the first tick, which reads 3
        // seconds left and not finished.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FaceIdentifyViewModel.CountDownInfo(false, 3), model.getCountDownLiveData().value)

        // After 3 more seconds the timer reports its end, with finished true and 0 seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(FaceIdentifyViewModel.CountDownInfo(true, 0), model.getCountDownLiveData().value)
    }
}
