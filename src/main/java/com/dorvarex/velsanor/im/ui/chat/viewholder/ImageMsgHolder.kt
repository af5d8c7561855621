/*
 * Binds an image chat message into the shared message frame from AbsMsgHolder. bindMsg runs the
 * base binding, then sizes and loads the picture from the message's ImageInfo, then adds the
 * thumbnail and order-profit parts. The VIP badge is toggled in both the before and after hooks.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.ui.widget.RoundedMaskImageView
import com.dorvarex.velsanor.im.util.IMMediaUtils
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.mediaframework.utils.FP
import tv.athena.core.axis.Axis

class ImageMsgHolder : AbsMsgHolder() {
    override fun getMsgType2(): Int {
        return MsgType.IMAGE.ordinal
    }

    /**
     * Uses the signed-in user's VIP info, while onBindAfter recomputes the same badge from the
     * message's user, so whichever hook runs later decides the final state.
     */
    override fun onBindBefore(item: PagingItemHolder, data: MsgWithUser) {
        item.setVisibleIf(R.id.iv_vip) {
            Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.vipLevelInfo != null
        }
    }

    override fun onBindAfter(item: PagingItemHolder, data: MsgWithUser) {
        item.setVisibleIf(R.id.iv_vip) {
            data.user?.vipLevelInfo != null
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_chat_image_content
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, list: List<Any>?) {
        super.bindMsg(item, data, list)
        bindImage(item, data.msg.imageInfo)
        if (isMediaMsg(data.msg.msgType)) {
            bindThumbnail(item, data.msg)
        }
        bindOrderProfit(item, data.msg)
    }

    /**
     * With null info nothing is resized or loaded.
     */
    private fun bindImage(item: PagingItemHolder, info: ImageInfo?) {
        info?.apply {
            val thumbUrl = thumbUrl
            val originUrl = originUrl
            val iv = item.getView(R.id.iv_thumbnail) as RoundedMaskImageView
            val size = IMMediaUtils.getFitImageSize(width, height)
            // Because apply is inline, this return exits bindImage itself, so a size array with
            // fewer than two entries leaves the view untouched.
            if (size.size < 2)
                return
            ViewSizeUtil.setSizePx(iv, size[0], size[1])
            // Loads originUrl only when FP.empty reports thumbUrl as empty, and loads at the
            // computed pixel size.
            iv.loadImage(if (FP.empty(thumbUrl)) originUrl else thumbUrl, size[0], size[1])
        }
    }

    override fun bindItem2(item: PagingItemHolder, data: DifferData, list: List<Any>?) {
        bindMsg(item, data as MsgWithUser, list)
    }
}
