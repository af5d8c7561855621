/*
 * Marks a room row of item type 0 that wraps one optional MatchRoomInfo, built by
 * MatchRoomViewModel.toItem.
 */
package com.dorvarex.velsanor.home.page.match

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvarex.velsanor.home.page.match.bean.MatchRoomInfo

class MatchRoomItem(val room:MatchRoomInfo?) : MultiItemEntity {
    override fun getItemType(): Int = 0
}
