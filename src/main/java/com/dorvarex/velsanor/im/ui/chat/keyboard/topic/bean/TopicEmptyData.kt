/*
 * Marks an empty-state row in a multi-type list by reporting item type 1.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class TopicEmptyData : MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }
}
