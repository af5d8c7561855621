package com.dorvarex.velsanor.revenue.api.gift

import com.dorvarex.velsanor.revenue.gift.GiftUIService
import tv.athena.core.axis.AxisProvider

class `IGiftUIService$$AxisBinder` : AxisProvider<IGiftUIService> {
    /**
     * Each call returns a new GiftUIService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IGiftUIService>): IGiftUIService {
        return GiftUIService()
    }
}
