/*
 * Gives Axis its ISettingService point by constructing a ShakeSettingService on each
 * buildAxisPoint call.
 */
package com.dorvarex.velsanor.setting.api

import com.dorvarex.velsanor.personal.impl.ShakeSettingService
import tv.athena.core.axis.AxisProvider

class `ISettingService$$AxisBinder` : AxisProvider<ISettingService> {
    override fun buildAxisPoint(c: Class<ISettingService>): ISettingService {
        return ShakeSettingService()
    }
}
