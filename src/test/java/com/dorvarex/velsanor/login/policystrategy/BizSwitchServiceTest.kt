package com.dorvarex.velsanor.login.policystrategy

import com.dorvarex.velsanor.login.IBizSwitchService
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * S15: the feature-switch service asks the backend for its black list; with none listed every
 * business is available.
 */
@RunWith(RobolectricTestRunner::class)
class BizSwitchServiceTest {

    @Test
    fun blackListIsFetched() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val switches = Axis.getService(IBizSwitchService::class.java)!!
        switches.init()
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorRcs/getFunctionSwitchBlackList"))
        assertTrue(switches.isBizAvailable(0))
    }
}
