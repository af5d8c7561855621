/*
 * Tests the task center under Robolectric with a signed-in account. @Before signs in uid 42, hooks
 * RuntimeInfo's activity tracker into the application and sets app id 1. @After tears down any
 * host activity and signs in uid 0. The first test reads YYServiceCore's shared request list from
 * the size captured when the test instance was made, so it sees only this test's requests. From
 * those it checks the two spfMission queries, that a repeat initTaskDataNeed sends nothing, and
 * that reportTaskComplete sends touchMissionReport and delivers an answer. The second test finds
 * the timer thread SpareDialog starts by comparing the JVM's live threads before and after showing
 * it.
 */
package com.dorvarex.velsanor.taskcenter

import android.app.Activity
import android.os.Looper
import android.view.View
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.taskcenter.api.ItaskCenter
import com.dorvarex.velsanor.taskcenter.dialog.SpareDialog
import com.yy.platform.baseservice.YYServiceCore
import com.yy.spf.proto.nano.SpfMission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * H36: the task center loads its entrance and banner data from spfMission once per login (the
 * stand-in's empty answers leave both entrances hidden) and reports a finished task, whose
 * callback gets the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskCenterTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    /**
     * JUnit makes a new instance for each test method, so start is re-read per test and
     * drop(start) skips every request sent earlier in the JVM.
     */
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)

    private var host: ActivityController<BaseActivity>? = null

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        // Lifecycle callbacks of every activity built afterwards reach
        // RuntimeInfo.activityTracker.
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @After
    fun close() {
        host?.pause()?.stop()?.destroy()
        // Sets uid 0 where MemberSubscribeDialogTest builds an account with no uid at all.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    @Test
    fun loadsTaskDataOnceAndReportsAFinishedTask() {
        host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val tasks = Axis.getService(ItaskCenter::class.java)!!
        tasks.init("honeylove")
        tasks.initTaskDataNeed(host!!.get())
        shadowOf(Looper.getMainLooper()).idle()
        // Taken after idling, so it includes requests sent from work posted to the main thread.
        val first = sent()
        // contains matches whole entries of the request list; the list's toString is the failure
        // message, showing what was sent.
        assertTrue(first.toString(), first.contains("spfMission/getUserMissionExist"))
        assertTrue(first.toString(), first.contains("spfMission/getRegisterMissionGroupProgressInfo"))
        assertEquals(false, tasks.showMainPageTaskEntrance().value)
        assertEquals(false, tasks.showTaskBannerEntrance().value)
        // A second call in the same login loads nothing again.
        tasks.initTaskDataNeed(host!!.get())
        // Only the counts are compared: equal sizes mean the second call sent nothing new.
        assertEquals(first.size, sent().size)

        var answer: SpfMission.TouchMissionReportResp? = null
        tasks.reportTaskComplete(3, 0L, 1, object : IDataCallback<SpfMission.TouchMissionReportResp> {
            override fun onDataLoaded(result: SpfMission.TouchMissionReportResp) {
                answer = result
            }

            // Turns the failure callback into a test failure, with the code and description in its
            // message.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                throw AssertionError("failed: $errorCode $desc")
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent().contains("spfMission/touchMissionReport"))
        assertNotNull(answer)
    }

    /** A tap that closes the spare prize dialog (shown over a plain activity) also ends its auto-close timer. */
    @Test
    fun closingTheSpareDialogEndsItsTimer() {
        // Snapshot of live threads before the dialog exists, so the set difference below holds
        // only threads started since.
        val before = Thread.getAllStackTraces().keys
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = SpareDialog.Builder(screen).setDes("task done").setNumber(1).build()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // java.util.Timer names its threads "Timer-" plus a number; single fails if no new thread
        // has that prefix or more than one does.
        val timer = (Thread.getAllStackTraces().keys - before).single { it.name.startsWith("Timer-") }
        dialog.findViewById<View>(R.id.root_task_prize).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // join waits at most 2 s and returns either way, so the isAlive check below is what
        // decides.
        timer.join(2000)
        assertFalse(dialog.isShowing)
        assertFalse(timer.isAlive)
    }
}
