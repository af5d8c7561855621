/*
 * Renders a dynamic image chat message. The message's icon is loaded into an ImageView. A tap
 * posts an IMGiftSvgaInfo event on SlyBus with the message's SVGA URL and isOnlySvga set, and
 * whatever listens for that event handles playback. The item type is the DYNAMIC_IMG ordinal, and
 * the content layout is the received dynamic image layout.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import tv.athena.core.sly.SlyBus

/**
 * @description DynamicImg Message相关
 */
class DynamicImgViewHolder : AbsMsgHolder() {
    override fun bindItem2(item: PagingItemHolder, data: DifferData, payloads: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payloads)
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)

        item.withView<ImageView>(R.id.iv_dynamic_play) {
            val dynamicImgInfo = data.msg.dynamicImgInfo
            GlideUtils.loadImage(this, dynamicImgInfo?.icon)
            setOnClickListener {
                // The SVGA URL is read from the message at tap time, not at bind time. A message
                // with no dynamic image info emits a null URL.
                SlyBus.emit(
                    IMGiftSvgaInfo(
                        svgaUrl = data.msg.dynamicImgInfo?.svgaUrl,
                        isOnlySvga = true
                    )
                )
            }
        }
    }

    override fun getItemType(): Int {
        return MsgType.DYNAMIC_IMG.ordinal
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_received_dynamic_img
    }
}
