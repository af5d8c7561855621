/*
 * Shows a list of strings as quick replies: each row inflates item_quick_reply, and its holder
 * writes the string at its position into that view.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder

class QuickReplyAdapter(context: Context) : BaseRecycleAdapter<String>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val textView = LayoutInflater.from(context).inflate(R.layout.item_quick_reply, parent, false)
            return QuickReplayViewHolder(textView)
        }

    inner class QuickReplayViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The root view is cast to TextView, so item_quick_reply's root must be a TextView or
         * binding throws ClassCastException.
         */
        override fun initializeData(position: Int) {
            (itemView as TextView).text = data[position]
        }
    }
}
