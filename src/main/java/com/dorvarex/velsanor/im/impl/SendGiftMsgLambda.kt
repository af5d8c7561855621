/*
 * Sends a gift message to uid when an earlier step reports code 0. It reports the outcome as true
 * or false through the optional callback.
 */
package com.dorvarex.velsanor.im.impl

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo

class SendGiftMsgLambda(
    private val uid: Long,
    private val giftInfo: GiftInfo,
    private val num: Int,
    private val callback: ((Boolean) -> Unit)?
) : (VelsanorUser.UserInfo?, GiftInfo?, Int, Boolean, Int) -> Unit {

    override fun invoke(userInfo: VelsanorUser.UserInfo?, gift: GiftInfo?, count: Int, flag: Boolean, code: Int) {
        // Any nonzero code skips sending and reports false at once.
        if (code == 0) {
            val msg = Msg(uid)
            // The gift comes from the constructor, not from the gift argument passed to invoke.
            giftInfo.apply { msg.giftInfo = IMGiftInfo().covertFromGiftInfo(this) }
            msg.giftInfo?.awardNum = num
            msg.giftInfo?.autoBuy = true
            IMDataRepository.sendMsg(msg, false, { callback?.invoke(true) }, { callback?.invoke(false) })
        } else {
            callback?.invoke(false)
        }
    }
}
