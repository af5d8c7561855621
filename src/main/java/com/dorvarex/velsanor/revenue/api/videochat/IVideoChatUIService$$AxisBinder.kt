/*
 * Gives Axis an IVideoChatUIService by building a new VideoChatUIService on each buildAxisPoint
 * call.
 */
package com.dorvarex.velsanor.revenue.api.videochat

import com.dorvarex.velsanor.revenue.videochat.VideoChatUIService
import tv.athena.core.axis.AxisProvider

class `IVideoChatUIService$$AxisBinder` : AxisProvider<IVideoChatUIService> {
    override fun buildAxisPoint(clazz: Class<IVideoChatUIService>): IVideoChatUIService =
            VideoChatUIService()
}
