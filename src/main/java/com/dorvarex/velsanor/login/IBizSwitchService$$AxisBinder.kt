/*
 * Builds a new BizSwitchService whenever the Axis lookup asks for an IBizSwitchService.
 */
package com.dorvarex.velsanor.login

import com.dorvarex.velsanor.login.policystrategy.BizSwitchService
import tv.athena.core.axis.AxisProvider

class `IBizSwitchService$$AxisBinder` : AxisProvider<IBizSwitchService> {
    override fun buildAxisPoint(c: Class<IBizSwitchService>?): IBizSwitchService {
        return BizSwitchService()
    }
}
