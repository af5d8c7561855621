package com.dorvarex.velsanor.teenager.api

import tv.athena.core.axis.AxisProvider

class `ITeenagerService$$AxisBinder` : AxisProvider<ITeenagerService> {
    override fun buildAxisPoint(cls: Class<ITeenagerService>): ITeenagerService {
        // Each call builds a new TeenagerServiceImpl, and nothing here keeps the instance.
        return com.dorvarex.velsanor.personal.usermode.service.TeenagerServiceImpl()
    }
}
