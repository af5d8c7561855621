/*
 * Supplies INotificationService on request by building a new NotificationServiceImpl on each call
 * to buildAxisPoint.
 */
package com.dorvarex.velsanor.push.api

import com.dorvarex.velsanor.push.impl.NotificationServiceImpl
import tv.athena.core.axis.AxisProvider

/**
 * Linked to [INotificationService]
 *
 */
class `INotificationService$$AxisBinder` : AxisProvider<INotificationService> {
    override fun buildAxisPoint(c: Class<INotificationService>): INotificationService = NotificationServiceImpl()
}
