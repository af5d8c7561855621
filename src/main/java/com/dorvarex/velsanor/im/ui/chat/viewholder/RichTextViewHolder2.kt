/*
 * Binds a rich-text chat message. The tips text is sized in a TextView and rendered by
 * IRichTextService. Its link callback opens the link through IUriService and reports a click event
 * carrying the message id. Each bind also reports a display event and forwards long presses on the
 * text to the content frame.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.richtext.api.IRichTextService
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * @description RichText Message相关
 */
class RichTextViewHolder2 : AbsMsgHolder() {
    override fun bindItem2(item: PagingItemHolder, data: DifferData, payloads: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payloads)
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        KLog.i(TAG, "bindItem() RichText content: ${data.msg}")

        val tvContent = item.itemView.findViewById<TextView>(R.id.tv_rich_text_content)
        val richTextInfo = data.msg.richTextInfo
        val textContent = richTextInfo?.tipsText ?: ""

        // Null when the TextView is not inside a LinearLayout. In that case only the gravity
        // changes, and the width keeps its previous value.
        val lp = tvContent.layoutParams as? LinearLayout.LayoutParams
        // Both branches set gravity and width because recycled holders keep the previous message's
        // values. For example, text with an icon tag gets a centered 240 dp box, and a plain
        // message bound into the same holder afterwards goes back to wrap content.
        if (textContent.contains("<icon")) {
            tvContent.gravity = Gravity.CENTER
            lp?.apply {
                val maxContentWidth = ScreenUtil2.dpToPx(240)
                width = maxContentWidth
            }
        } else {
            tvContent.gravity = Gravity.NO_GRAVITY
            lp?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Makes the changed width take effect on the next layout pass.
        tvContent.requestLayout()

        Axis.getService(IRichTextService::class.java)?.apply {
            showRichText(item.context, tvContent, textContent) {
                Axis.getService(IUriService::class.java)?.apply {
                    handlerUri(it)
                }

                Axis.getService(IHiido::class.java)?.sendEvent(
                    "20603",
                    "0031",
                    "1",
                    data.msg.msgId.toString()
                )
            }
        }
        // Sent on every bind, so each rebind of the same message reports it again.
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0030", "1")

        item.itemView.findViewById<TextView>(R.id.tv_rich_text_content)
            .setOnLongClickListener {
                // Forward the long press to the message container
                item.itemView.findViewById<FrameLayout>(R.id.contentFrameLayout).performLongClick()
                // Returning true consumes the press, so the TextView's own long-press handling
                // does not also run.
                true
            }
    }

    override fun getItemType(): Int {
        return MsgType.RICH_TEXT.ordinal
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_received_rich_text_message_content
    }

    companion object {
        private const val TAG = "RichTextHolder"
    }
}
