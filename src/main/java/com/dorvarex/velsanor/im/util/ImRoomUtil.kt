/*
 * Routes entry into a room shared in private chat through the blind-date service that Axis
 * provides.
 */
package com.dorvarex.velsanor.im.util

import com.dorvarex.velsanor.blinddate.IBlinddate
import tv.athena.core.axis.Axis

/**
 * 从私聊进入分享的房间：已在某个房间时先让用户确认（onNeedConfirm），否则直接进入（onResult）
 */
object ImRoomUtil {

    fun enterRoom(sid: Long, onNeedConfirm: (Long) -> Unit, onResult: (Boolean, Long) -> Unit) {
        val blinddate = Axis.getService(IBlinddate::class.java)
        if (blinddate?.hasJoinRoom() == true) {
            onNeedConfirm(sid)
        } else {
            // False here means no blind-date service was found, not that entry was refused.
            onResult(blinddate != null, sid)
        }
    }
}
