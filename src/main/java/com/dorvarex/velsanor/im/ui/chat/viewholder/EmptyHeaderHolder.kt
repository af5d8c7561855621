/*
 * Shows a chat-list header row that carries no message content: the holder supplies only its
 * layout and the EMPTYHEADER ordinal as its type, and binding does nothing beyond a cast.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.SimpleMsgHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

/**
 * Empty header item of the chat list
 */
class EmptyHeaderHolder : SimpleMsgHolder<MsgWithUser>() {

    override fun getLayoutId(): Int {
        return R.layout.item_chat_empty_header
    }

    /**
     * The cast throws ClassCastException if any DifferData other than MsgWithUser is routed to
     * this type.
     */
    override fun bindItem(item: PagingItemHolder, data: DifferData, list: List<Any>?) {
        bindMsgItem(item, data as MsgWithUser, list)
    }

    fun bindMsgItem(item: PagingItemHolder, data: MsgWithUser, list: List<Any>?) {
    }

    override fun getMsgType(): Int {
        return MsgType.EMPTYHEADER.ordinal
    }

}
