/*
 * Builds a new CommonHeaderImpl whenever Axis asks for an ICommonHeader.
 */
package com.dorvarex.velsanor.service

import tv.athena.core.axis.AxisProvider

class `ICommonHeader$$AxisBinder` : AxisProvider<ICommonHeader> {
    override fun buildAxisPoint(c: Class<ICommonHeader>): ICommonHeader {
        return CommonHeaderImpl()
    }
}
