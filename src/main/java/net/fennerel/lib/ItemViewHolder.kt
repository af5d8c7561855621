/*
 * Base RecyclerView view holder, typed by its data, which the adapter's holders extend; it keeps a
 * private SparseArray of views.
 */
package net.fennerel.lib

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder<DATA>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()
}
