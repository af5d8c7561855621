/*
 * Shows a call-record message. bindMsg runs the base binding, then sets the record text, disables
 * selection and forces left-to-right layout. onBindBefore and onBindAfter each set the container
 * background, the text colour and a call-type icon chosen from mediaChatType, using different
 * resources in each hook.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType

// 视频通话记录消息
class VideoChatViewHolder : AbsMsgHolder(){
    override fun getMsgType(): Int = MsgType.VIDEO_CHAT.ordinal

    override fun bindItem2(item: PagingViewHolder, data: DifferData, other: List<Any>?) {		
		data as MsgWithUser
        bindMsg(item, data, other)
    }

    override fun getContentLayoutRes(): Int = 2131427681

    /**
     * Like onBindBefore, this sets the background, the text colour and the icon, so neither hook
     * leaves a value from the other behind.
     */
    override fun onBindAfter(item: PagingViewHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.ll_video_chat_container, 2131166430)
        item.setTextColor(R.id.tv_chat_content, ResHelper.getColor(2131034744))
        val ivTypeIcon = (item.getView(R.id.iv_type_icon) as ImageView)
        // mediaChatType 1 picks the second icon. A type of 0, any other value, or null
        // videoChatInfo all fall to the same first icon.
        when(data.msg.videoChatInfo?.mediaChatType){
            0       -> ivTypeIcon.setImageResource(2131166364)
            1       -> ivTypeIcon.setImageResource(2131166384)
            else    -> ivTypeIcon.setImageResource(2131166364)
        }
    }

    override fun onBindBefore(item: PagingViewHolder, data: MsgWithUser) {
        item.setBackgroundRes(R.id.ll_video_chat_container, 2131166431)
        item.setTextColor(R.id.tv_chat_content, ResHelper.getColor(2131034529))
        val ivTypeIcon = (item.getView(R.id.iv_type_icon) as ImageView)
        // This uses the same mapping as onBindAfter with this hook's own resources: type 1 shows
        // the add drawable, while 0, null and unknown types share one icon.
        when(data.msg.videoChatInfo?.mediaChatType){
            0       -> ivTypeIcon.setImageResource(2131166382)
            1       -> ivTypeIcon.setImageResource(R.drawable.add)
            else    -> ivTypeIcon.setImageResource(2131166382)
        }
    }

    override fun bindMsg(item: PagingViewHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        item.setText(R.id.tv_chat_content, data.msg.videoChatInfo?.text)
        item.getView<TextView>(R.id.tv_chat_content).setTextIsSelectable(false)
        // Left-to-right is set again on every bind, so the icon and text order stays fixed under a
        // right-to-left layout.
        item.getView<LinearLayout>(R.id.ll_video_chat_container)
            .layoutDirection = View.LAYOUT_DIRECTION_LTR
    }
}
