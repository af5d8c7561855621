package com.dorvarex.velsanor.revenui

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.core.IBaseApi

/**
 * The revenue api of a room: the gift panel (to a user, from a seat) and the guard page.
 */
interface IRevenue : IBaseApi {
    fun showGiftDialog(
        userInfo: VelsanorUser.UserInfo? = null,
        fromSeat: Boolean = false,
        seatIndex: Int = -1,
        isNearbyV2: Boolean = false
    )

    fun toGuardPageFromRoom(userInfo: VelsanorUser.UserInfo?)
}
