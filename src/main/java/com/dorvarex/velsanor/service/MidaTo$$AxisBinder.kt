package com.dorvarex.velsanor.service

import tv.athena.core.axis.AxisProvider

class `MidaTo$$AxisBinder` : AxisProvider<MidaTo> {
    /**
     * Each call returns a new RPCServiceImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<MidaTo>): MidaTo {
        return RPCServiceImpl()
    }
}
