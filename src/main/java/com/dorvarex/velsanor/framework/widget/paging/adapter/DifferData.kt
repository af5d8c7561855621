package com.dorvarex.velsanor.framework.widget.paging.adapter

/**
 * An item of a PagingAdapter. getItemType picks the holder that draws it; the other three feed
 * the adapter's DiffUtil callback.
 */
interface DifferData {

    fun getItemType(): Int

    /**
     * Same item (possibly changed). By default, items of the same class are the same item.
     */
    fun areItemsTheSame(data: DifferData): Boolean = javaClass == data.javaClass

    /**
     * Same content, so no rebind. By default, equal items have the same content.
     */
    fun areContentsTheSame(data: DifferData): Boolean = this == data

    fun getChangePayload(data: DifferData): Any? = null
}
