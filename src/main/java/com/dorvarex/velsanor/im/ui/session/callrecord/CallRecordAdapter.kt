/*
 * Lists call records, one row per record. Each row shows the other user's avatar and name, the
 * call kind and length, how long ago the call started, and an online dot. The three setters store
 * callbacks that the row buttons invoke with the record's uid. The call button dials back with the
 * same kind as the record, and the chat button hands the uid to the chat listener. Rows read the
 * listeners when tapped, so they may be set before or after setItems. An unset listener leaves its
 * button doing nothing.
 */
package com.dorvarex.velsanor.im.ui.session.callrecord

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.velsanor.proto.nano.VelsanorLiveplay

/**
 * 通话记录：头像、昵称、通话类型与时长、在线；按钮回拨（视频/语音）或去私聊
 */
class CallRecordAdapter : RecyclerView.Adapter<CallRecordAdapter.CallRecordHolder>() {

    /**
     * The adapter's own copy of the last list passed to setItems.
     */
    private val items = ArrayList<VelsanorLiveplay.CallRecordItem>()
    private var videoCallListener: ((uid: Long) -> Unit)? = null
    private var audioCallListener: ((uid: Long) -> Unit)? = null
    private var chatCallListener: ((uid: Long) -> Unit)? = null

    fun setVideoCallListener(listener: (uid: Long) -> Unit) {
        videoCallListener = listener
    }

    fun setAudioCallListener(listener: (uid: Long) -> Unit) {
        audioCallListener = listener
    }

    fun setChatCallListener(listener: (uid: Long) -> Unit) {
        chatCallListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<VelsanorLiveplay.CallRecordItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CallRecordHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_call_record_item, parent, false))

    override fun onBindViewHolder(holder: CallRecordHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CallRecordHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: VelsanorLiveplay.CallRecordItem) {
            itemView.findViewById<TextView>(R.id.tv_name)?.text = item.nickName
            itemView.findViewById<ImageView>(R.id.civ_avatar)?.let { Glide.with(it).load(item.avatarUrl).into(it) }
            // The times are treated as milliseconds, and a negative span shows as zero. For
            // example, start 1000 and end 126000 give 125 seconds.
            val seconds = ((item.endTime - item.startTime) / 1000).coerceAtLeast(0)
            // Type 0 is labelled a voice call. Every other type is labelled a video call.
            val kind = if (item.type == 0) "语音通话" else "视频通话"
            itemView.findViewById<TextView>(R.id.tv_desc)?.text =
                String.format("%s %02d:%02d", kind, seconds / 60, seconds % 60)
            itemView.findViewById<TextView>(R.id.tv_time)?.text = TimeUtils.instance.formatTimeAgo(item.startTime)
            itemView.findViewById<View>(R.id.iv_online)?.visibility = if (item.online) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, so each lambda captures the item that is
            // currently bound.
            itemView.findViewById<View>(R.id.bn_call)?.noDoubleClick {
                // Same rule as the label: type 0 goes to the audio listener and anything else to
                // the video listener.
                if (item.type == 0) audioCallListener?.invoke(item.uid) else videoCallListener?.invoke(item.uid)
            }
            itemView.findViewById<View>(R.id.bn_chat)?.noDoubleClick { chatCallListener?.invoke(item.uid) }
        }
    }
}
