/*
 * Holds one chat-record text; its printed label is ChatRecordMsg.
 */
package com.dorvarex.velsanor.im.data.entity

// 会话记录介绍话术
data class ChatRecordInfo constructor(
    val chatRecord: String
) {
    override fun toString(): String {
        return "ChatRecordMsg(chatRecord='$chatRecord')"
    }
}
