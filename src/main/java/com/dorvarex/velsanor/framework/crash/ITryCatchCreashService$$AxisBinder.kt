package com.dorvarex.velsanor.framework.crash

import tv.athena.core.axis.AxisProvider

class `ITryCatchCreashService$$AxisBinder` : AxisProvider<ITryCatchCreashService> {
    /**
     * Each call returns a new TryCatchCreashServiceImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<ITryCatchCreashService>): ITryCatchCreashService {
        return TryCatchCreashServiceImpl()
    }
}
