/*
 * Binds IUpdateHeaderService to UpdateHeaderServiceImpl: buildAxisPoint ignores its clazz argument
 * and returns a newly constructed implementation on every call.
 */
package com.dorvarex.velsanor.profile.api

import com.dorvarex.velsanor.profile.impl.UpdateHeaderServiceImpl

import tv.athena.core.axis.AxisProvider

class `IUpdateHeaderService$$AxisBinder` : AxisProvider<IUpdateHeaderService> {
    override fun buildAxisPoint(clazz: Class<IUpdateHeaderService>): IUpdateHeaderService {
        return UpdateHeaderServiceImpl()
    }
}
