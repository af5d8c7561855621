package com.duowan.voice.videochat.api

import com.duowan.voice.videochat.VideoChatServiceImpl
import tv.athena.core.axis.AxisProvider

class `IVideoChatService$$AxisBinder` : AxisProvider<IVideoChatService> {
    /**
     * Each call returns a new VideoChatServiceImpl; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IVideoChatService>): IVideoChatService {
        return VideoChatServiceImpl()
    }
}
