/*
 * Wraps one CustomizeImTopicV1 notice as a multi-type list row of item type 5. The wrapped notice
 * is a var, so it can be swapped in place.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class TopicMultiData(
    var data: VelsanorNotice.CustomizeImTopicV1
) : MultiItemEntity {
    override fun getItemType(): Int {
        return 5
    }

}
