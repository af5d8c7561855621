/*
 * Contract for a seat view that is fed user info, speaking state and seat layout type.
 */
package com.duowan.voice.room.roomlink.seat

import androidx.lifecycle.LifecycleOwner
import com.velsanor.proto.nano.VelsanorUser

interface ISeatView {
    fun isHostSeat(): Boolean

    /**
     * userInfo and owner may be null; isGamePlaying is nullable but defaults to false when
     * omitted.
     */
    fun updateData(userInfo: VelsanorUser.UserInfo?, owner: LifecycleOwner?, isGamePlaying: Boolean? = false)

    fun updateVolumeStatus(isSpeaking: Boolean)

    /**
     * 更新麦位布局类型
     */
    fun updateSeatType(@RoomSeatType seatType: Int)
}
