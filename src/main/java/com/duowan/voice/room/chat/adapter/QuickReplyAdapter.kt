/*
 * Renders a list of strings as quick-reply rows: onCreateViewHolder inflates item_quick_reply
 * without attaching it to the parent, and each holder fills its row from data at its own position.
 */
package com.duowan.voice.room.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder

class QuickReplyAdapter(context: Context) :
        BaseRecycleAdapter<String>(context) {

    inner class QuickReplayViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun initializeData(position: Int) {
            // The layout root must be a TextView; any other root makes this cast throw.
            val view = itemView as TextView
            view.text = data[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return QuickReplayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_reply, parent, false))
    }

}
