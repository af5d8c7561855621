package com.dorvarex.velsanor.taskcenter.api

import com.dorvarex.velsanor.taskcenter.impl.TaskCenterServer
import tv.athena.core.axis.AxisProvider

class `ItaskCenter$$AxisBinder` : AxisProvider<ItaskCenter> {
    /**
     * Each call returns a new TaskCenterServer; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<ItaskCenter>): ItaskCenter {
        return TaskCenterServer()
    }
}
