/*
 * Wraps one received-gift record as a grid cell; item type 2 makes GiftWallAdapter bind it as a
 * gift.
 */
package com.dorvarex.velsanor.profile.giftwall

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yy.mobile.framework.revenuesdk.gift.bean.ReceiveGiftAmountInfo

class GiftWallGiftItem(val giftInfo: ReceiveGiftAmountInfo) : MultiItemEntity {
    override fun getItemType(): Int {
        return 2
    }
}
