package com.dorvarex.velsanor.im.ui.guard.record

import com.dorvarex.velsanor.awaitLaunchTasks
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.relation.nano.Guard
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/**
 * I10: the guard-record screen asks the server for both rank lists (who guards me, whom I guard),
 * shows the empty state, and the "how to guard" entry opens the rule dialog; a pull-up at a list's end
 * asks for its next page, whose guards follow.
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

    private fun guards(uids: LongRange) = Guard.QueryGuardRankListResp().apply {
        guards = uids.map { Guard.GuardRankItem().apply { uid = it; nickName = "guard $it"; guardDays = 1 } }.toTypedArray()
    }

    /**
     * On a phone's height (the page's header views leave its list no room in Robolectric's default
     * 470 dp), with the screen's density known as after the app's splash (ScreenUtil2.init), which the
     * list's 86 dp rows need.
     */
    @Test
    @Config(qualifiers = "h800dp")
    fun pullUpAtTheListsEndShowsTheNextPage() {
        val screen = Robolectric.buildActivity(GuardRecordActivity::class.java)
        ScreenUtil2.init(screen.get())
        val list = withServerAnswers(mapOf("queryGuardRankList" to guards(1L..3L))) {
            screen.setup()
            val pages = { screen.get().supportFragmentManager.fragments.filterIsInstance<GuardRecordFragment>() }
            idleUntil { pages().size == 2 }
            // Who guards me: the first guard heads the page, the other two are the list's rows.
            val guardMe = pages().single { it.guardRank == IIMChatService.GuardRank.GUARDME }
            guardMe.requireView().findViewById<RecyclerView>(R.id.rv_list).also { idleUntil { it.adapter!!.itemCount == 2 } }
        }
        withServerAnswers(mapOf("queryGuardRankList" to guards(4L..5L))) {
            dragUp(list.parent as View)
            idleUntil { list.adapter!!.itemCount > 2 }
        }
        assertEquals(4, list.adapter!!.itemCount)
        screen.destroy()
    }

    /** The rows of "whom I guard" tell the gifts I gave ("累计给ta送礼"), not those given to me. */
    @Test
    @Config(qualifiers = "h800dp")
    fun whomIGuardRowsTellTheGiftsIGave() {
        val screen = Robolectric.buildActivity(GuardRecordActivity::class.java)
        ScreenUtil2.init(screen.get())
        val list = withServerAnswers(mapOf("queryGuardRankList" to guards(1L..3L))) {
            screen.setup()
            val pages = { screen.get().supportFragmentManager.fragments.filterIsInstance<GuardRecordFragment>() }
            idleUntil { pages().size == 2 }
            val meGuard = pages().single { it.guardRank == IIMChatService.GuardRank.MEGUARD }
            meGuard.requireView().findViewById<RecyclerView>(R.id.rv_list).also { idleUntil { it.adapter!!.itemCount == 2 } }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("累计给ta送礼", row.findViewById<TextView>(R.id.tv_send_text).text.toString())
        screen.destroy()
    }
}
