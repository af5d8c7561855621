package com.dorvarex.velsanor.framework.widget.paging.adapter

import android.view.View

/**
 * Row holder of a KModelSimpleItemHolder.
 */
class KModelHolder(itemView: View, adapter: PagingAdapter<*>) : PagingItem(itemView, adapter)
