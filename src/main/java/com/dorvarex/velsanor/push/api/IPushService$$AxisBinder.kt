package com.dorvarex.velsanor.push.api

import com.dorvarex.velsanor.push.PushServiceImpl
import tv.athena.core.axis.AxisProvider

class `IPushService$$AxisBinder` : AxisProvider<IPushService> {
    /**
     * Each call returns a new PushServiceImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IPushService>): IPushService {
        return PushServiceImpl()
    }
}
