/*
 * Declares the room revenue contract on top of IRoomRevenueDSLiveData: score lookup for seated
 * users, showing gifts, sending a gift with a result callback, and saving the apply pay switch.
 */
package com.duowan.voice.room.roomrevenue

import android.content.Context
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult

interface IRoomRevenueDS : IRoomRevenueDSLiveData {

    /**
     * 查询上麦用户的分数信息
     */
    fun updateUserRoomReceiveScoreByUids(uids: LongArray)

    fun showGift(context: Context, toUser: VelsanorUser.UserInfo? = null)

    /**
     * sendCount defaults to 1, and extenndMap defaults to a new empty HashMap created on each
     * call; both the map and the callback may be passed as null.
     */
    fun sendGift(
        toUser: VelsanorUser.UserInfo?,
        giftInfo: GiftInfo,
        sendCount: Int = 1,
        autoBuy: Boolean,
        sendResultCallback: IDataCallback<SendGiftResult>?,
        extenndMap: java.util.HashMap<String, Long>? = java.util.HashMap()
    )

    fun saveApplyNeedPaySwitch(needPay: Boolean, callback: ((Boolean) -> Unit)? = null)
}
