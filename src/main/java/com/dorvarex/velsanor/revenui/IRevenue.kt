package com.dorvarex.velsanor.revenui

import com.velsanor.proto.nano.VelsanorUser

/**
 * The room's revenue component: the gift panel and the guard page.
 */
interface IRevenue {
    fun showGiftDialog(
        userInfo: VelsanorUser.UserInfo? = null,
        fromSeat: Boolean = false,
        isNearbyV2: Boolean = false,
        seatIndex: Int = -1
    )

    fun toGuardPageFromRoom(userInfo: VelsanorUser.UserInfo?)
}
