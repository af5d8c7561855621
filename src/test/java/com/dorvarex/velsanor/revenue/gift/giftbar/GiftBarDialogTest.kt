package com.dorvarex.velsanor.revenue.gift.giftbar

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.velsanor.proto.nano.VelsanorUser
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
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
        return activity.supportFragmentManager.fragments.filterIsInstance<GiftBarDialog>().single()
    }

    @Test
    fun giftPanelOpensAndLoadsGifts() {
        val panel = openPanel()
        assertNotNull(panel.view)
        val gifts = Axis.getService(IRevenueService::class.java)!!.getMiddleRevenue().getGiftService() as GiftServiceStandIn
        assertNotNull(gifts.lastRequest)
    }

    /** The count button opens the list of gift counts, and a picked count shows on the button. */
    @Test
    fun countButtonListsCountsAndShowsThePickedOne() {
        val panel = openPanel()
        panel.requireView().findViewById<View>(R.id.ll_send_count).performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        assertEquals(5, list.adapter.count)
        list.performItemClick(null, 0, 0)
        assertEquals("999", panel.requireView().findViewById<TextView>(R.id.tv_send_count).text.toString())
    }
}
