/*
 * Shows paged data in a RecyclerView through an AsyncPagingDataDiffer, which diffs each submitted
 * PagingData with the items' own DifferData methods and sends the changes to this adapter. Each
 * row is created and bound by the SimplePagingHolder registered for the item's type; one holder
 * instance serves all rows of its type, so containerView is pointed at the row before each bind.
 * Taps on rows and on registered child views come back to the listeners stored here, and finished
 * refreshes are reported as Success or Empty. deleteSingle works only after a submit, since it
 * reuses that submit's scope.
 */
package com.dorvarex.velsanor.framework.widget.paging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.widget.paging.simple.SimplePagingHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * RecyclerView adapter over PagingData of DifferData. Each item is drawn by the holder whose
 * item type matches the item's getItemType.
 */
open class PagingAdapter<T : DifferData>(vararg holders: SimplePagingHolder) :
    RecyclerView.Adapter<PagingItem>() {

    /**
     * Keyed by each holder's item type; if two holders share a type, the later one replaces the
     * earlier.
     */
    private val holderMap = HashMap<Int, SimplePagingHolder>().apply {
        holders.forEach { put(it.getItemType(), it) }
    }

    private val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.areItemsTheSame(newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.areContentsTheSame(newItem)

        override fun getChangePayload(oldItem: T, newItem: T): Any? = oldItem.getChangePayload(newItem)
    }

    /**
     * The positions the differ reports go straight into this adapter's notify calls.
     */
    private val differ = AsyncPagingDataDiffer(diffCallback, AdapterListUpdateCallback(this))

    private var scope: CoroutineScope? = null
    private var onItemClick: ((PagingAdapter<*>, View, Int) -> Unit)? = null
    private var onItemLongClick: ((PagingAdapter<*>, View, Int) -> Unit)? = null
    private var onItemChildClick: ((PagingAdapter<*>, View, Int) -> Unit)? = null
    private val refreshListeners = ArrayList<(RefreshState2) -> Unit>()
    private var refreshListener: ((RefreshState2) -> Unit)? = null

    init {
        differ.addLoadStateListener { onLoadStates(it) }
    }

    /**
     * The scope is kept for deleteSingle; differ.submitData suspends for as long as this data is
     * shown, so it runs in a coroutine of the given scope.
     */
    fun submitData(scope: CoroutineScope, data: PagingData<T>) {
        this.scope = scope
        scope.launch { differ.submitData(data) }
    }

    /**
     * Shows exactly the given items.
     */
    fun submit(scope: CoroutineScope, list: List<T>) = submitData(scope, PagingData.from(list))

    /**
     * Removes the item from the shown list (through the scope of the last submit).
     */
    fun deleteSingle(item: Any?) {
        // Before any submit there is no scope, and nothing is removed.
        val s = scope ?: return
        // Only loaded items are kept (placeholders are dropped), and every item equal to the given
        // one is removed; the rest then become a fixed list, so no further pages load.
        val items = differ.snapshot().items.filter { it != item }
        submit(s, items)
    }

    fun getItem(position: Int): T? = differ.getItem(position)

    fun peek(position: Int): T? = differ.peek(position)

    fun snapshot(): List<T?> = differ.snapshot()

    override fun getItemCount(): Int = differ.itemCount

    /**
     * Unlike getItem, peek does not make the differ load more pages; a placeholder gets -1.
     */
    override fun getItemViewType(position: Int): Int = differ.peek(position)?.getItemType() ?: -1

    fun setOnItemClickListener(listener: ((PagingAdapter<*>, View, Int) -> Unit)?) {
        onItemClick = listener
    }

    fun setOnItemLongClickListener(listener: ((PagingAdapter<*>, View, Int) -> Unit)?) {
        onItemLongClick = listener
    }

    fun setOnItemChildClickListener(listener: ((PagingAdapter<*>, View, Int) -> Unit)?) {
        onItemChildClick = listener
    }

    fun dispatchItemChildClick(view: View, position: Int) {
        onItemChildClick?.invoke(this, view, position)
    }

    /** False when no long click listener is set. */
    fun dispatchItemLongClick(view: View, position: Int): Boolean {
        // Returning false leaves the long press unconsumed.
        val listener = onItemLongClick ?: return false
        listener(this, view, position)
        return true
    }

    /** Whether the list may be refreshed / may load further pages; the screen reads these back. */
    var refreshEnabled = false
        private set
    var loadMoreEnabled = false
        private set

    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun addOnRefreshStateListener(listener: (RefreshState2) -> Unit) {
        refreshListeners.add(listener)
    }

    fun setOnRefreshStateListener(listener: ((RefreshState2) -> Unit)?) {
        refreshListener = listener
    }

    private fun onLoadStates(states: CombinedLoadStates) {
        // Loading and Error refreshes are skipped; this runs on each load-state change while
        // refresh is not loading, so listeners can hear the same state more than once.
        if (states.refresh !is LoadState.NotLoading) {
            return
        }
        // itemCount is read once the refresh has settled: 0 items gives Empty, any other count
        // gives Success.
        val state = if (itemCount == 0) RefreshState2.Empty else RefreshState2.Success
        refreshListeners.forEach { it(state) }
        refreshListener?.invoke(state)
    }

    private fun holderOf(viewType: Int): SimplePagingHolder =
        holderMap[viewType] ?: throw IllegalStateException("no holder for view type $viewType")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagingItem {
        val holder = holderOf(viewType)
        val view = LayoutInflater.from(parent.context).inflate(holder.getLayoutRes(), parent, false)
        val item = holder.createItem(view, this)
        // The position is read at tap time because the holder is reused for other items;
        // NO_POSITION during a removal drops the tap.
        view.setOnClickListener { v ->
            val pos = item.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(this, v, pos)
        }
        view.setOnLongClickListener { v ->
            val pos = item.bindingAdapterPosition
            val listener = onItemLongClick
            // Without a listener the press is not consumed, and normal handling goes on.
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener(this, v, pos)
                true
            } else {
                false
            }
        }
        return item
    }

    override fun onBindViewHolder(holder: PagingItem, position: Int) {
        // An empty payload list means a full bind.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: PagingItem, position: Int, payloads: MutableList<Any>) {
        // A null item (a placeholder not yet loaded) leaves the row as it was.
        val data = getItem(position) ?: return
        val delegate = holderOf(data.getItemType())
        // The delegate is shared by every row of its type, so it must point at this row before
        // binding.
        delegate.containerView = holder.itemView
        delegate.bindItem2(holder, data, payloads)
    }

    override fun onViewRecycled(holder: PagingItem) {
        super.onViewRecycled(holder)
        // Looked up by the view type the row was created with.
        holderMap[holder.itemViewType]?.onRecycled(holder)
    }
}
