/*
 * Axis provider whose buildAxisPoint creates a new KtvServiceImpl on each call.
 */
package com.dorvarex.velsanor.ktv

import tv.athena.core.axis.AxisProvider

class `IKtvService$$AxisBinder` : AxisProvider<IKtvService> {

    override fun buildAxisPoint(c: Class<IKtvService>): IKtvService {
        return KtvServiceImpl()
    }
}
