package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.revenue.widget.MemberSubscribeDialog
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * I7: with no visitors a non-VIP user is offered VIP, and the offer opens the subscription; a pull-up
 * at the visitor list's end asks for its next page, whose visitors follow.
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
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_empty).visibility)
        val becomeVip = activity.findViewById<View>(R.id.tv_become_vip)
        assertEquals(View.VISIBLE, becomeVip.visibility)
        becomeVip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is MemberSubscribeDialog })
        screen.destroy()
    }

    private fun visitors(uids: LongRange) = VelsanorUser.GetRecentVisitorsV2Resp().apply {
        userVisitors = uids.map { VelsanorUser.UserVisitor().apply { userInfo = VelsanorUser.UserInfo().apply { uid = it; nickName = "visitor $it" } } }.toTypedArray()
        totalNum = 8
    }

    @Test
    fun pullUpAtTheListsEndShowsTheNextPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentVisitorActivity::class.java)
        val screen = Robolectric.buildActivity(RecentVisitorActivity::class.java, intent)
        val list = withServerAnswers(mapOf("getRecentVisitorsV2" to visitors(1L..5L))) {
            screen.setup()
            screen.get().findViewById<RecyclerView>(R.id.recycleView).also { idleUntil { it.adapter!!.itemCount >= 5 } }
        }
        val firstPage = list.adapter!!.itemCount
        withServerAnswers(mapOf("getRecentVisitorsV2" to visitors(6L..8L))) {
            repeat(10) { if (list.adapter!!.itemCount == firstPage) dragUp(list.parent as View) }
            idleUntil { list.adapter!!.itemCount > firstPage }
        }
        assertEquals(firstPage + 3, list.adapter!!.itemCount)
        screen.destroy()
    }
}
