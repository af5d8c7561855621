/*
 * Title row of item type 1; space is true on the lit section's title.
 */
package com.dorvarex.velsanor.profile.giftwall

import com.chad.library.adapter.base.entity.MultiItemEntity

class GiftWallTitleItem(val space: Boolean) : MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }
}
