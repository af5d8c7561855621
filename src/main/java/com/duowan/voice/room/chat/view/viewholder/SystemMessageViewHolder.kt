/*
 * Binds a system message by setting its text and coloring it from the bizSysTipTextColor entry of
 * the message's info map. The default text colors are read once, when the holder is built. They
 * are restored at each bind, so a recycled row never keeps an earlier message's color.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.ChatExtendInfo

class SystemMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Read at construction, before any bind can change the color, so it holds the layout's own
     * ColorStateList.
     */
    private val defaultTextColors = (itemView.findViewById<View>(R.id.biz_sys_msg_tv) as TextView).textColors

    /**
     * Works on the holder passed in rather than on this instance, and reads that holder's saved
     * default colors.
     */
    fun bind(holder: SystemMessageViewHolder, info: ChatExtendInfo) {
        val systemTv = holder.itemView.findViewById<View>(R.id.biz_sys_msg_tv) as TextView
        systemTv.text = info.message
        val textColor = info.mInfoMap?.get(ChatExtraKeys.bizSysTipTextColor)
        // A missing or empty color leaves the view's default text color. A malformed one throws
        // IllegalArgumentException, which is caught with the same result.
        systemTv.setTextColor(holder.defaultTextColors)
        if(!TextUtils.isEmpty(textColor)){
            try {
                systemTv.setTextColor(Color.parseColor(textColor))
            } catch (e: IllegalArgumentException) {
                KLog.e("SystemMessageViewHolder", "bind() error: ${e.message}")
            }
        }
    }

    companion object {
        fun create(context: Context?): SystemMessageViewHolder {
            return SystemMessageViewHolder(View.inflate(context, R.layout.item_chat_system_message, null))
        }
    }
}
