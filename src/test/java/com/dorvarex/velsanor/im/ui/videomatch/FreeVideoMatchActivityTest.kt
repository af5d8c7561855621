package com.dorvarex.velsanor.im.ui.videomatch

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDoubleRoundDialog
import com.dorvarex.velsanor.im.ui.videomatch.fragment.StartFreeVideoFragment
import com.dorvarex.velsanor.im.ui.videomatch.fragment.VideoMatchingFragment
import com.dorvarex.velsanor.im.ui.videomatch.viewmodel.FreeVideoMatchViewModel
import com.dorvarex.velsanor.launchtasks.LaunchExecutor
import com.velsanor.proto.nano.VelsanorLiveplay
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * I12: free video match starts on its start page; starting asks the server for a masked user, and
 * a matched user is offered in the chat dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FreeVideoMatchActivityTest {

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val pool = LaunchExecutor.instance.threadPool
        val until = System.currentTimeMillis() + 5000
        while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startingAsksForAMaskedUserAndOffersTheMatch() {
        val call = "velsanorLivePlay/getMaskedInfo"
        val before = sent(call)
        val screen = Robolectric.buildActivity(FreeVideoMatchActivity::class.java).setup()
        val activity = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val fm = activity.supportFragmentManager
        val start = fm.findFragmentById(R.id.fl_freeVideoContainer)
        assertTrue(start.toString(), start is StartFreeVideoFragment)

        start!!.requireView().findViewById<View>(R.id.tv_start_match).performClick()
        idleUntil { sent(call) == before + 1 }
        assertTrue(fm.findFragmentById(R.id.fl_freeVideoContainer) is VideoMatchingFragment)
        assertEquals(before + 1, sent(call))

        // The server's answer names a masked user, as getMaskedInfo hands it to the view model.
        val vm = ViewModelProvider(activity)[FreeVideoMatchViewModel::class.java]
        vm.maskedInfoLiveData.value = VelsanorLiveplay.GetMaskedInfoResp().apply {
            maskedInfo = VelsanorLiveplay.MaskedInfo().apply { uid = 4242L }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fm.fragments.any { it is CommonDoubleRoundDialog })
        screen.destroy()
    }
}
