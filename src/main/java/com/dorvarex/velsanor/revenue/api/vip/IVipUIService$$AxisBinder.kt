package com.dorvarex.velsanor.revenue.api.vip

import com.dorvarex.velsanor.revenue.pay.vip.VipUIService
import tv.athena.core.axis.AxisProvider

class `IVipUIService$$AxisBinder` : AxisProvider<IVipUIService> {
    /**
     * Each call returns a new VipUIService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IVipUIService>): IVipUIService {
        return VipUIService()
    }
}
