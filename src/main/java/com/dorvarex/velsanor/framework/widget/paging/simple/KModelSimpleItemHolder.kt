/*
 * Narrows the generic bind to KModelHolder rows: createItem makes each row of this holder's type a
 * KModelHolder, so the cast in the final bindItem holds for rows bound here.
 */
package com.dorvarex.velsanor.framework.widget.paging.simple

import android.view.View
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.KModelHolder
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItem

/**
 * Holder whose rows are KModelHolders; subclasses bind in bindItem(KModelHolder, ...).
 */
abstract class KModelSimpleItemHolder : SimplePagingHolder() {

    abstract fun bindItem(holder: KModelHolder, item: DifferData, payloads: MutableList<Any>?)

    final override fun bindItem(item: PagingItem, data: DifferData, list: List<Any>?) {
        // The payloads are copied into a mutable list; a null list stays null.
        bindItem(item as KModelHolder, data, list?.toMutableList())
    }

    override fun createItem(itemView: View, adapter: PagingAdapter<*>): PagingItem = KModelHolder(itemView, adapter)
}
