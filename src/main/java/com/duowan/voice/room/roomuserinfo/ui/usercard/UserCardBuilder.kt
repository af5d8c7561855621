/*
 * Mutable data class with the inputs for a card about one target user. Every field has a default,
 * so callers can set only the fields they know.
 */
package com.duowan.voice.room.roomuserinfo.ui.usercard

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatParams

data class UserCardBuilder(
    var targetUid: Long = 0L,
    var hiidoEnterType: String = "0",
    var userInfo: VelsanorUser.UserInfo? = null,
    var targetUserIsAnchor : Boolean = false,
    var targetUserIsOnMicSeat : Boolean = false,
    var seatPos: Int = -1,
    var liveBizType: Int? = 21,
    var isSameGender: Boolean? = true,

    var isAdmin : Boolean? = false,
    var isAnchor : Boolean? = false,
    var chatParam : ChatParams?= null,
)
