/*
 * Supplies IHiido to Axis: buildAxisPoint returns a new HiidoImpl and ignores its class argument.
 */
package com.dorvarex.velsanor.hiido.api

import com.dorvarex.velsanor.hiido.impl.HiidoImpl
import tv.athena.core.axis.AxisProvider

class `IHiido$$AxisBinder` : AxisProvider<IHiido> {
    override fun buildAxisPoint(clz: Class<IHiido>): IHiido {
        return HiidoImpl()
    }

}
