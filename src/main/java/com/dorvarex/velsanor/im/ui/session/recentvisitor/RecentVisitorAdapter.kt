/*
 * Multi-type adapter for the recent visitor list. View type 0 is an unlocked visitor, 1 is a
 * blurred visitor, and 2 is a group tile with a count; each type has its own layout. convert binds
 * by the item's class and forwards taps to the single OnViewClickListener set by the host. Blurred
 * rows and the group tile both call onUserGroupClick.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.velsanor.proto.nano.VelsanorUser

/**
 * 最近访客：已解锁的访客（0）显示头像昵称；未开通 VIP 时其余访客模糊显示（1）；底部合并为一组（2），点击去开通
 */
class RecentVisitorAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Host callbacks. Taps are dropped while no listener is set.
     */
    interface OnViewClickListener {
        fun onHeadClick(user: VelsanorUser.UserInfo)

        fun onItemClick(user: VelsanorUser.UserInfo)

        fun onUserGroupClick()
    }

    /**
     * Read when a tap happens, so setting it after binding still takes effect.
     */
    private var listener: OnViewClickListener? = null

    init {
        // Each item's itemType picks one of these three layouts.
        addItemType(0, R.layout.item_recent_visitor)
        addItemType(1, R.layout.item_recent_visitor_blurred)
        addItemType(2, R.layout.item_recent_visitor_group)
    }

    fun setOnViewClickListener(listener: OnViewClickListener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (item) {
            is UnlockedVisitorItem -> {
                // Without user info, nothing on the row is set.
                val user = item.data?.userInfo ?: return
                helper.setText(R.id.tv_name, user.nickName)
                GlideUtils.loadImage(helper.getView<ImageView>(R.id.iv_avatar), user.avatarUrl)
                // The avatar and the row have separate targets: an avatar tap goes to onHeadClick
                // and any other tap to onItemClick.
                helper.getView<ImageView>(R.id.iv_avatar).setOnClickListener { listener?.onHeadClick(user) }
                helper.itemView.setOnClickListener { listener?.onItemClick(user) }
            }
            is BlurredVisitorItem -> {
                // Only the avatar is loaded. A missing user passes a null URL to GlideUtils.
                GlideUtils.loadImage(helper.getView<ImageView>(R.id.iv_avatar), item.data?.userInfo?.avatarUrl)
                helper.itemView.setOnClickListener { listener?.onUserGroupClick() }
            }
            is VisitorGroupItem -> {
                // count is shown as a plain number.
                helper.setText(R.id.tv_count, item.count.toString())
                helper.itemView.setOnClickListener { listener?.onUserGroupClick() }
            }
        }
    }
}
