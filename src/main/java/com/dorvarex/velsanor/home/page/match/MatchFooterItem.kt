/*
 * Marks a footer row of item type 2 and carries no data.
 */
package com.dorvarex.velsanor.home.page.match

import com.chad.library.adapter.base.entity.MultiItemEntity

class MatchFooterItem : MultiItemEntity {
    override fun getItemType(): Int = 2
}
