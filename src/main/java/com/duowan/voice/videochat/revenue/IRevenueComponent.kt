/*
 * Declares two face-mask toggles: the unlock-gift sender with its gift, and the balance tip with
 * remaining seconds and a low-balance flag.
 */
package com.duowan.voice.videochat.revenue

import com.duowan.voice.videochat.base.IComponent
import com.velsanor.proto.nano.VelsanorLiveplay

interface IRevenueComponent : IComponent {

    fun toggleFaceMaskSendGiftView(isVisible: Boolean, giftInfo: VelsanorLiveplay.MaskedUnlockGift?)

    fun toggleFaceMaskBalanceTip(isVisible: Boolean, leftSeconds: Long, balanceNotEnough: Boolean)

}
