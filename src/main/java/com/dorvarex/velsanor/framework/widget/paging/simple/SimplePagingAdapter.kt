package com.dorvarex.velsanor.framework.widget.paging.simple

import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter

/**
 * PagingAdapter over any DifferData, drawn by the given holders.
 */
open class SimplePagingAdapter(vararg holders: SimplePagingHolder) : PagingAdapter<DifferData>(*holders)
