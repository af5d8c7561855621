package com.dorvarex.velsanor.revenue.pay.wallet.dialogs

import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.http.api.IHttpService
import tv.athena.httpadapter.RxJava2RequestAdapterFactory
import java.time.Duration

/**
 * R3: the quick-recharge dialog opens from IPayUIService.showChargeDialog; its pay button needs a chosen
 * amount and the recharge agreement before anything is paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChargeDialogTest {

    @Test
    fun payNeedsAnAmountAndTheAgreement() {
        // As the app's start-up sets the app context and HTTP.
        BasicConfig.setAppContext(RuntimeEnvironment.getApplication())
        Axis.getService(IHttpService::class.java)!!.config().addRequestAdapterFactory(RxJava2RequestAdapterFactory.create())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        Axis.getService(IPayUIService::class.java)!!.showChargeDialog(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WalletDialog>().single()
        val view = dialog.requireView()
        // The agreement is ticked by default; the backend stand-in lists no products, so there is
        // no amount to pay for.
        assertTrue(view.findViewById<ImageView>(R.id.iv_privacy).isSelected)
        tapPay(view.findViewById(R.id.tv_sure_pay))
        assertEquals("请选择一个支付档位", ShadowToast.getTextOfLatestToast())

        view.findViewById<LinearLayout>(R.id.ll_privacy).performClick()
        tapPay(view.findViewById(R.id.tv_sure_pay))
        assertEquals(activity.getString(R.string.please_read_and_agree_recharge_protocol), ShadowToast.getTextOfLatestToast())
    }

    /** Taps pay as a user does, past the button's 1.5 s double-tap guard. */
    private fun tapPay(pay: TextView) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        pay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
