/*
 * Models a gift shown in IM chats, stored under Room column names and converted between the
 * revenue SDK's GiftInfo and several protobuf messages. Most convertFromPb overloads overwrite
 * this instance and return it. The GiftGuideMsg overload instead builds a separate object and
 * consults the chat service's cached gift map. The ImGiftMsg overload also derives giftStatus from
 * autoAward, the given status and the current time from the user service.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo

import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.spf.proto.nano.SpfImcustom
import com.yy.spf.proto.nano.SpfImdock

import tv.athena.core.axis.Axis

data class IMGiftInfo(
        var propsId: Int = 0,
        var srcGiftId: Int = 0,
        @ColumnInfo(name = "giftIcon")
        var icon: String = "",
        @ColumnInfo(name = "giftName")
        var name: String = "",
        var recordTimestamp: Long = 0,
        @ColumnInfo(name = "giftRecordId")
        var recordId: Long = 0,
        @ColumnInfo(name = "giftExpireTime")
        var expireTime: Long = 0,
        var awardNum: Int = 0,
        var price: Long = 0,
        @ColumnInfo(name = "giftType")
        var type: Int = 0,
        var autoAward: Boolean = false,
        @ColumnInfo(name = "giftAutoBuy")
        var autoBuy: Boolean = false,
        var giftStatus: Int = 4
) {//状态：0:未知，1:掩盖中，2已失效。3领奖中，4已自动领取，5领取失败,,6已经领取
    /**
     * Returns a fresh object and leaves this one unchanged. It starts from the proto's propsId,
     * money and icon. When the chat service, its cached map and a GiftInfo entry for that propsId
     * all exist, it replaces icon with the cached static icon and price with the first pricing
     * amount.
     */
    fun convertFromPb(giftInfo: SpfImcustom.GiftGuideMsg): IMGiftInfo {
        var mIMGiftInfo = IMGiftInfo()
        mIMGiftInfo.apply {
            propsId = giftInfo.propsId
            price = giftInfo.money.toInt().toLong()
            icon = giftInfo.icon   // 默认我们的gif ，
        }
        val imChatService: IIMChatService = Axis.getService(IIMChatService::class.java) ?: return mIMGiftInfo
        val map = imChatService.getImCacheGiftListMap() ?: return mIMGiftInfo
        var propsGiftInfo = map[giftInfo.propsId] ?: return mIMGiftInfo
        if (propsGiftInfo !is GiftInfo) return mIMGiftInfo  //类型转化报错 走默认数据
        propsGiftInfo.apply {
            mIMGiftInfo.icon = staticIcon
            // A null or empty pricing list gives price 0, so a proto money of 10 with an empty
            // cached list still ends as 0.
            mIMGiftInfo.price = pricingList?.getOrNull(0)?.currencyAmount ?: 0
        }

        return mIMGiftInfo


    }

    fun convertToGiftInfo(): GiftInfo {
        return GiftInfo().also { giftInfo ->
            giftInfo.propsId = propsId
            giftInfo.staticIcon = icon
            giftInfo.type = type
            giftInfo.name = name
        }
    }

    /**
     * Widens propsId and narrows price to fit the proto field types, and sends awardNum as the
     * gift count.
     */
    fun convertToSpfGiftInfo(): SpfImcustom.GiftInfo {
        return SpfImcustom.GiftInfo().also { giftInfo ->
            giftInfo.giftId = propsId.toLong()
            giftInfo.iconUrl = icon
            giftInfo.price = price.toInt()
            giftInfo.giftNum = awardNum
            giftInfo.name = name
        }

    }

    fun convertToGiftGuideMsg(): SpfImcustom.GiftGuideMsg {
        return SpfImcustom.GiftGuideMsg().also { mGiftGuideMsg ->
            mGiftGuideMsg.propsId = propsId
            mGiftGuideMsg.icon = icon
            mGiftGuideMsg.money = price

        }

    }

    /**
     * Fills only the record id, the timestamp and the sender supplied by the caller.
     */
    fun convertToImGiftReceiveInfo(giftSender: Long): SpfImdock.ImGiftReceiveInfo {
        return SpfImdock.ImGiftReceiveInfo().also {
            it.recordId = recordId
            it.recordTimestamp = recordTimestamp
            it.giftSender = giftSender
        }
    }

    /**
     * Applies the passed status first, then autoAward forces 4. Otherwise a status of 0 becomes 2
     * when expireTime is before the user service's current time. For example, autoAward false,
     * status 0, expireTime 1000 and now 2000 give 2, while status 3 stays 3 whatever the time.
     */
    fun convertFromPb(mGiftMsg: SpfImcustom.ImGiftMsg, giftStaus: Int = 0): IMGiftInfo {
        icon = mGiftMsg.icon
        recordTimestamp = mGiftMsg.recordTimestamp
        recordId = mGiftMsg.recordId
        expireTime = mGiftMsg.expireTime
        // propsId takes the message's currencyType field.
        propsId = mGiftMsg.currencyType
        awardNum = mGiftMsg.awardNum
        autoAward = mGiftMsg.autoAward
        srcGiftId = mGiftMsg.srcGiftId.toInt()
        giftStatus = giftStaus
        if (autoAward) {
            giftStatus = 4
        } else {
            if (giftStaus == 0) {
                if (expireTime < Axis.getService(IUserService::class.java)!!.getNowTime()) {
                    giftStatus = 2
                }
            }
        }
        return this
    }

    fun convertFromPb(giftInfo: SpfImcustom.GiftInfo): IMGiftInfo {
        return this.apply {
            propsId = giftInfo.giftId.toInt()
            price = giftInfo.price.toLong()
            icon = giftInfo.iconUrl
            awardNum = giftInfo.giftNum
            name = giftInfo.name
        }
    }

    /**
     * A null giftInfo resets these five fields to 0 or empty strings, and price uses the first
     * pricing entry or 0.
     */
    fun covertFromGiftInfo(giftInfo: GiftInfo?): IMGiftInfo {
        return this.apply {
            propsId = giftInfo?.propsId ?: 0
            name = giftInfo?.name ?: ""
            price = giftInfo?.pricingList?.getOrNull(0)?.currencyAmount ?: 0L
            icon = giftInfo?.staticIcon ?: ""
            type = giftInfo?.type ?: 0
        }
    }

    override fun toString(): String {
        return "GiftInfo(propsId=$propsId, icon='$icon', recordTimestamp=$recordTimestamp," +
                "recordId=$recordId, expireTime=$expireTime, awardNum=$awardNum, price=$price, " +
                "autoAward=$autoAward, giftStatus=$giftStatus)"
    }

    /**
     * Fills the gift from an SDK gift plus a chosen count, taking price from the first pricing
     * entry or 0 when the list is empty.
     */
    fun convertFromPb(targetGift: GiftInfo, num: Int): IMGiftInfo? {
        return this.apply {
            propsId = targetGift.propsId
            price = targetGift.pricingList.getOrNull(0)?.currencyAmount ?: 0L
            icon = targetGift.staticIcon
            name = targetGift.name
            awardNum = num
        }
    }
}
