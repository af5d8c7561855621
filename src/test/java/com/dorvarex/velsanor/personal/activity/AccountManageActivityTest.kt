/*
 * Builds AccountManageActivity after setting up the runtime context and giving the service layer
 * an app id. Opening the page must send velsanorUser/getUserBindInfos and list exactly two rows.
 * Each row is laid out by hand and clicked, and the intent it starts is read back. That intent
 * must target JsSupportWebActivity, and its page name comes from the JSON in its yywebdata extra.
 * row supplies a clickable item view, and openedPage consumes the next started intent.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.webview.JsSupportWebActivity
import com.yy.platform.baseservice.YYServiceCore
import org.json.JSONObject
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
 * M5: the account page asks the server for the bound accounts and always lists the password row and
 * the cancel-account row; with no phone bound, the password row first opens phone binding, and the
 * cancel row opens the cancel-account web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountManageActivityTest {

    @Test
    fun accountRowsOpenTheirWebPages() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        // Configured before the activity is built, since the bind-info request is expected to have
        // been sent once setup and the idle below are done.
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val account = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/getUserBindInfos"))

        val rows = account.findViewById<RecyclerView>(R.id.recycleView)
        // The count is checked before clicking, so positions 0 and 1 are known to exist when row()
        // looks them up.
        assertEquals(2, rows.adapter!!.itemCount)
        row(rows, 0).performClick()
        assertEquals("bindPhone", openedPage(account))
        row(rows, 1).performClick()
        assertEquals("clearAccount", openedPage(account))
    }

    private fun row(rows: RecyclerView, position: Int): View {
        // A RecyclerView creates view holders only during layout. Measuring and laying it out at a
        // fixed 1080 by 1920 binds the visible positions, so findViewHolderForAdapterPosition does
        // not return null and the !! does not throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openedPage(account: AccountManageActivity): String {
        // nextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by the latest click.
        val web = shadowOf(account).nextStartedActivity
        assertEquals(JsSupportWebActivity::class.java.name, web.component!!.className)
        // yywebdata carries a JSON object; its page field names the web page, for example
        // bindPhone or clearAccount.
        return JSONObject(web.getStringExtra("yywebdata")!!).getString("page")
    }
}
