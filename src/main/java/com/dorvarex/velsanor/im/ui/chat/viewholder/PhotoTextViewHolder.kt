/*
 * Binds a photo-and-text card: the title, description and a Glide-loaded picture come from
 * photoTextInfo, and the whole ll_root area opens info.jumpUrl through IUriService. Two IHiido
 * events are sent, one each time the card is bound and one on tap carrying the message id.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

/**
 * 图文卡片消息
 */
class PhotoTextViewHolder : AbsMsgHolder() {
    override fun getContentLayoutRes(): Int = R.layout.im_item_photo_text_msg

    override fun bindMsg(item: PagingViewHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        data.msg.photoTextInfo?.let { info ->
            item.setText(R.id.tv_photo_text_title, info.title)
            item.configureView<ImageView>(R.id.iv_pic) {
                GlideUtils.loadImage(this, info.picUrl)
            }
            item.setText(R.id.tv_desc, info.desc)
            item.getView<View>(R.id.ll_root).noDoubleClickNetJudge {
                // Both services come from Axis and are optional; if either is missing, its call is
                // skipped without error.
                Axis.getService(IUriService::class.java)?.handlerUri(info.jumpUrl)
                Axis.getService(IHiido::class.java)
                    ?.sendEvent("20603", "0031", "2", data.msg.msgId.toString())
            }
            // This event is sent inside bindMsg, so it repeats on every bind or rebind of the same
            // message, not once per message.
            Axis.getService(IHiido::class.java)?.sendEvent("20603", "0030", "2")
        }
    }

    override fun getMsgType(): Int {
        return MsgType.PHOTO_TEXT.ordinal
    }

    override fun bindItem(item: PagingViewHolder, differData: DifferData, payloads: List<Any>?) {
        bindMsg(item, differData as MsgWithUser, payloads)
    }
}
