/*
 * Supplies IOaid to Axis: buildAxisPoint returns a new OaidImpl and ignores its class argument.
 */
package com.dorvarex.velsanor.hiido.api

import com.dorvarex.velsanor.hiido.impl.OaidImpl
import tv.athena.core.axis.AxisProvider

class `IOaid$$AxisBinder` : AxisProvider<IOaid> {
    override fun buildAxisPoint(clz: Class<IOaid>): IOaid {
        return OaidImpl()
    }

}
