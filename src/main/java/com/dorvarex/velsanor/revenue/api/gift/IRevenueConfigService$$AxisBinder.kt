package com.dorvarex.velsanor.revenue.api.gift

import com.dorvarex.velsanor.revenue.gift.RevenueConfigServiceImpl
import tv.athena.core.axis.AxisProvider

class `IRevenueConfigService$$AxisBinder` : AxisProvider<IRevenueConfigService> {
    /**
     * Each call returns a new RevenueConfigServiceImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IRevenueConfigService>): IRevenueConfigService {
        return RevenueConfigServiceImpl()
    }
}
