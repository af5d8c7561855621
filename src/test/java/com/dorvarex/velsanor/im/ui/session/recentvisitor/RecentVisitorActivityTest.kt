/*
 * Robolectric tests of the recent-visitor screen. The empty-list test opens the screen without
 * stubbing any answer and checks the empty page and the VIP offer. The paging tests stub
 * "getRecentVisitorsV2" through withServerAnswers and share openWithFirstPage, which loads five
 * visitors before any pull-up. The failure test also wraps the backend channel so that one
 * function's successes reach the caller as failures, then puts the real channel back. Each test
 * destroys its screen when it ends.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.revenue.widget.MemberSubscribeDialog
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.IChannel
import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.RPCTask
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
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.service.impl.ServiceImpl

/**
 * I7: with no visitors a non-VIP user is offered VIP, and the offer opens the subscription; a pull-up
 * at the visitor list's end asks for its next page, whose visitors follow, and a page whose request
 * failed is asked for again.
 */
@RunWith(RobolectricTestRunner::class)
class RecentVisitorActivityTest {

    /** The backend channel started, as the app's launch does: the list asks it for the visitors. */
    @Before
    fun startChannel() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @Test
    fun emptyVisitorListOffersVip() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentVisitorActivity::class.java)
        val screen = Robolectric.buildActivity(RecentVisitorActivity::class.java, intent).setup()
        // Drains work posted to the main thread, so the views' visibility is read only after that
        // work has run.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_empty).visibility)
        val becomeVip = activity.findViewById<View>(R.id.tv_become_vip)
        assertEquals(View.VISIBLE, becomeVip.visibility)
        becomeVip.performClick()
        // Idling lets the click's fragment transaction commit, so the dialog is among the
        // activity's fragments when it is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is MemberSubscribeDialog })
        screen.destroy()
    }

    /**
     * Builds a response with one visitor per uid in the range, each nicknamed "visitor <uid>".
     * totalNum is fixed at 8, which matches the 5 visitors of the first page (1..5) plus the 3 of
     * the second (6..8).
     */
    private fun visitors(uids: LongRange) = VelsanorUser.GetRecentVisitorsV2Resp().apply {
        userVisitors = uids.map { VelsanorUser.UserVisitor().apply { userInfo = VelsanorUser.UserInfo().apply { uid = it; nickName = "visitor $it" } } }.toTypedArray()
        totalNum = 8
    }

    /** Opens the screen with a first page of five visitors and gives back its list. */
    private fun openWithFirstPage(): Pair<ActivityController<RecentVisitorActivity>, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentVisitorActivity::class.java)
        val screen = Robolectric.buildActivity(RecentVisitorActivity::class.java, intent)
        // The stubbed answer holds only inside the block, so setup runs inside it. The block then
        // waits until the adapter holds at least the five rows.
        val list = withServerAnswers(mapOf("getRecentVisitorsV2" to visitors(1L..5L))) {
            screen.setup()
            screen.get().findViewById<RecyclerView>(R.id.recycleView).also { idleUntil { it.adapter!!.itemCount >= 5 } }
        }
        return screen to list
    }

    @Test
    fun pullUpAtTheListsEndShowsTheNextPage() {
        val (screen, list) = openWithFirstPage()
        val firstPage = list.adapter!!.itemCount
        withServerAnswers(mapOf("getRecentVisitorsV2" to visitors(6L..8L))) {
            // Up to ten drags, each made only while the count is still the first page's, so
            // dragging stops once the next page has arrived. The drag goes to the list's parent
            // view.
            repeat(10) { if (list.adapter!!.itemCount == firstPage) dragUp(list.parent as View) }
            idleUntil { list.adapter!!.itemCount > firstPage }
        }
        // 5 + 3 = 8 rows, equal to the totalNum the responses carry.
        assertEquals(firstPage + 3, list.adapter!!.itemCount)
        screen.destroy()
    }

    /** The channel answers [function]'s requests with a failure while [block] runs, as a dropped connection does. */
    private fun <T> withServerFailing(function: String, block: () -> T): T {
        // The channel is a static field read by reflection, which is why get and set take null as
        // the receiver.
        val field = ServiceImpl::class.java.getDeclaredField("channel").apply { isAccessible = true }
        val channel = field.get(null) as IChannel
        // Kotlin delegation sends every IChannel call to the original channel except rpcCall.
        field.set(null, object : IChannel by channel {
            override fun rpcCall(param: RPCTask.RequestParam, options: Bundle?, callback: IRPCChannel.RPCCallback<RPCTask.ResponseParam>): Int =
                channel.rpcCall(param, options, if (param.mFuncName != function) callback else object : IRPCChannel.RPCCallback<RPCTask.ResponseParam> by callback {
                    // For the named function only, a success is turned into onFail with codes -1,
                    // -1 and a null message. Every other callback method is delegated unchanged.
                    override fun onSuccess(requestId: Int, response: RPCTask.ResponseParam?) = callback.onFail(requestId, -1, -1, null)
                })
        })
        try {
            return block()
        } finally {
            // Restoring the field in finally puts the real channel back even if the block throws,
            // so the rest of the test and later tests use it.
            field.set(null, channel)
        }
    }

    /** A load-more whose request fails leaves its page to the next load-more, whose visitors follow. */
    @Test
    fun loadMoreAfterAFailureAsksForTheSamePage() {
        val (screen, list) = openWithFirstPage()
        val firstPage = list.adapter!!.itemCount
        // The provider is keyed on the activity, so this is the same ViewModel instance the screen
        // uses.
        val model = ViewModelProvider(screen.get())[RecentVisitorViewModel::class.java]
        val pages = ArrayList<Int>()
        // The function form answers only getRecentVisitorsV2 and returns null for other functions.
        // It records the page number decoded from each request's bytes.
        withServerAnswers({ p: RPCTask.RequestParam ->
            if (p.mFuncName != "getRecentVisitorsV2") null else visitors(6L..8L).also {
                pages += VelsanorUser.GetRecentVisitorsV2Req.parseFrom(p.mRequestData).page
            }
        }) {
            // The assertions below expect this failed request to be counted in pages too, so both
            // requests pass through the answering stub.
            withServerFailing("getRecentVisitorsV2") {
                model.loadData(true)
                // Waits until loadResult holds a failure before the second load-more is made.
                idleUntil { model.loadResult.value?.isSuccess == false }
            }
            // The second load-more runs outside the failing wrapper, so its answer reaches the
            // list.
            model.loadData(true)
            idleUntil { list.adapter!!.itemCount > firstPage }
        }
        assertEquals(2, pages.size)
        // Both requests carry the same page number: the page whose request failed is asked for
        // again, not skipped.
        assertEquals(pages[0], pages[1])
        assertEquals(firstPage + 3, list.adapter!!.itemCount)
        screen.destroy()
    }
}
