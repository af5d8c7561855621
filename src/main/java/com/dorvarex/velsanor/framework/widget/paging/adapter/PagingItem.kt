/*
 * Wraps a RecyclerView row: views are found by id once and cached for the life of the holder, and
 * chainable helpers set their visibility, text and listeners. Child views registered for clicks or
 * long clicks forward them to the owning adapter with the row's current position, so the adapter's
 * listeners decide what happens. The type aliases are other names for this same class.
 */
package com.dorvarex.velsanor.framework.widget.paging.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

typealias PagingItemHolder = PagingItem
typealias PagingViewHolder = PagingItem
typealias ItemViewHolder = PagingItem
typealias AdapterHolder = PagingItem
typealias PagingHolder = PagingItem

/**
 * View holder of a PagingAdapter row, with view helpers by id. Views found once are cached.
 * Ids registered as child clicks report taps to the adapter's item child click listener.
 */
open class PagingItem(itemView: View, val adapter: PagingAdapter<*>) : RecyclerView.ViewHolder(itemView) {

    /**
     * Id-to-view cache; the row's view tree stays the same while the holder is reused, so entries
     * stay valid across binds.
     */
    private val views = SparseArray<View>()

    val context: Context
        get() = itemView.context

    val itemCount: Int
        get() = adapter.itemCount

    fun getItem(position: Int): DifferData? = adapter.getItem(position)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        // The first call for an id runs findViewById; later calls hit the cache.
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    /**
     * After erasure both getView functions would have the same JVM signature, so this one gets
     * another name there.
     */
    @JvmName("getViewUntyped")
    fun getView(id: Int): View = getView<View>(id)

    fun <T : View> findView(id: Int): T = getView<T>(id)

    fun show(id: Int): PagingItem = setVisibility(id, View.VISIBLE)

    /**
     * GONE, so the view takes no space in the layout.
     */
    fun hide(id: Int): PagingItem = setVisibility(id, View.GONE)

    fun setVisible(id: Int): PagingItem = show(id)

    fun setGone(id: Int): PagingItem = hide(id)

    fun showViews(vararg ids: Int): PagingItem = apply { ids.forEach { show(it) } }

    fun hideViews(vararg ids: Int): PagingItem = apply { ids.forEach { hide(it) } }

    fun setVisibility(id: Int, visibility: Int): PagingItem = apply { getView<View>(id).visibility = visibility }

    /**
     * Visible when the condition holds, gone otherwise.
     */
    fun setVisibleIf(id: Int, condition: () -> Boolean): PagingItem =
        if (condition()) show(id) else hide(id)

    /**
     * The condition runs once, at the call; it is not watched afterwards.
     */
    fun showIf(id: Int, condition: () -> Boolean): PagingItem = setVisibleIf(id, condition)

    fun setText(id: Int, text: CharSequence?): PagingItem = apply { getView<TextView>(id).text = text }

    fun setText(id: Int, resId: Int): PagingItem = apply { getView<TextView>(id).setText(resId) }

    fun setTextColor(id: Int, color: Int): PagingItem = apply { getView<TextView>(id).setTextColor(color) }

    fun setBackgroundRes(id: Int, resId: Int): PagingItem = apply { getView<View>(id).setBackgroundResource(resId) }

    /**
     * Runs block on the view (as receiver).
     */
    fun <T : View> configureView(id: Int, block: T.() -> Unit): PagingItem = apply { getView<T>(id).block() }

    fun <T : View> withView(id: Int, block: T.() -> Unit): PagingItem = configureView(id, block)

    fun <T : View> setViewBinder(id: Int, block: T.() -> Unit): PagingItem = configureView(id, block)

    fun bindImage(id: Int, block: ImageView.() -> Unit): PagingItem = configureView(id, block)

    /**
     * Runs block with the view as argument.
     */
    fun <T : View> with(id: Int, block: (T) -> Unit): PagingItem = apply { block(getView<T>(id)) }

    fun applyToView(id: Int, block: (View) -> Unit): PagingItem = with(id, block)

    fun cancelFade(id: Int): PagingItem = addChildClickViewIds(id)

    fun refresh(id: Int): PagingItem = apply { getView<View>(id).requestLayout() }

    /**
     * Taps on these views go to the adapter's item child click listener with this row's
     * position.
     */
    fun addChildClickViewIds(vararg ids: Int): PagingItem = apply {
        // Each listener replaces any earlier click listener on that view and makes it clickable.
        ids.forEach { id ->
            getView<View>(id).setOnClickListener { v ->
                val pos = bindingAdapterPosition
                // The position is read at tap time, so a reused row reports its current item;
                // NO_POSITION during a removal drops the tap.
                if (pos != RecyclerView.NO_POSITION) {
                    adapter.dispatchItemChildClick(v, pos)
                }
            }
        }
    }

    /**
     * Long presses on these views go to the adapter's item long click listener with this row's
     * position.
     */
    fun addChildLongClickViewIds(vararg ids: Int): PagingItem = apply {
        ids.forEach { id ->
            getView<View>(id).setOnLongClickListener { v ->
                val pos = bindingAdapterPosition
                // False, leaving the press unconsumed, when the row has no position or the adapter
                // has no long click listener.
                pos != RecyclerView.NO_POSITION && adapter.dispatchItemLongClick(v, pos)
            }
        }
    }

    fun refreshItemView(id: Int): PagingItem = addChildClickViewIds(id)

    fun resetView(id: Int): PagingItem = addChildClickViewIds(id)

    fun setClickable(id: Int): PagingItem = addChildClickViewIds(id)

    fun removeChildClickViewIds(vararg ids: Int): PagingItem = apply {
        ids.forEach { id ->
            val view = getView<View>(id)
            // The view stays in the cache; only its listener and clickability are cleared.
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

    fun clearClick(id: Int): PagingItem = addChildClickViewIds(id)
}
