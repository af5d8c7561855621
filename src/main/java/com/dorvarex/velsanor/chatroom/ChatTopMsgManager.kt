package com.dorvarex.velsanor.chatroom

import tv.athena.live.api.chatroom.IChatInfo

/**
 * Keeps the room chat's pinned (top) messages of the latest batch the public screen received.
 */
object ChatTopMsgManager {

    @Volatile
    private var topMessages: List<IChatInfo> = emptyList()

    fun updateTopMessages(messages: List<IChatInfo>) {
        topMessages = ArrayList(messages)
    }
}
