/*
 * Checks the wallet flow in two steps. First it captures the intent IPayUIService starts, then it
 * replays that intent to build WalletActivity with a two-product list queued on
 * AppPayServiceStandIn. The runtime context, BasicConfig and the RxJava 2 request adapter are set
 * before anything is built. After the looper drains, the diamond fragment's child frame must hold
 * ChargeListGridFragment, and its list must lay out both products with a non-zero width.
 */
package com.dorvarex.velsanor.revenue.pay.wallet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.http.api.IHttpService
import tv.athena.httpadapter.RxJava2RequestAdapterFactory
import tv.athena.util.RuntimeInfo

/**
 * R1: IPayUIService.toWallActivity opens the wallet, whose diamond page holds the recharge product
 * list and shows its products (the revenue service's answer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletActivityTest {

    @Test
    fun walletOpensOnTheDiamondPage() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        // As the app's start-up sets HTTP.
        Axis.getService(IHttpService::class.java)!!.config().addRequestAdapterFactory(RxJava2RequestAdapterFactory.create())
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IPayUIService::class.java)!!.toWallActivity(me, 0)
        val toWallet = shadowOf(me).nextStartedActivity
        assertEquals(WalletActivity::class.java.name, toWallet.component!!.className)

        // Queued before the wallet is built, so the list the diamond page asks for comes back as
        // ids p0 and p1 with amounts 6.0 and 30.0.
        AppPayServiceStandIn.nextProductList = listOf(6.0, 30.0).mapIndexed { i, amount ->
            ProductInfo().apply { productId = "p$i"; cid = i; srcAmount = amount }
        }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, toWallet).setup().get()
        // Runs the fragment transactions and product answer posted to the main looper before the
        // fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val diamond = wallet.supportFragmentManager.fragments.filterIsInstance<DiamondFragment>().single()
        val grid = diamond.childFragmentManager.findFragmentById(R.id.fl_diamond)!!
        assertEquals(ChargeListGridFragment::class.java, grid.javaClass)
        val products = grid.requireView().findViewById<RecyclerView>(R.id.charge_list)
        // childCount counts the item views laid out, so 2 matches the two queued products.
        assertEquals(2, products.childCount)
        // A zero width would mean the rows were added but never measured, so this checks that they
        // actually laid out.
        assertTrue((0 until products.childCount).all { products.getChildAt(it).width > 0 })
    }
}
