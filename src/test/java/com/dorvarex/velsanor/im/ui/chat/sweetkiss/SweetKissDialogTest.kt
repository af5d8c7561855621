/*
 * Shows the sweet-kiss dialog through the IM service on a bare FragmentActivity and checks it
 * through the recorded service calls. Showing the dialog must send the game-info query exactly
 * once, and its rule entry must send the rule query exactly once. Afterwards the rule, record and
 * award entries must each have added their own dialog to the game's child fragment manager. Both
 * call counts are captured together before anything opens.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import com.dorvarex.velsanor.awaitLaunchTasks
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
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

/**
 * I13: the IM service opens the sweet-kiss game, which loads the game state for the partner; its
 * rule, record and award entries open their dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class SweetKissDialogTest {

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
    }

    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }


    @Test
    fun gameLoadsAndItsEntriesOpen() {
        val info = "findYouMission/getKissInfoV1"
        val rule = "findYouMission/queryKissGameRuleDesc"
        // The first value is the baseline for the info call and the second for the rule call.
        val before = sent(info) to sent(rule)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        Axis.getService(IIMChatService::class.java)!!.showSweetKissDialog(activity, 6006L)
        idleUntil { sent(info) > before.first }
        // single() fails if the dialog was added zero times or more than once.
        val game = activity.supportFragmentManager.fragments.filterIsInstance<SweetKissDialog>().single()
        assertEquals(before.first + 1, sent(info))

        game.requireView().findViewById<View>(R.id.tv_rule).performClick()
        idleUntil { sent(rule) > before.second }
        assertEquals(before.second + 1, sent(rule))
        game.requireView().findViewById<View>(R.id.tv_records).performClick()
        game.requireView().findViewById<View>(R.id.ll_awards).performClick()
        // The records and awards taps are not waited on. Idling the main looper runs the pending
        // fragment transactions, so all three child dialogs are present for the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = game.childFragmentManager.fragments
        assertTrue(opened.toString(), opened.any { it is SweetKissRuleDialog })
        assertTrue(opened.toString(), opened.any { it is SweetKissRecordDialog })
        assertTrue(opened.toString(), opened.any { it is SweetKissAwardDialog })
        screen.destroy()
    }
}
