/*
 * Binds plain text messages and picks the bubble shown behind the text. bindMsg lets AbsMsgHolder
 * bind first, then sets the content and the order profit. onBindAfter and onBindBefore both
 * delegate to applyChatBubble, each with its own log tag. That method chooses a bubble URL, loads
 * it asynchronously through ChatBoxUtil, and uses the view tag to drop results that arrive after
 * the view was rebound. With no bubble it falls back to the stock left or right drawable.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.text.TextUtils
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.ItemViewHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.util.ChatBoxUtil
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class TextViewHolder2 : AbsMsgHolder() {
    override fun getItemType(): Int = MsgType.TEXT.ordinal

    override fun getContentLayoutRes(): Int = R.layout.item_chat_text_layout

    override fun bindItem(item: ItemViewHolder, data: DifferData, payload: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payload)
    }

    override fun bindMsg(item: ItemViewHolder, data: MsgWithUser, payload: List<Any>?) {
        super.bindMsg(item, data, payload)

        item.setText(
            R.id.tv_chat_content,
            data.msg.textInfo?.content
        )
        val tvChatContent: TextView = item.getView(R.id.tv_chat_content) as TextView
        tvChatContent.setTextIsSelectable(false)

        bindOrderProfit(item, data.msg)
    }

    override fun onBindAfter(item: ItemViewHolder, data: MsgWithUser) {
        applyChatBubble("setReceiverAction", item.getView(R.id.tv_chat_content) as TextView, false, item, data )
    }

    override fun onBindBefore(item: ItemViewHolder, data: MsgWithUser) {
        applyChatBubble("setSenderAction", item.getView(R.id.tv_chat_content) as TextView, true, item, data )
    }

    /**
     * The bubble stays empty when the sender is neither the current user nor data.user. A null msg
     * leaves the view untouched.
     */
    private fun applyChatBubble(logPrefix: String, tvText: TextView, isSelfMsg: Boolean, item: ItemViewHolder, data: MsgWithUser) {
        var bubble = ""
        data.msg?.let {
            val uid = it.senderUid
            // Bubbles come from IUserService only when the sender matches AuthModelHolder.getUid(). A non-empty
            // privilege bubble wins over the first entry of chatBubbles.
            if (uid == tv.athena.auth.api.AuthModelHolder.getUid()) {
                val userService = Axis.getService(IUserService::class.java)
                val userInfo = userService?.getCurrentUserInfo()
                val bubbles = userInfo?.chatBubbles
                val privilegeBubble = userService?.getPrivilegeBubble(it.senderUid)
                KLog.i("setupChatBubble", "privilegeBubble = $privilegeBubble")
                // A privilege bubble takes precedence over the first owned bubble
                if (!TextUtils.isEmpty(privilegeBubble)) {
                    bubble = privilegeBubble ?: ""
                } else if (bubbles != null
                        && bubbles.isNotEmpty()) {
                    bubble = bubbles?.get(0)?.effectUrl ?: ""
                }
            } else if (data.user != null
                    && uid == data.user!!.uid) {
                bubble = data.user?.chatBubble ?: ""
                // This follows the same precedence as the own-message branch: a non-empty
                // privilegeBubble overrides chatBubble.
                if (!TextUtils.isEmpty(data.user?.privilegeBubble)) {
                    bubble = data.user?.privilegeBubble ?: ""
                }
            }
            if (bubble.isNotEmpty()) {
                // Any custom bubble gets color_C text, whichever side the message is on.
                tvText.setTextColor(ContextHolder.resHelper.getColor(R.color.color_C))
                // The tag records which bubble this view currently wants, because a recycled view
                // may be rebound before the load finishes.
                tvText.setTag(R.id.tv_chat_content, bubble)
                ChatBoxUtil.loadChatNinePatch(bubble) {
                    it?.let { it1 ->
                        if (tvText.getTag(R.id.tv_chat_content) == bubble) {
                            tvText.background = it1
                        }
                    }

                }
            } else {
                // Clearing the tag makes any pending load fail the check above, so it cannot
                // overwrite the default background.
                tvText.setTag(R.id.tv_chat_content, null)
                // The default styling matches HighlightViewHolder: the right drawable with color_3
                // for own messages, and the left drawable with color_C otherwise.
                if (it.senderUid == tv.athena.auth.api.AuthModelHolder.getUid()) {
                    tvText.setTextColor(ContextHolder.resHelper.getColor(R.color.color_3))
                    tvText.background = ContextHolder.resHelper.getDrawable(R.drawable.ic_chat_item_right)
                } else {
                    tvText.setTextColor(ContextHolder.resHelper.getColor(R.color.color_C))
                    tvText.background = ContextHolder.resHelper.getDrawable(R.drawable.ic_chat_item_left)
                }
            }
            KLog.i(logPrefix, "chat bubble = $bubble")
        }
    }
}
