package com.selnovel.live.publicscreen

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.athena.live.api.chatroom.BaseChatInfo

/**
 * Entrance Waters ViewHolder binder
 * The interface is for developers to Create and Bind EntraceWaters ViewHolders,
 * and it will be called when bind each entrance water viewholder,if it is set
 *
 */
interface IEntranceWaterViewHolderBinder {
    /**
     * create EntraceWaters RecyclerView.ViewHolder
     *
     * @param viewGroup The parent view
     */
    fun onCreateEntranceWaterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?

    /**
     * bind EntraceWaters RecyclerView.ViewHolder
     *
     * @param viewHolder entrance waters viewHolder
     * @param chatInfoBase chat message info
     */
    fun onBindEntranceWaterViewHolder(viewHolder: RecyclerView.ViewHolder, chatInfoBase: BaseChatInfo)
}
