/*
 * Supplies RoomPunishComponent's inherited room parameters; its load and clear hooks do nothing.
 */
package com.duowan.voice.room.punish

import com.duowan.voice.videochat.base.VideoChatParamsAccessor

open class RoomPunishDataSource :VideoChatParamsAccessor(), IRoomPunishDS{
    override fun loadData() {
    }

    override fun clearData() {
    }
}
