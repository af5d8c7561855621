/*
 * Holds a nullable chat-room info object behind a read-only getter.
 */
package com.dorvarex.velsanor.blinddate

import com.velsanor.proto.nano.VelsanorLiveplay

object ChatRoomInfoHolder {

    private var chatRoomInfo: VelsanorLiveplay.ChatRoomInfo? = null

    fun getChatRoomInfo() = chatRoomInfo
}
