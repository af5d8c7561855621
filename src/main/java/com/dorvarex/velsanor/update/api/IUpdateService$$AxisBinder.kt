package com.dorvarex.velsanor.update.api

import com.dorvarex.velsanor.update.impl.UpdateService
import tv.athena.core.axis.AxisProvider

class `IUpdateService$$AxisBinder` : AxisProvider<IUpdateService> {
    /**
     * Each call returns a new UpdateService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IUpdateService>): IUpdateService {
        return UpdateService()
    }
}
