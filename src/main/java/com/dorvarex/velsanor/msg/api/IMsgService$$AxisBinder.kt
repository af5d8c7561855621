/*
 * Gives Axis the IMsgService point as a new UserNotifyService each time buildAxisPoint is called;
 * the class argument is not used.
 */
package com.dorvarex.velsanor.msg.api

import com.dorvarex.velsanor.personal.impl.UserNotifyService
import tv.athena.core.axis.AxisProvider

/**
 * Linked to [IMsgService]
 *
 */
class `IMsgService$$AxisBinder` : AxisProvider<IMsgService> {
    override fun buildAxisPoint(c: Class<IMsgService>): IMsgService = UserNotifyService()
}
