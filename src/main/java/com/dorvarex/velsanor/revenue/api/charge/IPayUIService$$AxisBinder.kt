package com.dorvarex.velsanor.revenue.api.charge

import com.dorvarex.velsanor.revenue.pay.wallet.service.PayUIService
import tv.athena.core.axis.AxisProvider

class `IPayUIService$$AxisBinder` : AxisProvider<IPayUIService> {
    /**
     * Each call returns a new PayUIService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IPayUIService>): IPayUIService {
        return PayUIService()
    }
}
