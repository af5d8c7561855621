/*
 * Wraps one optional invite gift and converts it to and from protobuf gift-invite types, mutating
 * this instance on the inbound path.
 */
package com.dorvarex.velsanor.im.data.entity.info

import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.yy.spf.proto.nano.SpfImcustom

data class GiftInviteInfo(
    var inviteGift: IMGiftInfo? = null
) {
    fun convertToGiftInviteMsg(): SpfImcustom.GiftInviteMsg {
        val giftInviteMsg = SpfImcustom.GiftInviteMsg()
        // A null inviteGift leaves inviteGiftInfo unset in the outgoing message.
        giftInviteMsg.inviteGiftInfo = inviteGift?.convertToSpfGiftInfo()
        return giftInviteMsg
    }


    /**
     * Replaces inviteGift with a fresh IMGiftInfo built from input and returns this, so the call
     * can be chained.
     */
    fun convertFromPb(input: SpfImcustom.GiftInfo): GiftInviteInfo {
        inviteGift = IMGiftInfo().convertFromPb(input)
        return this
    }

    override fun toString(): String {
        return "GiftInviteInfo(inviteGift=$inviteGift)"
    }
}
