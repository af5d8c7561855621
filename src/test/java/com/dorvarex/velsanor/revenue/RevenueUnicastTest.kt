/*
 * Feeds server messages straight to every unicast listener YYServiceCore holds, then checks the
 * dialog each message puts on a host FragmentActivity. Setup configures the service channel and
 * waits for the launch tasks that register those listeners. Only then does it build the host, so
 * listeners exist before any push and there is a screen to show on. Teardown destroys the host.
 * The second test also taps the dialog and polls the recorded requests for the customer-account
 * check.
 */
package com.dorvarex.velsanor.revenue

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.revenue.pay.wallet.dialogs.FirstChargeAwardDialog
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorRevenue
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** Revenue's server pushes, as the app's start-up registers for them, shown over the screen on top. */
@RunWith(RobolectricTestRunner::class)
class RevenueUnicastTest {

    /**
     * Kept as the controller, not the activity, so teardown can destroy it.
     */
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun appOnAScreen() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // The app's launch tasks (they register the revenue services for pushes) finish first.
        awaitLaunchTasks()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun closeScreen() {
        host.destroy()
    }

    private fun push(server: String, function: String, message: MessageNano) {
        YYServiceCore.getInstance().unicastListeners.forEach {
            // The message goes as its MessageNano bytes, as a real payload would. The server and
            // function names choose which listener acts on it.
            it.onUnicast(0L, server, function, "", MessageNano.toByteArray(message))
        }
        // Runs the dialog transactions the listeners post, so the fragment is in the manager
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** R5: the first-charge push shows the award dialog with its title and prize text. */
    @Test
    fun firstChargePushShowsTheAward() {
        push("findYouMission", "FirstChargeUniCast", FindYouMission.FirstChargeUniCast().apply {
            title = "First charge"
            prizeToast = "You got 3 gifts"
            buttonToast = "Go"
        })
        // single() fails if no award dialog, or more than one, was added.
        val dialog = host.get().supportFragmentManager.fragments.filterIsInstance<FirstChargeAwardDialog>().single()
        assertEquals("First charge", dialog.requireView().findViewById<TextView>(R.id.award_title).text.toString())
        assertEquals("You got 3 gifts", dialog.requireView().findViewById<TextView>(R.id.award_content).text.toString())
    }

    /** R14: the large-spending push shows its warning; "contact customer service" asks whether I am a big customer. */
    @Test
    fun largeSpendingWarningLeadsToCustomerService() {
        push("velsanorRevenue", "dailyConsummerPopupUnicast",
            VelsanorRevenue.DailyConsummerPopupUnicast().apply { popupContent = "You spent a lot today" })
        val dialog = host.get().supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertEquals("You spent a lot today", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())

        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        // The loop only sleeps and never idles the main looper. It can therefore only see a
        // request sent by the click itself or from another thread. After five seconds the assert
        // below decides.
        val until = System.currentTimeMillis() + 5000
        while (!YYServiceCore.getInstance().requests.contains("velsanorRevenue/checkIsCustomerAccount") &&
            System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorRevenue/checkIsCustomerAccount"))
    }
}
