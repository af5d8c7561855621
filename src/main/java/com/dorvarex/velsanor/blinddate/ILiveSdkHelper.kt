/*
 * Builds live-room component managers from component names for an optional room sid.
 */
package com.dorvarex.velsanor.blinddate

import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.base.manager.LiveRoomComponentManager

interface ILiveSdkHelper {
    /**
     * sid may be null. bzMode falls back to NORMAL when left out, and components lists the
     * component names to include.
     */
    fun createComponentManager(
        sid: String? = null,
        components: List<String>,
        bzMode: LiveRoomBzMode = LiveRoomBzMode.NORMAL
    ): LiveRoomComponentManager
}
