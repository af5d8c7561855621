/*
 * Fallback binder that accepts any data. It creates a plain empty View and binds nothing. Both
 * diff checks return false.
 */
package net.fennerel.lib

import android.view.View
import android.view.ViewGroup

/**
 * 兜底的 Binder：接受任意数据，只创建一个空的 View，不做任何绑定。
 */
internal class UnknownItemBinder : BaseItemBinder<Any, UnknownItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<Any> {
        return UnknownItemViewHolder(View(parent.context))
    }

    override fun bindViewHolder(holder: UnknownItemViewHolder, data: Any, position: Int) {
    }

    override fun accepts(anyData: Any): Boolean = true

    /**
     * False here makes DiffUtil treat the item as removed and reinserted, not changed.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false // 永远不会真正刷新
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false // 永远不会真正刷新
    }

    override fun handlePayload(holder: UnknownItemViewHolder, data: Any, position: Int, payload: PayloadKey): Boolean {
        return false
    }
}
