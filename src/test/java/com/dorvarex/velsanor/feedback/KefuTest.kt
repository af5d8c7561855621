/*
 * Sets up the runtime, the app context and the service app id, then asks IFeedbackLogService to
 * open customer service from a host activity. It polls the main looper for up to 5 s of wall time
 * until that activity has started another one. The started intent must be the web activity, its
 * yyweburl extra must carry kfType=0, and the customer-account check must have been requested.
 */
package com.dorvarex.velsanor.feedback

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.webview.JsSupportWebActivity
import com.yy.platform.baseservice.YYServiceCore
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
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo

/**
 * M21: customer service asks the revenue server whether the account is a big customer, then opens
 * the service page for the plain customer type (the stand-in's empty answer says no).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KefuTest {

    @Test
    fun customerServiceOpensItsPageForTheCustomerType() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IFeedbackLogService::class.java)!!.toKefu(me)

        // The page is started only after the check's answer, so it is polled for instead of read
        // once.
        var page: Intent? = null
        val deadline = System.currentTimeMillis() + 5000
        while (page == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity stays null until a start is recorded, which keeps the loop
            // going.
            page = shadowOf(me).nextStartedActivity
            Thread.sleep(50)
        }
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorRevenue/checkIsCustomerAccount"))
        assertEquals(JsSupportWebActivity::class.java.name, page!!.component!!.className)
        // The URL is passed as the message, so a failure shows the URL that was built.
        assertTrue(page.getStringExtra("yyweburl"), page.getStringExtra("yyweburl")!!.contains("kfType=0"))
    }
}
