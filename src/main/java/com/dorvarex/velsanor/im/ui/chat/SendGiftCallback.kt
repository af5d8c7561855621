/*
 * Handles the result of sending a gift for a chat item. On success it sends two messages to the
 * view model's target: first a gift message built from the item's unblock gift info, then a system
 * message holding a string resource. It then sends an event ending in 1. On failure it sends only
 * an event, with 2 for code -3 and the code as text otherwise.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import tv.athena.core.axis.Axis

internal class SendGiftCallback(private val parent: ChatFragmentItemChildClickListener, private val user: MsgWithUser) : IDataCallback<SendGiftResult> {
    override fun onDataLoaded(data: SendGiftResult) {
        // Without a view model the uid falls back to 0, and the null-safe sendMsg calls are then
        // skipped.
        val uid1 = ChatFragment.getViewModel(parent.fragment)?.targetUid ?: 0L
        // 发送解锁消息
        Msg(uid1).apply {
            // apply changes the item's own unblock gift info object, setting autoAward and
            // awardNum 1; if that info is null, the message has no gift info.
            giftInfo = user.msg.unblockVideoInfo?.ungBlockGiftInfo?.apply {
                autoAward = true
                awardNum = 1
            }
        }.run {
            ChatFragment.getViewModel(parent.fragment)?.sendMsg(this)
        }
        // 发送系统提示小灰条
        (ChatFragment.getViewModel(parent.fragment)?.targetUid ?: 0L).run {
            Msg(this).apply {
                systemMsgInfo = SystemMsgInfo(
                    ResourceValues.getResources().getString(2131690253)
                )
            }
        }.run {
            // The system message is sent with true as the second argument, unlike the gift
            // message.
            ChatFragment.getViewModel(parent.fragment)?.sendMsg(this, true)
        }
        Axis.getService(IHiido::class.java)?.sendEvent("20606", "0005", "1")
    }

    override fun onDataNotAvailable(errorCode: Int, desc:String) {
        if(errorCode == -3) {
            Axis.getService(IHiido::class.java)?.sendEvent("20606", "0005", "2")
        } else {
            Axis.getService(IHiido::class.java)?.sendEvent("20606", "0005", errorCode.toString())
        }
    }
}
