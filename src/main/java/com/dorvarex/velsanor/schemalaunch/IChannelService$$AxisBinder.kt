/*
 * Supplies IChannelService through AxisProvider and builds a new ChannelServiceImpl on each
 * buildAxisPoint call.
 */
package com.dorvarex.velsanor.schemalaunch

import tv.athena.core.axis.AxisProvider

class `IChannelService$$AxisBinder` : AxisProvider<IChannelService> {
    override fun buildAxisPoint(c: Class<IChannelService>): IChannelService {
        return ChannelServiceImpl()
    }
}
