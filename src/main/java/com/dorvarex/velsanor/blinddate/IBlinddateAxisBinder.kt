/*
 * Axis provider that answers a lookup for IBlinddate by building a new BlinddateImpl.
 */
package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.BlinddateImpl

import tv.athena.core.axis.AxisProvider

class `IBlinddate$$AxisBinder` : AxisProvider<IBlinddate> {
    override fun buildAxisPoint(c: Class<IBlinddate>): IBlinddate {
        return BlinddateImpl()
    }
}
