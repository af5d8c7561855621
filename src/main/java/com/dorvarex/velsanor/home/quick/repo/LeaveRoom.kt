/*
 * Defines a top-level helper that asks the video-chat service, if one is registered, to leave the
 * current room.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.duowan.voice.videochat.api.IVideoChatService
import tv.athena.core.axis.Axis

public fun leaveCurrentRoom() {
    Axis.getService(IVideoChatService::class.java)?.leaveCurrentRoom()
}
