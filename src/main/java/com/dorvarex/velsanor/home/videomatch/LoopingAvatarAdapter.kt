/*
 * Binds each recommended user to a row by casting the row's root view to AvatarView and giving it
 * that user's avatar URL, so the item layout's root must be an AvatarView.
 */
package com.dorvarex.velsanor.home.videomatch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.widget.AvatarView

class LoopingAvatarAdapter(layoutId: Int) : BaseQuickAdapter<VelsanorUser.RecommendUserInfo, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: VelsanorUser.RecommendUserInfo) {
        (helper.itemView as AvatarView).updateAvatarUrl(item.userInfo.avatarUrl)
    }
}
