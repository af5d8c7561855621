/*
 * Fills the flipped-invite card from flippedInviteInfo: the title, content and subTitle texts and
 * a Glide-loaded photo, with the heart layout fixed to left-to-right. onBindBefore hides
 * tv_open_router, while onBindAfter shows it again and resets it, so which hook runs decides
 * whether that control appears.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

class FlippedInviteViewHolder : AbsMsgHolder() {

    override fun getContentLayoutRes(): Int = R.layout.im_item_flip_image_message

    override fun bindMsg(item: PagingViewHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        val llHeartInvite = item.getView<RelativeLayout>(R.id.ll_heart_invite)
        // LTR is set on every bind, whatever the message holds.
        llHeartInvite.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        // When flippedInviteInfo is null, the text and image views are not touched and keep
        // whatever they held before.
        data.msg.flippedInviteInfo?.let { info ->
            item.setText(R.id.tv_title, info.title)
            item.setText(R.id.tv_content, info.content)
            item.setText(R.id.tv_open, info.subTitle)
            item.configureView<ImageView>(R.id.iv_intimate_heart) {
                GlideUtils.loadImage(this, info.photoUrl)
            }
        }
    }

    override fun getMsgType(): Int {
        // The type id is MsgType.FLIPPED_INVITE's ordinal, so it follows that enum's order.
        return MsgType.FLIPPED_INVITE.ordinal
    }

    override fun bindItem(item: PagingViewHolder, differData: DifferData, payloads: List<Any>?) {
        bindMsg(item, differData as MsgWithUser, payloads)
    }

    override fun onBindBefore(item: PagingViewHolder, data: MsgWithUser) {
        item.hideViews(R.id.tv_open_router)
    }

    override fun onBindAfter(item: PagingViewHolder, data: MsgWithUser) {
        item.showViews(R.id.tv_open_router)
        item.resetView(R.id.tv_open_router)
    }
}
