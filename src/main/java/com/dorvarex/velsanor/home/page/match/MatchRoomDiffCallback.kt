/*
 * Diff rules for room lists: rows count as the same item by type alone, and only room rows can be
 * judged unchanged.
 */
package com.dorvarex.velsanor.home.page.match

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.chad.library.adapter.base.entity.MultiItemEntity

class MatchRoomDiffCallback(newList: List<MultiItemEntity>?) : BaseQuickDiffCallback<MultiItemEntity>(newList) {
    override fun areItemsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean {
        // Any two rooms share type 0, so they always match as the same item. Content comparison
        // then decides whether the row is rebound.
        return oldItem.itemType == newItem.itemType
    }

    override fun areContentsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean {
        // only room items (type 0) are compared by content
        return when (newItem.itemType) {
            // This relies on the room item's equals. Banner and footer rows always report changed,
            // so they are rebound on every diff.
            0 -> oldItem == newItem
            else -> false
        }
    }
}
