/*
 * Shows a chat message of an unrecognized type as a fixed low-version tip that cannot be selected.
 * The two bind hooks style the same text view differently. onBindBefore applies the failed-message
 * background with a grey text color, and onBindAfter applies the plain unknown-message background
 * with another color. Which style remains depends on the order in which the base class calls the
 * hooks.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

/**
 * @description Unknown Message相关
 */
class UnknownViewHolder : AbsMsgHolder() {
    override fun bindItem2(item: PagingItemHolder, data: DifferData, payloads: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payloads)
    }

    override fun onBindBefore(item: PagingItemHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.tv_chat_content, R.drawable.bg_unknow_msg_failed)
        item.setTextColor(
            R.id.tv_chat_content,
            ResHelper.getColor(R.color.color_999999)
        )
    }

    override fun onBindAfter(item: PagingItemHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.tv_chat_content, R.drawable.bg_unknow_msg)
        item.setTextColor(
            R.id.tv_chat_content,
            ResHelper.getColor(R.color.color_6700D2_80)
        )
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)

        item.setText(R.id.tv_chat_content, ResHelper.getString(R.string.low_version_tip))
        // Selection is switched off on each bind, so the tip text cannot be selected or copied.
        item.itemView.findViewById<TextView>(R.id.tv_chat_content).setTextIsSelectable(false)
    }

    override fun getItemType(): Int {
        // The ordinal follows MsgType's declaration order, so reordering that enum changes this
        // type id.
        return MsgType.UNKNOWN.ordinal
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_unknown_message_content
    }
}
