/*
 * Renders a highlight message as one TextView of plain text mixed with clickable highlighted runs.
 * bindMsg lets AbsMsgHolder bind first. It then splits normalText on highlightReplaceText and
 * pairs each piece with the body at the same index, so the markers in the text and the body list
 * must line up in order. Clicking a run passes its skipLink to IUriService. onBindAfter and
 * onBindBefore set the background and text color for the two sides of the chat.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.ItemViewHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.info.HighLightInfoBody
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.yy.simpleui.util.SpannableUtil
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import java.util.ArrayList

class HighlightViewHolder : AbsMsgHolder() {
    companion object {}

    override fun getItemType(): Int = MsgType.HIGHLIGHT.ordinal

    override fun getContentLayoutRes(): Int = R.layout.item_chat_text_layout

    /**
     * The adapter hands over a DifferData, and the cast assumes only MsgWithUser items reach this
     * item type.
     */
    override fun bindItem(item: ItemViewHolder, data: DifferData, payload: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payload)
    }

    override fun bindMsg(item: ItemViewHolder, data: MsgWithUser, payload: List<Any>?) {
        super.bindMsg(item, data, payload)
        // With no highLightInfo, only super.bindMsg runs; nothing below runs, including
        // bindOrderProfit.
        data.msg.highLightInfo?.let { highLightInfo ->
            val content = highLightInfo.normalText
            val highlightText = highLightInfo.highlightReplaceText
            // A null body list becomes empty, so the segments are joined with every marker
            // dropped.
            val bodyList = highLightInfo.highLightInfoBodyList ?: ArrayList<HighLightInfoBody>()
            val builder = SpannableUtil.newInstance()
            // Each plain segment is followed by the highlighted body at the same index, if any
            content.split(highlightText).forEachIndexed { index, s ->
                builder.append(s)
                if (index < bodyList.size) {
                    val body = bodyList[index]
                    builder.append(
                        body.highlightText, ForegroundColorSpan(Color.parseColor("#FF7000")),
                        object : ClickableSpan() {
                            // The service is looked up on every click. If Axis returns none, the
                            // link is not handled but is still logged.
                            override fun onClick(widget: View) {
                                val uriService = Axis.getService(IUriService::class.java)
                                uriService?.handlerUri(body.skipLink)
                                KLog.i("HighLightHolder", body.skipLink ?: "")
                            }

                            // super is not called, so the default link color and underline are
                            // skipped and the ForegroundColorSpan color shows.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        }
                    )
                }
            }
            item.setText(
                R.id.tv_chat_content,
                builder.build()
            )
            val tvChatContent: TextView = item.getView(R.id.tv_chat_content) as TextView
            // setTextIsSelectable replaces the TextView's movement method, so link clicks are
            // enabled after it.
            tvChatContent.setTextIsSelectable(false)
            ViewUtils.enableLinkClicks(tvChatContent)
            bindOrderProfit(item, data.msg)
        }
    }

    /**
     * This is the left background with color_C text, which TextViewHolder2 uses for messages from
     * other users.
     */
    override fun onBindAfter(item: ItemViewHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.tv_chat_content, R.drawable.ic_chat_item_left)
        item.setTextColor(
            R.id.tv_chat_content,
            ContextHolder.resHelper.getColor(R.color.color_C)
        )
    }

    /**
     * This is the right background with color_3 text, which TextViewHolder2 uses for the current
     * user's own messages.
     */
    override fun onBindBefore(item: ItemViewHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.tv_chat_content, R.drawable.ic_chat_item_right)
        item.setTextColor(
            R.id.tv_chat_content,
            ContextHolder.resHelper.getColor(R.color.color_3)
        )
    }

}
