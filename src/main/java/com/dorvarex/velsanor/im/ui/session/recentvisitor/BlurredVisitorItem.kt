/*
 * Wraps one visitor record as list item type 1, the row the view model builds for visitors past
 * the free preview count.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorUser

class BlurredVisitorItem(val data: VelsanorUser.UserVisitor?): MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }
}
