/*
 * Checks, under Robolectric, that setting up the daily check-in sends
 * spfMission/getMaleCheckInMissionList. When no usable list comes back, missionList stays null and
 * checkInPending is false. showIfNeeded then adds no DailyCheckInDialog to the host's fragments.
 * Every test starts signed in as uid 42 with app id 1, and close() tears the activity down and
 * resets the account.
 */
package com.dorvarex.velsanor.home.checkin

import android.os.Looper
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * H5: the daily check-in asks spfMission for the 14-day mission list; the stand-in's empty list is
 * not a valid month, so nothing is pending and no check-in dialog is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyCheckInTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    /**
     * start is read when JUnit builds the instance, which it does once per test method, so
     * dropping that many entries leaves only the requests this test caused.
     */
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)

    /**
     * Nullable so close() skips teardown when a test fails before building the activity.
     */
    private var host: ActivityController<BaseActivity>? = null

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @After
    fun close() {
        // The safe calls make teardown a no-op when no activity was built. Uid 0 replaces the
        // static signed-in account, so later tests in the JVM don't start as uid 42.
        host?.pause()?.stop()?.destroy()
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    @Test
    fun emptyMissionListShowsNoCheckInDialog() {
        host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        DailyCheckInUtil.initialize()
        // Runs the main-looper work posted by initialize(), so the request and any reply handling
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent().contains("spfMission/getMaleCheckInMissionList"))
        assertNull(DailyCheckInUtil.missionList)
        assertEquals(false, DailyCheckInUtil.checkInPending.value)

        // The second idle lets any fragment transaction posted by showIfNeeded run, so a dialog
        // shown late would still be caught by the check below.
        DailyCheckInUtil.showIfNeeded(host!!.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host!!.get().supportFragmentManager.fragments.none { it is DailyCheckInDialog })
    }
}
