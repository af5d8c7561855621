/*
 * Turns three revenue SDK gift beans (a single-target gift broadcast, a multi-target gift and a
 * combo-finish notice) into a fresh ComboHitEvent each, through functions on the companion object.
 * Every converter copies the shared props, count, channel and sender fields. It then takes combo
 * hits only when combo info is present. It fills icon URL, name, description, type, price and coin
 * only when gift info is attached. Fields a source bean lacks are never assigned, so they keep
 * whatever ComboHitEvent starts with.
 */
package com.dorvarex.velsanor.revenue.api.gift

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftComboFinishInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.MultiGiftInfo

/**
 * Holds no state of its own; callers reach the converters through the class name without creating
 * an instance.
 */
class ChatEventConvertToInfo {
    companion object {
        var TAG = "ChatEventConvertToInfo"

        fun convertGiftInfo(comboInfo: GiftBroInfo): ComboHitEvent {
            val event = ComboHitEvent()
            event.expend = comboInfo.expend
            event.propsId = comboInfo.propsId
            event.count = comboInfo.count
            event.usedChannel = comboInfo.usedChannel
            event.senderuid = comboInfo.senderuid
            event.sendernickname = comboInfo.sendernickname
            event.recveruid = comboInfo.recveruid
            event.recvernickname = comboInfo.recvernickname
            event.realRecveruid = comboInfo.realRecveruid
            event.realRecvernickname = comboInfo.realRecvernickname
            // A missing combo info leaves comboHits untouched rather than zeroing it.
            val giftComboInfo = comboInfo.giftComboInfo
            if (giftComboInfo != null) {
                event.comboHits = giftComboInfo.comboHits
            }
            val giftInfo = comboInfo.giftInfo
            if (giftInfo != null) {
                // The icon URL is the prefix and the static icon name joined with no separator
                // added, so a prefix "a/" and an icon "b.png" give "a/b.png".
                event.propsUrl = giftInfo.urlPrefix + giftInfo.staticIcon
                event.propsName = giftInfo.name
                event.desc = giftInfo.desc
                event.type = giftInfo.type
                // Only the first pricing entry is read. A null or empty list leaves price and coin
                // unassigned, and a null amount in that first entry becomes 0.
                if ((giftInfo.pricingList?.size ?: 0) > 0) {
                    event.price = giftInfo.pricingList?.firstOrNull()?.currencyAmount ?: 0
                    event.coin = giftInfo.pricingList?.firstOrNull()?.revenueAmount ?: 0
                }
            }
            return event
        }

        /**
         * This multi-target overload copies no sender uid and no receiver fields; it passes the
         * recipients on as targetUsers instead.
         */
        fun convertGiftInfo(comboInfo: MultiGiftInfo): ComboHitEvent {
            val event = ComboHitEvent()
            event.expend = comboInfo.expend
            event.propsId = comboInfo.propsId
            event.count = comboInfo.count
            event.usedChannel = comboInfo.usedChannel
            event.sendernickname = comboInfo.sendernickname
            val giftComboInfo = comboInfo.giftComboInfo
            if (giftComboInfo != null) {
                event.comboHits = giftComboInfo.comboHits
            }
            val giftInfo = comboInfo.giftInfo
            if (giftInfo != null) {
                event.propsUrl = giftInfo.urlPrefix + giftInfo.staticIcon
                event.propsName = giftInfo.name
                event.desc = giftInfo.desc
                event.type = giftInfo.type
                if ((giftInfo.pricingList?.size ?: 0) > 0) {
                    event.price = giftInfo.pricingList?.firstOrNull()?.currencyAmount ?: 0
                    event.coin = giftInfo.pricingList?.firstOrNull()?.revenueAmount ?: 0
                }
            }
            event.targetUsers = comboInfo.targetUsers
            return event
        }

        /**
         * Combo-finish variant: it copies sender and receiver but not the real-receiver fields or
         * any target user list.
         */
        fun convertGiftFinishInfo(comboFinishInfo: GiftComboFinishInfo): ComboHitEvent {
            val event = ComboHitEvent()
            event.expend = comboFinishInfo.expend
            event.propsId = comboFinishInfo.propsId
            event.count = comboFinishInfo.count
            event.usedChannel = comboFinishInfo.usedChannel
            event.senderuid = comboFinishInfo.senderuid
            event.sendernickname = comboFinishInfo.sendernickname
            event.recveruid = comboFinishInfo.recveruid
            event.recvernickname = comboFinishInfo.recvernickname
            val giftComboInfo = comboFinishInfo.giftComboInfo
            if (giftComboInfo != null) {
                event.comboHits = giftComboInfo.comboHits
            }
            val giftInfo = comboFinishInfo.giftInfo
            if (giftInfo != null) {
                event.propsUrl = giftInfo.urlPrefix + giftInfo.staticIcon
                event.propsName = giftInfo.name
                event.desc = giftInfo.desc
                event.type = giftInfo.type
                if ((giftInfo.pricingList?.size ?: 0) > 0) {
                    event.price = giftInfo.pricingList?.firstOrNull()?.currencyAmount ?: 0
                    event.coin = giftInfo.pricingList?.firstOrNull()?.revenueAmount ?: 0
                }
            }
            return event
        }
    }
}
