/*
 * Binds IPayDiffService to PayDiffServiceImpl for axis lookup; each buildAxisPoint call returns a
 * fresh instance.
 */
package com.dorvarex.velsanor.revenue.api.charge

import com.dorvarex.velsanor.revenue.impl.PayDiffServiceImpl

import tv.athena.core.axis.AxisProvider

class `IPayDiffService$$AxisBinder` : AxisProvider<IPayDiffService> {

    override fun buildAxisPoint(clazz: Class<IPayDiffService>): IPayDiffService {
        return PayDiffServiceImpl()
    }
}
