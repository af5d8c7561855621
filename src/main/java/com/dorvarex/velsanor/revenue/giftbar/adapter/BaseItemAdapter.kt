/*
 * Base RecyclerView adapter for items of type T: it keeps its own copy of the items, has each
 * BaseItemViewHolder draw its item through initData, and routes row clicks to an optional
 * OnItemClickListener along with currentPage.
 */
package com.dorvarex.velsanor.revenue.giftbar.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.athena.util.FP

abstract class BaseItemAdapter<T>(datas: List<T>, var currentPage: Int) :
    RecyclerView.Adapter<BaseItemAdapter.BaseItemViewHolder<T>>() {
    private var mDatas: MutableList<T> = mutableListOf()
    var onItemClickListener: OnItemClickListener<T>? = null

    /**
     * Copies the given items into a private list, so later changes to the caller's list do not
     * change what this adapter shows.
     */
    init {
        mDatas.clear()
        mDatas.addAll(datas)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<T>, position: Int) {
        holder.initData(true, mDatas[position], position)
        setItemClickListener(holder, position)
    }

    override fun onBindViewHolder(
        holder: BaseItemViewHolder<T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Unlike the full bind above, which always passes true, the holder here gets the FP.empty
        // result for the payloads.
        holder.initData(FP.empty(payloads), mDatas[position], position)
        setItemClickListener(holder, position)
    }

    private fun setItemClickListener(holder: BaseItemViewHolder<T>, position: Int) {
        // 设置点击事件
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(it, mDatas[position], currentPage, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    interface OnItemClickListener<T> {
        fun onItemClick(
            view: View,
            info: T?,
            currentPage: Int,
            positionInCurrentPage: Int
        ) // RecyclerView item点击回调函数， 暴露给RecyclerView外部
    }

    abstract class BaseItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun initData(payLoadsEmpty: Boolean, info: T?, position: Int)
    }

    abstract fun updateSelectPosition(currentSelectPage : Int, currentSelectPos : Int)
}
