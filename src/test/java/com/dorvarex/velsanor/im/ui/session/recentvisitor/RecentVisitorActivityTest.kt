package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.content.Intent
import android.os.Looper
import android.view.View
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.revenue.widget.MemberSubscribeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** I7: with no visitors a non-VIP user is offered VIP, and the offer opens the subscription. */
@RunWith(RobolectricTestRunner::class)
class RecentVisitorActivityTest {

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
}
