/*
 * Holds mutable settings for one user card: the target user, profile info, which buttons and
 * labels show, and the mic seat state.
 */
package com.dorvarex.velsanor.usercard.ui

import com.velsanor.proto.nano.VelsanorUser

data class UserCardBuilder(
        var targetUid: Long = 0,
        var hiidoEnterType: String = "0",
        var mUserInfo: VelsanorUser.UserInfo? = null,
        var showGiftButton: Boolean = false,
        var showMicButton: Boolean = false,
        var showAnchorLabel: Boolean = false,
        var onMicSeat: Boolean = false, // 用户是否在麦上
        var seatPos: Int = -1 // 用户在麦上的位置
)
