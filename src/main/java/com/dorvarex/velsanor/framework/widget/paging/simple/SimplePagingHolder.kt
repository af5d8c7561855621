package com.dorvarex.velsanor.framework.widget.paging.simple

import android.view.View
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItem

typealias SimplePagingViewHolder = SimplePagingHolder
typealias SimpleAdapterHolder = SimplePagingHolder
typealias ItemHolder = SimplePagingHolder

/**
 * Draws the items of one item type in a PagingAdapter. One instance serves every row of its
 * type: the adapter sets containerView to the row being bound and calls bindItem2.
 *
 * Subclasses name their item type, layout and bind step under one of several names: each
 * default below hands over to the next (getItemType, getViewType, getItemViewType, getMsgType,
 * getMsgType2; getLayoutRes, getLayoutId; bindItem2, bindItem, bindData, bind), so whichever one
 * a subclass overrides is used.
 */
abstract class SimplePagingHolder {

    /**
     * Root view of the row being bound.
     */
    var containerView: View? = null

    open fun getItemType(): Int = getViewType()

    open fun getViewType(): Int = getItemViewType()

    open fun getItemViewType(): Int = getMsgType()

    open fun getMsgType(): Int = getMsgType2()

    open fun getMsgType2(): Int = -1

    open fun getLayoutRes(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    open fun bindItem2(item: PagingItem, data: DifferData, list: List<Any>?) {
        bindItem(item, data, list)
    }

    open fun bindItem(item: PagingItem, data: DifferData, list: List<Any>?) {
        bindData(item, data, list)
    }

    open fun bindData(item: PagingItem, data: DifferData?, payload: List<Any?>?) {
        bind(item, data, payload?.filterNotNull()?.toMutableList())
    }

    open fun bind(item: PagingItem, data: DifferData?, list: MutableList<Any>?) {
    }

    open fun onRecycled(item: PagingItem) {
    }

    /**
     * The row holder the adapter creates for an inflated row of this type.
     */
    open fun createItem(itemView: View, adapter: PagingAdapter<*>): PagingItem = PagingItem(itemView, adapter)
}

/**
 * Holder of a single message class T.
 */
abstract class SimpleMsgHolder<T> : SimplePagingHolder()
