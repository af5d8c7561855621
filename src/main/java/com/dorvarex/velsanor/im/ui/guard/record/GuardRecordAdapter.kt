/*
 * RecyclerView adapter for a guard rank list that keeps its own copy of the items. The rank fixed
 * at construction chooses the texts and colours: MEGUARD uses #8966FF with one pair of texts, and
 * any other rank uses #FF6959 with the other. setItems replaces the contents and redraws the whole
 * list. A tap on a row's chat button is passed to onItemClick with that row's item.
 */
package com.dorvarex.velsanor.im.ui.guard.record

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.framework.glide.GlideApp
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.im.IIMChatService

class GuardRecordAdapter(private val rank: IIMChatService.GuardRank) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read at click time, so a handler assigned after binding still applies. While it is
     * null, taps do nothing.
     */
    var onItemClick: ((Guard.GuardRankItem) -> Unit)? = null
    private var items = ArrayList<Guard.GuardRankItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<Guard.GuardRankItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent drops the root's layout params from the XML. The params are
        // therefore set explicitly: -1 (MATCH_PARENT) width and 86dp height.
        val view = LayoutInflater.from(parent.context).inflate(2131427622, null, false)
        view.layoutParams = RecyclerView.LayoutParams(-1, ScreenUtil2.dip2px(86))
        return GuardViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is GuardViewHolder) {
            val item = items[position]
            // The shown index is position plus 2, so the first row displays "2" and the fifth
            // displays "6".
            viewHolder.tvIndex.text = (position + 2).toString()
            GlideApp.with(viewHolder.itemView.context).load(item.avatarUrl).into(viewHolder.civAvatar)
            viewHolder.tvName.text = item.nickname
            // The same MEGUARD check decides this text, the gift count colour, and the chat
            // button's colour and background.
            viewHolder.tvSendText.text = if (rank == IIMChatService.GuardRank.MEGUARD) {
                "\u7d2f\u8ba1\u7ed9ta\u9001\u793c"
            } else {
                "\u7d2f\u8ba1\u7ed9\u6211\u9001\u793c"
            }
            viewHolder.tvSendNum.text = "${item.giftNum}\u4e2a"
            if (rank == IIMChatService.GuardRank.MEGUARD) {
                viewHolder.tvSendNum.setTextColor(Color.parseColor("#8966FF"))
            } else {
                viewHolder.tvSendNum.setTextColor(Color.parseColor("#FF6959"))
            }
            // The remaining days are placed inside a fixed text.
            viewHolder.tvGuardDay.text = "\u5b88\u62a4\u5269\u4f59${item.leftDay}\u5929"
            if (rank == IIMChatService.GuardRank.MEGUARD) {
                viewHolder.tvChat.setTextColor(Color.parseColor("#8966FF"))
                viewHolder.tvChat.setBackgroundResource(2131166340)
            } else {
                viewHolder.tvChat.setTextColor(Color.parseColor("#FF6959"))
                viewHolder.tvChat.setBackgroundResource(2131166341)
            }
            // The listener is set again on every bind, so a recycled holder reports its current
            // item rather than an earlier one.
            viewHolder.tvChat.noDoubleClick {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view is looked up on first access and then cached for the life of the holder.
     */
    private class GuardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvIndex: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_index) }
        val civAvatar: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.civ_avatar) }
        val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_name) }
        val tvSendText: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_send_text) }
        val tvSendNum: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_send_num) }
        val tvGuardDay: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_guard_day) }
        val tvChat: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_chat) }
    }
}
