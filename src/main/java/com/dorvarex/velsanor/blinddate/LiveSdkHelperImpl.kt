package com.dorvarex.velsanor.blinddate

import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.LiveRoomComponentManager

class LiveSdkHelperImpl : ILiveSdkHelper {
    override fun createComponentManager(
        sid: String?,
        components: List<String>,
        bzMode: LiveRoomBzMode
    ): LiveRoomComponentManager {
        return LiveRoomComponentManager(sid, components, bzMode)
    }
}
