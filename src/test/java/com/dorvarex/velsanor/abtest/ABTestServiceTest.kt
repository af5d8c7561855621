package com.dorvarex.velsanor.abtest

import com.dorvarex.velsanor.abtest.api.IABTestService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.athena.core.axis.Axis

/**
 * V10: once the A/B service is set up (as the launch task does), each flag reads its layer's
 * variant: with no experiment assigned, the layer's default test.
 */
@RunWith(RobolectricTestRunner::class)
class ABTestServiceTest {

    @Test
    fun flagsReadTheirLayersDefaultsAfterInit() {
        val ab = Axis.getService(IABTestService::class.java)!!
        ab.init()
        // Style B is the main-style layer's default (before set-up the service answers style A).
        assertEquals(IABTestService.TCDuiAiStyleB, ab.getMainTCDuiAiStyle())
        assertFalse(ab.isShortVideoPlayTab)
    }
}
