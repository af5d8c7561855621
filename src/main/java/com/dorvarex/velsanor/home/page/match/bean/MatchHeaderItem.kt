/*
 * Marks a data-free header row that reports item type 0, the same value as MatchRoomItem.
 */
package com.dorvarex.velsanor.home.page.match.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class MatchHeaderItem : MultiItemEntity {
    override fun getItemType(): Int = 0
}
