package com.selnovel.live.publicscreen

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.athena.live.api.chatroom.BaseChatInfo

/**
 * system notice ViewHolder binder
 * The interface is for developers to Create and Bind SystemNotice ViewHolders,
 * and it will be called when bind each SystemNotice viewholder,if it is set
 *
 */
interface ISystemNoticeViewHolderBinder {
    /**
     * create system notice RecyclerView.ViewHolder
     *
     * @param viewGroup The parent view
     */
    fun onCreateSystemNoticeViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder?

    /**
     * bind system notice RecyclerView.ViewHolder
     *
     * @param viewHolder system notice viewHolder
     * @param chatInfoBase chat message info
     */
    fun onBindSystemNoticeViewHolder(viewHolder: RecyclerView.ViewHolder, chatInfoBase: BaseChatInfo)
}
