/*
 * Binds a shared-room chat message by handing the message's share info to the ShareContentView in
 * the item layout. It reports an event every time that info is bound.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.ui.chat.ShareContentView
import tv.athena.core.axis.Axis

/**
 * @description ShareRoomViewHolder相关
 */
class ShareRoomViewHolder : AbsMsgHolder() {

    override fun bindItem2(item: PagingItemHolder, data: DifferData, payloads: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payloads)
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        val shareInfoHolder = data.msg.shareInfo
        // A message without share info sends no event and leaves the view as the layout or the
        // previous bind left it.
        shareInfoHolder?.let {
            item.itemView.findViewById<ShareContentView>(R.id.share_content_view).setDataAndView(it)
            Axis.getService(IHiido::class.java)?.sendEvent("40100", "0003", "")
        }
    }

    override fun getItemType(): Int {
        return MsgType.SHAREROOM.ordinal
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_chat_room_share
    }
}
