/*
 * Tests membership subscription under Robolectric. The test signs in uid 42 through AuthModelImpl,
 * presets two plans on AppPayServiceStandIn.nextProductList, calls
 * IPayDiffService.subscribeMember, and taps the WeChat row of the MemberSubscribeDialog that
 * opens. It idles the main looper after each step, so the dialog's fragment and the pay callbacks
 * are in place before the checks. The @After hook swaps in an account built with no uid, so a
 * later test in the same JVM doesn't start with uid 42.
 */
package com.dorvarex.velsanor.revenue.widget

import android.os.Looper
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import org.junit.After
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
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.util.RuntimeInfo
import java.time.Duration

/**
 * R9: subscribing to membership opens the subscribe dialog; paying for the chosen plan by WeChat
 * comes back unpaid from billing and reaches the caller only through its failure path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberSubscribeDialogTest {

    @After
    fun signedOut() {
        // Runs after the test even when an assertion fails, so the sign-in never leaks into other
        // tests.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    @Test
    fun anUnpaidSubscriptionFails() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        // The account is set before AuthModelImpl is installed as the holder's model, so it is
        // already in place when anything reads it through AuthModelHolder.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The revenue backend lists two plans for the dialog's plan query.
        AppPayServiceStandIn.nextProductList = listOf(
            ProductInfo().apply { productId = "m1"; srcAmount = 30.0 }, ProductInfo().apply { productId = "m3"; srcAmount = 80.0 })
        // The two flags tell failure from success apart: failed stays null unless onFail runs, and
        // paid stays false unless onSuccess runs.
        var failed: Int? = null
        var paid = false
        Axis.getService(IPayDiffService::class.java)!!.subscribeMember(activity,
            IMiddlePayService.ChargeSource.OTHER_CHARGE, "test", object : IPayCallback<String> {
                override fun onPayStart() {}
                override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {}
                override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) { paid = true }
                override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) { failed = code }
            })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MemberSubscribeDialog>().single()
        // Moves the looper clock two seconds ahead before the tap, as ChargeDialogTest's tapPay
        // does for its pay button's double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The row is clicked directly; which of the two plans is charged isn't asserted.
        dialog.requireView().findViewById<RelativeLayout>(R.id.ll_weixin).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(failed)
        assertEquals(false, paid)
        // No MemberSubscribeDialog fragment remains, so the failed pay also took the dialog down.
        assertTrue(activity.supportFragmentManager.fragments.none { it is MemberSubscribeDialog })
    }
}
