/*
 * Binds an unlock-video gift message: first the base frame from AbsMsgHolder, then the title,
 * content and gift icon from unblockVideoInfo. The price and send-gift views are hidden in
 * onBindBefore and restored in onBindAfter.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

/**
 * 解锁视频的礼物消息 holder
 */
class UnblockVideoHolder : AbsMsgHolder() {

    override fun getMsgType2(): Int {
        return MsgType.UNBLOCK_VIDEO.ordinal
    }

    override fun onBindBefore(item: PagingItemHolder, data: MsgWithUser) {
        // gone
        item.setGone(R.id.tv_price)
        item.setGone(R.id.tv_send_gift)
    }

    /**
     * The price text is null when the info, its gift or the price is missing, and the send-gift
     * view is made visible and clickable regardless.
     */
    override fun onBindAfter(item: PagingItemHolder, data: MsgWithUser) {
        val info = data.msg.unblockVideoInfo
        item.setText(R.id.tv_price, info?.ungBlockGiftInfo?.price?.toString())
        item.setVisible(R.id.tv_send_gift)
        item.setClickable(R.id.tv_send_gift)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_chat_unblock_video_content
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, list: List<Any>?) {
        super.bindMsg(item, data, list)
        // If unblockVideoInfo is null, this bind does not touch the title, content or icon.
        data.msg.unblockVideoInfo?.apply {
            item.setText(R.id.tv_title, title)
            item.setText(R.id.tv_content, content)

            // The icon URL is null when ungBlockGiftInfo is absent, and it is passed to GlideUtils
            // as it stands.
            val ivGift = item.itemView.findViewById<ImageView>(R.id.iv_gift)
            GlideUtils.loadImage(ivGift, ungBlockGiftInfo?.icon)
        }
    }

    override fun bindItem2(item: PagingItemHolder, data: DifferData, list: List<Any>?) {
        bindMsg(item, data as MsgWithUser, list)
    }
}
