package com.dorvarex.velsanor.im.ui.guard.record

import com.dorvarex.velsanor.awaitLaunchTasks
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.IIMChatService
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/**
 * I10: the guard-record screen asks the server for both rank lists (who guards me, whom I guard),
 * shows the empty state, and the "how to guard" entry opens the rule dialog.
 */
@RunWith(RobolectricTestRunner::class)
class GuardRecordActivityTest {

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
    }

    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }


    @Test
    fun bothRankListsAreQueriedAndTheRuleDialogOpens() {
        val call = "findYouRelation/queryGuardRankList"
        val before = sent(call)
        val screen = Robolectric.buildActivity(GuardRecordActivity::class.java).setup()
        val activity = screen.get()
        // Both pages (the pager keeps them alive) ask for their lists when the screen opens.
        idleUntil { sent(call) > before + 1 }
        assertEquals(before + 2, sent(call))

        // The second tab ("whom I guard") shows its page without asking again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.fl_me_guard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 2, sent(call))

        val pages = activity.supportFragmentManager.fragments.filterIsInstance<GuardRecordFragment>()
        val guardMe = pages.single { it.guardRank == IIMChatService.GuardRank.GUARDME }
        val meGuard = pages.single { it.guardRank == IIMChatService.GuardRank.MEGUARD }
        assertEquals("目前没有人守护你哦", guardMe.requireView().findViewById<TextView>(R.id.tv_empty_text).text.toString())
        assertEquals("目前你没有守护哦", meGuard.requireView().findViewById<TextView>(R.id.tv_empty_text).text.toString())

        meGuard.requireView().findViewById<View>(R.id.fl_how_to_guard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(meGuard.childFragmentManager.fragments.any { it is CommonSingleDialog })
        screen.destroy()
    }
}
