package com.dorvarex.velsanor.orderreview

import tv.athena.core.axis.AxisProvider

class `IOrderPunish$$AxisBinder` : AxisProvider<IOrderPunish> {
    /**
     * Each call returns a new OrderPunishImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IOrderPunish>): IOrderPunish {
        return OrderPunishImpl()
    }
}
