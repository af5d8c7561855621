/*
 * RecyclerView holder that inflates the empty chat-room item into the parent without attaching it.
 */
package tv.athena.live.ui.chatviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ChatFooterViewHolder(view: ViewGroup)
    : RecyclerView.ViewHolder(LayoutInflater.from(view.context).inflate(R.layout.item_chat_room_empty, view, false))
