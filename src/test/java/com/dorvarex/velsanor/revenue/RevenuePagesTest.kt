/*
 * Opens revenue screens under Robolectric and checks three things. The income activity's web
 * fragment must load a URL starting with the ApiUrls value, and so must the guard page's nested
 * web fragment. The flipped-chat pay dialog must toast the pay-success string once
 * AppPayServiceStandIn is set to pay. Setup points RuntimeInfo and BasicConfig at the application
 * before each test. Web pages are read through loadedUrl.
 */
package com.dorvarex.velsanor.revenue

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.gift.guard.GuardActivity
import com.dorvarex.velsanor.revenue.pay.wallet.IncomeActivity
import com.dorvarex.velsanor.webview.fragment.WebViewFragment
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/** Revenue's web pages (income, guard) and the IM flipped-chat payment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RevenuePagesTest {

    @Before
    fun appContext() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
    }

    /**
     * The cast throws if the frame holds any other fragment. lastLoadedUrl is only the last URL
     * passed to loadUrl, not a page that rendered.
     */
    private fun loadedUrl(web: Fragment): String = shadowOf((web as WebViewFragment).webView).lastLoadedUrl

    /** R2: the income page loads the gold (income) web page into the wallet's frame. */
    @Test
    fun incomePageLoadsTheGoldPage() {
        val income = Robolectric.buildActivity(IncomeActivity::class.java).setup().get()
        // Fragment transactions are posted to the main looper; idling runs them before the frame
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val web = income.supportFragmentManager.findFragmentById(R.id.fl_wallet)!!
        // startsWith lets the page add parameters after the base URL.
        assertTrue(loadedUrl(web).startsWith(ApiUrls.goldShopUrl))
    }

    /** R12: IGiftUIService.toGuardPage opens the guard page, whose web view loads that user's guard page. */
    @Test
    fun guardPageLoadsTheUsersPage() {
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IGiftUIService::class.java)!!.toGuardPage(me, 77L)
        val toGuard = shadowOf(me).nextStartedActivity
        assertEquals(GuardActivity::class.java.name, toGuard.component!!.className)

        // The captured intent is replayed to build GuardActivity, so the page receives the extras
        // the service put in for uid 77.
        val guard = Robolectric.buildActivity(GuardActivity::class.java, toGuard).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = guard.supportFragmentManager.findFragmentByTag("guard")!!
        // The web fragment is a child of the guard fragment, so it is found through that
        // fragment's child manager, not the activity's.
        val web = page.childFragmentManager.findFragmentByTag("guard_webview")!!
        assertTrue(loadedUrl(web).startsWith(ApiUrls.getUserTopicUrl(77L)))
    }

    /** R6: the IM flipped-chat payment pays the configured product through IPayDiffService; paid, it says so. */
    @Test
    fun flippedChatPaymentPaysTheConfiguredProduct() {
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the dialog opens so the pay call it makes reports paid.
        AppPayServiceStandIn.nextPayPaid = true
        Axis.getService(IPayUIService::class.java)!!.showFlippedChatPayDialog(me, true)
        shadowOf(Looper.getMainLooper()).idle()
        // getTextOfLatestToast is null when no toast was shown, which fails the comparison.
        assertEquals(me.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast())
    }
}
