/*
 * Pairs a guard invite gift with a day count and maps both into and out of the protobuf
 * GuardInviteMsg; inviteDay stays 1 until it is set.
 */
package com.dorvarex.velsanor.im.data.entity.info

import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.yy.spf.proto.nano.SpfImcustom

data class GuardInviteInfo(
    var inviteDay : Int = 1,
    var guardInviteGift: IMGiftInfo? = null
) {
    /**
     * Copies the gift into a new message, with a null gift staying null, then copies inviteDay.
     */
    fun convertToGiftInviteMsg(): SpfImcustom.GuardInviteMsg {
        val guardInviteMsg = SpfImcustom.GuardInviteMsg()
        guardInviteMsg.inviteGiftInfo = guardInviteGift?.convertToSpfGiftInfo()
        guardInviteMsg.inviteDay = inviteDay
        return guardInviteMsg
    }

    /**
     * inviteDay comes in as its own argument because input carries only the gift; both fields are
     * overwritten and this is returned.
     */
    fun convertFromPb(inviteDay:Int, input: SpfImcustom.GiftInfo): GuardInviteInfo {
        guardInviteGift = IMGiftInfo().convertFromPb(input)
        this.inviteDay = inviteDay
        return this
    }

    override fun toString(): String {
        return "GuardInviteInfo(inviteDay = $inviteDay,inviteGift=$guardInviteGift)"
    }
}
