package com.dorvarex.velsanor.framework.widget.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a BaseRecycleAdapter row; the adapter calls initializeData on each bind.
 */
open class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    open fun initializeData(position: Int) {}
}
