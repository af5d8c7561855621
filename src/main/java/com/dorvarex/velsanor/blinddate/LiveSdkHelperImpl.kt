package com.dorvarex.velsanor.blinddate

import com.dorvarex.velsanor.ChatRoomRegionHelper
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.LiveRoomComponentManager

class LiveSdkHelperImpl : ILiveSdkHelper {

    init {
        // Built when the app starts the live SDK: the SDK's chat rooms take the region the config
        // gives the user's country.
        ChatRoomRegionHelper.init()
    }

    override fun createComponentManager(
        sid: String?,
        components: List<String>,
        bzMode: LiveRoomBzMode
    ): LiveRoomComponentManager {
        return LiveRoomComponentManager(sid, components, bzMode)
    }
}
