/*
 * Opens the gift panel for receiver uid 1001 as signed-in uid 42 and checks its parts. It must ask
 * the gift service for gifts, and the count popup must list five counts and write the picked one
 * on the button. Rows reused in the gift and mic-user adapters must show the state of the item
 * they were bound to last. openPanel does the sign-in, builds the host and returns the single
 * GiftBarDialog that showGift adds, so every test calls it first. The row tests bind one view
 * holder to two positions to reproduce recycling.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.GiftItemAdapter
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.MicUsersAdapter
import com.velsanor.proto.nano.VelsanorUser
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import tv.athena.revenue.api.IRevenueService
import tv.athena.util.RuntimeInfo

/** R10: IGiftUIService.showGift opens the gift panel for the receiver, which loads its gifts from revenue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GiftBarDialogTest {

    @After
    fun signedOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    private fun openPanel(): GiftBarDialog {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val receiver = VelsanorUser.UserInfo().apply { uid = 1001L; nickName = "peer" }
        Axis.getService(IGiftUIService::class.java)!!.showGift(activity, receiver, 2031)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless showGift added exactly one panel once the looper had run.
        return activity.supportFragmentManager.fragments.filterIsInstance<GiftBarDialog>().single()
    }

    @Test
    fun giftPanelOpensAndLoadsGifts() {
        val panel = openPanel()
        assertNotNull(panel.view)
        val gifts = Axis.getService(IRevenueService::class.java)!!.getMiddleRevenue().getGiftService() as GiftServiceStandIn
        // Non-null only if opening the panel sent a request to the gift service.
        assertNotNull(gifts.lastRequest)
    }

    /** The count button opens the list of gift counts, and a picked count shows on the button. */
    @Test
    fun countButtonListsCountsAndShowsThePickedOne() {
        val panel = openPanel()
        panel.requireView().findViewById<View>(R.id.ll_send_count).performClick()
        // The count list is read from the latest popup window, so the click above must have opened
        // one.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        assertEquals(5, list.adapter.count)
        // Clicking position 0 must put "999" on the button, so that is the count the first row
        // holds.
        list.performItemClick(null, 0, 0)
        assertEquals("999", panel.requireView().findViewById<TextView>(R.id.tv_send_count).text.toString())
    }

    /**
     * A gift row that showed the free gift's cooldown and is bound again to a paid gift keeps
     * that gift's price while the cooldown ticks on.
     */
    @Test
    fun rowReboundFromTheFreeGiftKeepsItsPriceWhileTheCooldownTicks() {
        val panel = openPanel()
        // The first gift has type 19 and no price. The second has one pricing entry with
        // currencyAmount 10, which is the value the row must keep showing.
        val free = GiftInfo().apply { propsId = 1; type = 19; name = "free"; desc = JSONObject() }
        val paid = GiftInfo().apply {
            propsId = 2; name = "rose"; desc = JSONObject()
            pricingList.add(GiftInfo.Pricing().apply { currencyAmount = 10L })
        }
        val adapter = GiftItemAdapter(panel.requireContext(), listOf(free, paid), 0, GiftItemAdapter.TYPE_NORMAL)
        // One holder is created and bound twice, as a RecyclerView does when it recycles a row.
        val row = adapter.onCreateViewHolder(FrameLayout(panel.requireContext()), 0)
        // Starts the free gift's countdown, so binding position 0 ties the row to its ticks.
        FreeGiftUtil.reCountDown()
        try {
            adapter.onBindViewHolder(row, 0)
            adapter.onBindViewHolder(row, 1)
            // Advances the looper two seconds so the countdown's posted ticks run after the row
            // was rebound to the paid gift.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals("10", row.itemView.findViewById<TextView>(R.id.tv_gift_value).text.toString())
        } finally {
            // Runs even when the assert fails, so the countdown cannot keep ticking into other
            // tests.
            FreeGiftUtil.onDestroy()
        }
    }

    /**
     * A mic user row bound again to another user shows the follow button by that user's state,
     * whatever the earlier user's state becomes.
     */
    @Test
    fun micUserRowReboundToAnotherUserFollowsThatUsersState() {
        val panel = openPanel()
        val adapter = MicUsersAdapter(panel.requireActivity(), showFollow = true)
        adapter.setData(mutableListOf(VelsanorUser.UserInfo().apply { uid = 2001L }, VelsanorUser.UserInfo().apply { uid = 2002L }))
        val row = adapter.onCreateViewHolder(FrameLayout(panel.requireActivity()), 0)
        // Bound to uid 2001 first, then reused for 2002.
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val follows = Axis.getService(IFollowService::class.java)!!
        // 2002's state is set first and 2001's last. If the row still listened to 2001, that later
        // true would decide the button instead of 2002's false.
        follows.getFollowStatusData(2002L).value = false
        follows.getFollowStatusData(2001L).value = true
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.iv_mic_follow).visibility)
    }

    /**
     * A mic user row whose user has left a shorter list still takes that user's later follow
     * state.
     */
    @Test
    fun micUserRowOfAUserGoneFromTheListTakesThatUsersFollowState() {
        val panel = openPanel()
        val adapter = MicUsersAdapter(panel.requireActivity(), showFollow = true)
        adapter.setData(mutableListOf(VelsanorUser.UserInfo().apply { uid = 3001L }, VelsanorUser.UserInfo().apply { uid = 3002L }))
        val row = adapter.onCreateViewHolder(FrameLayout(panel.requireActivity()), 0)
        // Bound to position 1, uid 3002, the user that setData then drops.
        adapter.onBindViewHolder(row, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The list shrinks to uid 3001 alone, and the row is not bound again.
        adapter.setData(mutableListOf(VelsanorUser.UserInfo().apply { uid = 3001L }))
        // Following 3002 must hide the button, so the row still observes the user it was last
        // bound to after that user left the list.
        Axis.getService(IFollowService::class.java)!!.getFollowStatusData(3002L).value = true
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.iv_mic_follow).visibility)
    }
}
