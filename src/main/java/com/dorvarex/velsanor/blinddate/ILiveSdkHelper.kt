package com.dorvarex.velsanor.blinddate

import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.LiveRoomComponentManager

interface ILiveSdkHelper {
    /**
     * sid is optional and defaults to null; the mode defaults to NORMAL.
     */
    fun initComponent(
        sid: String? = null,
        componentConfigs: List<String>,
        liveRoomBzMode: LiveRoomBzMode = LiveRoomBzMode.NORMAL
    ): LiveRoomComponentManager
}
