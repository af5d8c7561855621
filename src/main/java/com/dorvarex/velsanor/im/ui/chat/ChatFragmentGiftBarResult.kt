/*
 * Receives the gift panel's outcome. On success it posts a gift message to the chat target, asks
 * the view model to collect gifts and chat income, and may show a confirmation toast.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.core.axis.Axis

internal class ChatFragmentGiftBarResult(private val action: ChatFragmentGiftBarAction) : (
        VelsanorUser.UserInfo?, GiftInfo?, Int, Boolean, Int
) -> Unit {

    override fun invoke(userInfo: VelsanorUser.UserInfo?, gift: GiftInfo?, awardNum: Int, autoBuy: Boolean, resultCode: Int) {
        // Any nonzero result code is ignored.
        if (resultCode == 0) {
            // The target uid falls back to 0 when the view model is gone.
            val msg = Msg(action.fragment.viewModel?.targetUid ?: 0L).apply {
                giftInfo = IMGiftInfo().covertFromGiftInfo(gift)
                // Sent gifts are never marked auto-awarded; the buy flag and count come from the
                // panel.
                giftInfo?.autoAward = false
                giftInfo?.autoBuy = autoBuy
                giftInfo?.awardNum = awardNum
            }
            action.fragment.viewModel?.sendMsg(msg)
            action.fragment.viewModel?.receiveAllGift()
            action.fragment.viewModel?.receiveImChatIncome()
            // 高级告白礼物赠送成功提示
            if (Axis.getService(IRevenueConfigService::class.java)?.isAdvancedConfessionGift(gift?.type).isTrue()) {
                ToastUtil.showToastRes(R.string.im_chat_send_vip_gift_tip)
            }
        }
    }
}
