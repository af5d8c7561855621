/*
 * Supplies IUriService through AxisProvider and builds a new UriServiceImpl on every
 * buildAxisPoint call.
 */
package com.dorvarex.velsanor.schemalaunch

import tv.athena.core.axis.AxisProvider

class `IUriService$$AxisBinder` : AxisProvider<IUriService> {
    override fun buildAxisPoint(c: Class<IUriService>): IUriService {
        return UriServiceImpl()
    }
}
