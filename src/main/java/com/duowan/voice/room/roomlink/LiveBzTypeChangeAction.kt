/*
 * Applies a business type change to a non-anchor viewer's seat layout and always reports the type
 * as the room mode. Moving between the KTV type and either of the two seat types refreshes the
 * viewer's own link entry before the new type is applied.
 */
package com.duowan.voice.room.roomlink

import com.dorvarex.velsanor.blinddate.ChatType
import com.duowan.voice.room.RoomStatReporter
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

internal class LiveBzTypeChangeAction(callbacks: RoomInfoCallbacks) : Function1<Int, Unit> {
    private val callbacks: RoomInfoCallbacks = callbacks

    override fun invoke(
        bizType: Int) {
        KLog.i(RoomLinkComponentImpl.TAG, "onLiveBzTypeChange ${bizType}")
        val notAnchor: Boolean = callbacks.roomLink.isAnchor().not()
        // Anchors and unchanged types skip the switch, but the stat report below still runs.
        if (notAnchor && bizType != callbacks.roomLink.getChatType().value) {
            KLog.i(RoomLinkComponentImpl.TAG, "onLiveBzTypeChange switchSeatType == ${bizType}" +
                                   " isAnchor ${callbacks.roomLink.isAnchor()}")
            val seatTypeValues: Array<Int> = arrayOf(ChatType.LIVE_ROOM_7.value, ChatType.LIVE_ROOM_5.value)
            val leavingKtv: Boolean = seatTypeValues.contains(bizType) && callbacks.roomLink.getChatType() == ChatType.LIVE_ROOM_KTV
            val seatTypes: Array<ChatType> = arrayOf(ChatType.LIVE_ROOM_7, ChatType.LIVE_ROOM_5)
            val enteringKtv: Boolean = seatTypes.contains(callbacks.roomLink.getChatType()) && bizType == ChatType.LIVE_ROOM_KTV.value
            // Example: a current chat type of LIVE_ROOM_KTV with bizType equal to LIVE_ROOM_5's
            // value makes leavingKtv true. A switch between LIVE_ROOM_7 and LIVE_ROOM_5 matches
            // neither case and only applies the type.
            val ktvSwitch: Boolean = leavingKtv || enteringKtv
            if (ktvSwitch) {
                callbacks.roomLink.updateLinkUser(AuthModelHolder.getUid(), true)
            }
            callbacks.roomLink.applyLiveBzType(bizType)
        }
        RoomStatReporter.setRoomMode(bizType)
    }
}
