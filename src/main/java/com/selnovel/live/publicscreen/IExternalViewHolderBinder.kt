package com.selnovel.live.publicscreen

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.athena.live.api.chatroom.BaseChatInfo

/**
 * external ViewHolder binder
 * The interface is for developers to Create and Bind external ViewHolders,
 * and it will be called when more than one kind layout of viewHolder to be process,if set, notice:the itemviewType should different from the origin.
 * and more useful  for developers to extend the origin ViewHolder and then bind their
 */
interface IExternalViewHolderBinder {
    /**
     * create external RecyclerView.ViewHolder
     * @param parent The parent view
     * @param viewType viewHolder type
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?

    /**
     * bind external ViewHolder
     * @param viewHolder external viewHolder
     * @param item chat message info
     */
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: BaseChatInfo)
}
