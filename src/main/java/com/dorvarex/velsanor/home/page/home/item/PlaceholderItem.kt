/*
 * A list item with no data that always reports item type 4.
 */
package com.dorvarex.velsanor.home.page.home.item

import com.chad.library.adapter.base.entity.MultiItemEntity

class PlaceholderItem : MultiItemEntity {
    override fun getItemType(): Int {
        return 4
    }
}
