/*
 * Binds a list of strings to a RecyclerView, one item_quick_reply view per entry. Each item view
 * is inflated with the adapter's context and is not attached to the parent. Each holder then
 * writes the string at its position into the TextView at the root of that view.
 */
package com.dorvarex.velsanor.components.quickreply.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import android.view.View

class QuickReplyAdapter(context: Context) : BaseRecycleAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return QuickReplayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_reply, parent, false))
    }

    inner class QuickReplayViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun initializeData(position: Int) {
            // the item layout's root view is the TextView itself
            (itemView as TextView).text = this@QuickReplyAdapter.data[position]
        }
    }
}
