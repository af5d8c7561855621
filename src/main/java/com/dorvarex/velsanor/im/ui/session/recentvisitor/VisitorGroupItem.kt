/*
 * Defines list item type 2, which holds a visitor count and a visitor list; only this class can
 * set them, and they start as 0 and null.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorUser

class VisitorGroupItem: MultiItemEntity {
    override fun getItemType(): Int {
        return 2
    }
    var count: Int = 0
        private set
    var visitors: List<VelsanorUser.UserVisitor>? = null
        private set
}
