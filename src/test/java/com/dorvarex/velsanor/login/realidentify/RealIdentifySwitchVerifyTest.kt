/*
 * Drives the real-identity gate from its creation to its first verdict, and then to a real-name
 * result posted on SlyBus. The gate reports through the callback set on it, so the test collects
 * each Boolean into a list in order. It checks the server query and the order of the verdicts,
 * then unregisters the gate.
 */
package com.dorvarex.velsanor.login.realidentify

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.login.been.RealNameCertifySuccessEvent
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.service.api.ISvcService

/**
 * M27: the real-identity gate a screen creates through IBizSwitchService asks the server which
 * steps the scene needs; with none it lets the user on, and a failed real-name step stops the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RealIdentifySwitchVerifyTest {

    @Test
    fun gatePassesWhenNoStepIsSwitchedOn() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val gate = Axis.getService(IBizSwitchService::class.java)!!.createRealIdentifySwitchVerify(1, activity)
        gate.setVerifyCompleteCallback { results.add(it) }

        // The test waits for the first verdict by idling the main looper and sleeping 20 ms each
        // round, for at most 5000 ms. If no verdict comes in time, results stays empty and the
        // asserts below fail.
        val deadline = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/querySwitchByScene"))
        assertEquals(listOf(true), results)

        SlyBus.post(RealNameCertifySuccessEvent(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), results)
        gate.unRegisterRealIdentifySwitchVerify()
    }
}
