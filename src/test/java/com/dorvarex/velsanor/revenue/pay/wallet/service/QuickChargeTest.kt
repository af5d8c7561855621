/*
 * Tests IPayUIService's quick-charge paths under Robolectric, with the products the pay service
 * returns preset on AppPayServiceStandIn.nextProductList. Each test sets RuntimeInfo and
 * BasicConfig's app context first, then builds a FragmentActivity. After each call it idles the
 * main looper, so that work posted to the main thread runs before the asserts. The first test
 * calls quickCharge and reads the pay service's trace report to learn which product was charged.
 * The second opens a loading dialog itself and then calls payForTargetPrice with no qualifying
 * product, to check that the dialog ends up dismissed.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogV2
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.revenue.api.IRevenueService
import tv.athena.util.RuntimeInfo

/**
 * R4: a quick charge pays, by WeChat, the first product of the list that reaches the default target
 * price (15); billing answers unpaid, so the charge fails back to its caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickChargeTest {

    /**
     * Makes a product whose id is "p" plus cid and whose srcAmount is the price compared with the
     * target; product(2, 30.0) gives id "p2", cid 2 and amount 30.0.
     */
    private fun product(cid: Int, amount: Double) = ProductInfo().apply { productId = "p$cid"; this.cid = cid; srcAmount = amount }

    @Test
    fun quickChargePaysTheFirstProductReachingTheTarget() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Against the target of 15, the 6.0 product falls short and 30.0 is the first in list
        // order to reach it; 20.0 also reaches 15 and is nearer, so a pick of "2" shows list order
        // decides, not closeness.
        AppPayServiceStandIn.nextProductList = listOf(product(1, 6.0), product(2, 30.0), product(3, 20.0))
        // Stays null unless onFail runs; only whether it was set is asserted, not which code came
        // back.
        var failCode: Int? = null

        Axis.getService(IPayUIService::class.java)!!.quickCharge(activity, object : IPayCallback<String> {
            override fun onPayStart() {}
            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {}
            override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {}
            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) { failCode = code }
        })
        shadowOf(Looper.getMainLooper()).idle()

        // Each !! fails the test with a NullPointerException if the service, its app pay service
        // or its trace report is absent.
        val trace = Axis.getService(IRevenueService::class.java)!!.getRevenue(36).getAppPayService()!!.traceReport()!!
        // last takes the newest event with this id, so earlier events in the report don't matter;
        // it throws NoSuchElementException if none was reported; the expected "2" matches cid 2,
        // not the productId "p2".
        assertEquals("2", trace.reportedEvents().last { it.eventId == "52005-0007" }.productId)
        assertNotNull(failCode)
    }

    /** The loading dialog quickCharge opens is up when the product list arrives; none reaches 15. */
    @Test
    fun quickChargeWithNoProductReachingTheTargetClosesItsLoading() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog is opened here rather than by payForTargetPrice, and idled so its fragment is
        // attached before the call; the final check therefore shows that a dialog already up gets
        // dismissed.
        LoadingDialogUtils.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // 6.0 is under 15, so no product qualifies.
        AppPayServiceStandIn.nextProductList = listOf(product(1, 6.0))

        // With a null callback, the fragment list is the only outcome left to check.
        Axis.getService(IPayUIService::class.java)!!.payForTargetPrice(activity, 15, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingDialogV2 })
    }
}
