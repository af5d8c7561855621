/*
 * Tells Axis which class implements IIMChatService by returning an IMChatServiceImpl from
 * buildAxisPoint.
 */
package com.dorvarex.velsanor.im

import com.dorvarex.velsanor.im.impl.IMChatServiceImpl
import tv.athena.core.axis.AxisProvider

/**
 * Each buildAxisPoint call creates a new IMChatServiceImpl.
 */
class `IIMChatService$$AxisBinder` : AxisProvider<IIMChatService> {
    override fun buildAxisPoint(axisPointCls: Class<IIMChatService>): IIMChatService {
        return IMChatServiceImpl()
    }
}
