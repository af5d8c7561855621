package com.dorvarex.velsanor.framework.widget.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list. Each bind calls the holder's initializeData and makes a click on the row
 * report the row's item to the item click listener.
 */
abstract class BaseRecycleAdapter<T> @JvmOverloads constructor(
    context: Context? = null,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    interface OnItemClickLitener<in T> {
        fun onItemClick(view: View?, data: T?)
    }

    interface OnItemClickWithMessageIdListener<in T> {
        fun onItemClickWithMessageId(view: View?, bean: T?)
    }

    /**
     * Given to the constructor, or taken from the RecyclerView once the adapter is attached.
     */
    lateinit var context: Context

    @JvmField
    protected var data: MutableList<T> = data ?: ArrayList()

    @JvmField
    protected var mOnItemClickLitener: OnItemClickLitener<T>? = null

    @JvmField
    protected var mOnItemClickWithMessageIdListener: OnItemClickWithMessageIdListener<T>? = null

    init {
        if (context != null) {
            this.context = context
        }
    }

    fun getData(): MutableList<T> = data

    /**
     * Replaces the items; null clears them.
     */
    open fun setData(data: MutableList<T>?) {
        this.data = data ?: ArrayList()
        notifyDataSetChanged()
    }

    @JvmName("setDataList")
    fun setData(data: List<T>?) {
        setData(data?.toMutableList())
    }

    fun setOnItemClickLitener(listener: OnItemClickLitener<T>?) {
        mOnItemClickLitener = listener
    }

    fun setOnItemClickWithMessageIdListener(listener: OnItemClickWithMessageIdListener<T>?) {
        mOnItemClickWithMessageIdListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!this::context.isInitialized) {
            context = recyclerView.context
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.initializeData(position)
        val listener = mOnItemClickLitener
        if (listener != null) {
            holder.itemView.setOnClickListener { v ->
                val pos = holder.adapterPosition
                if (pos in 0 until data.size) {
                    listener.onItemClick(v, data[pos])
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size
}
