/*
 * Shows a chat-record message. bindItem2 casts the generic item to MsgWithUser and calls bindMsg.
 * bindMsg runs the base binding first, then writes chatRecordInfo's record text into the shared
 * content TextView, shows it and makes it non-selectable.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

class ChatRecordViewHolder : AbsMsgHolder() {
    override fun getMsgType(): Int = MsgType.CHAT_RECORD.ordinal

    override fun bindItem2(item: PagingViewHolder, data: DifferData, other: List<Any>?) {
        // The cast throws ClassCastException if any other DifferData type reaches this holder.
        bindMsg(item, data as MsgWithUser, other)
    }

    override fun getContentLayoutRes(): Int = 2131427660

    override fun bindMsg(
        item: PagingViewHolder,
        data: MsgWithUser,
        payloads: List<Any>?
    ) {
        super.bindMsg(item, data, payloads)
        // Without chatRecordInfo, the content view is left exactly as the base binding set it.
        data.msg.chatRecordInfo?.let {
            val text = item.getView<TextView>(R.id.tv_chat_content)
            text.setTextIsSelectable(false)
            ViewUtils.show(text)
            text.text = it.chatRecord
        }
    }
}
