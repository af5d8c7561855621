/*
 * Message type numbers: TALK reuses typeOne, so both are 1, and FOLLOW is 12, outside the 1 to 7
 * range.
 */
package com.duowan.voice.room.chat.view.viewholder

object MessageType {
    @JvmField val typeOne = 1
    @JvmField val typeTwo = 2
    @JvmField val typeThree = 3
    @JvmField val typeFour = 4
    @JvmField val typeFive = 5
    @JvmField val typeSix = 6
    @JvmField val typeSeven = 7
    // 普通聊天
    @JvmField val TALK = typeOne
    // 关注消息
    @JvmField val FOLLOW = 12
}
