/*
 * A RecyclerView adapter that shows a mixed list by handing each item to the first registered
 * binder that accepts it. A binder's index in the binder list is its view type, and -1 selects a
 * fallback binder. Items live in a list differ, and all mutations go through it on the main
 * thread. The differ's item callback asks the binders whether two items match. View types are
 * cached per position, and a data observer on this adapter empties that cache on each change
 * notification.
 */
package net.fennerel.lib

import android.os.Looper
import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.fennerel.lib.policy.LifecycleRefreshPolicy
import net.fennerel.lib.policy.RefreshPolicy

class MultipleViewTypeAdapter private constructor(
        activity: FragmentActivity?,
        fragment: Fragment?,
        policy: RefreshPolicy?
) : RecyclerView.Adapter<ItemViewHolder<*>>() {

    /**
     * Order matters: getItemViewType and the diff callback both take the first accepting binder,
     * and its index becomes the view type.
     */
    private val binders =
            arrayListOf<BaseItemBinder<Any, ItemViewHolder<*>>>()

    // position -> view type, cleared by the data observer on every change
    internal val viewTypeCache = SparseArray<Int>()

    private val unknownBinder = UnknownItemBinder()

    private val dataObserver = MultipleAdapterDataObserver(this)

    val activity: FragmentActivity
    val fragment: Fragment?
    private val refreshPolicy: RefreshPolicy

    private val differ: MultiAdapterListDiffer<Any>

    /**
     * A non-null activity wins and the fragment is ignored; otherwise a missing or detached
     * fragment throws IllegalArgumentException. refreshPolicy must be assigned in both branches
     * before the differ is built, because the differ receives it.
     */
    init {
        if (activity == null) {
            this.fragment = fragment
            this.activity = fragment?.activity
                    ?: throw IllegalArgumentException("Can't create Adapter for detached fragment")
            this.refreshPolicy = policy ?: LifecycleRefreshPolicy(fragment)
        } else {
            this.activity = activity
            this.fragment = null
            this.refreshPolicy = policy ?: LifecycleRefreshPolicy(activity)
        }
        this.differ = MultiAdapterListDiffer(
                this,
                object : DiffUtil.ItemCallback<Any>() {
                    override fun areItemsTheSame(
                            oldItem: Any,
                            newItem: Any
                    ): Boolean {
                        // The first binder accepting both items decides; with binders [A, B] where
                        // only B accepts both, B.areItemsTheSame is used.
                        for (binder in binders) {
                            if (binder.acceptsBoth(oldItem, newItem)) {
                                return binder.areItemsTheSame(oldItem, newItem)
                            }
                        }
                        // With no shared binder the items count as different, so the differ sees a
                        // removal plus an insertion rather than an update.
                        return false
                    }

                    override fun areContentsTheSame(
                            oldItem: Any,
                            newItem: Any
                    ): Boolean {
                        for (binder in binders) {
                            if (binder.acceptsBoth(oldItem, newItem)) {
                                return binder.areContentsTheSame(oldItem, newItem)
                            }
                        }
                        return false
                    }

                    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                        for (binder in binders) {
                            if (binder.acceptsBoth(oldItem, newItem)) {
                                return binder.payloadFor(oldItem, newItem)
                            }
                        }
                        return super.getChangePayload(oldItem, newItem)
                    }
                },
                refreshPolicy
        )

        // Hooks the observer to this adapter so every later notification clears viewTypeCache.
        registerAdapterDataObserver(dataObserver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        if (logger.isDebugEnable) {
            logger.debug("onCreateViewHolder $viewType")
        }
        val binder = getBinder(viewType)
        return binder.onCreateViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return differ.readOnlyList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        if (logger.isDebugEnable) {
            logger.debug("onBindViewHolder position:$position")
        }
        // holder.itemViewType is the view type the holder was created with, so the binder that
        // created it also binds it.
        val binder =
                getBinder(holder.itemViewType) as BaseItemBinder<Any, ItemViewHolder<*>>
        binder.bindViewHolder(holder, getItem(position), position)
    }

    override fun onBindViewHolder(
            holder: ItemViewHolder<*>,
            position: Int,
            payloads: MutableList<Any>
    ) {
        if (logger.isDebugEnable) {
            logger.debug("onBindViewHolder position:$position payload.size:${payloads.size}")
        }
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val binder = getBinder(holder.itemViewType)
                    as BaseItemBinder<Any, ItemViewHolder<*>>
            var allHandled: Boolean = true
            val item = getItem(position)
            // Each payload must be a PayloadKey that the binder reports as handled. For example,
            // payloads [PayloadKey("title"), "x"] run the title handler first. Because "x" is not
            // a PayloadKey, a full bind then follows.
            for (rawPayload in payloads) {
                if (rawPayload is PayloadKey) {
                    if (!binder.handlePayload(holder, item, position, rawPayload)) {
                        allHandled = false
                    }
                } else {
                    allHandled = false
                }
            }
            if (!allHandled) {
                onBindViewHolder(holder, position)
            }
        }

    }

    /**
     * Maps a view type back to its binder: -1 goes to the fallback, and any other value is an
     * index into binders.
     */
    private fun getBinder(viewType: Int): BaseItemBinder<Any, *> {
        return if (viewType == noViewType) {
            unknownBinder
        } else {
            binders[viewType]
        }
    }

    /**
     * Returns the cached type for the position if there is one. Otherwise it scans binders in
     * order, caches the first accepting index, or -1 when none accepts. For example, binders [A,
     * B] with an item only B accepts gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val cacheViewType = viewTypeCache.get(position)
        if (cacheViewType != null) {
            return cacheViewType
        }
        val item = getItem(position)
        var noT = noViewType
        for (i in 0 until binders.size) {
            if (binders[i].accepts(item)) {
                noT = i
                break
            }
        }
        viewTypeCache.put(position, noT)
        return noT
    }

    /**
     * The binder's position in the list becomes its view type.
     */
    fun addBinder(binder: BaseItemBinder<Any, ItemViewHolder<*>>) {
        // add the adapter reference
        binder.adapter = this
        binders.add(binder)
    }

    @UiThread
    @JvmOverloads
    fun submitList(
            list: List<Any>,
            function: (() -> Unit)? = null
    ) {
        // Throws IllegalAccessException when called off the main thread, so the differ's list is
        // only changed on the UI thread.
        MainThreadChecker.assertMainThread()
        differ.submitList(list, function)
    }

    @UiThread
    @JvmOverloads
    fun appendList(
            dataList: List<Any>,
            function: (() -> Unit)? = null
    ) {
        MainThreadChecker.assertMainThread()
        differ.appendList(dataList, function)
    }

    @UiThread
    @JvmOverloads
    fun updateList(
            dataList: List<Any>,
            function: (() -> Unit)? = null
    ) {
        MainThreadChecker.assertMainThread()
        differ.appendList(dataList, function)
    }

    @UiThread
    @JvmOverloads
    fun removeRange(
            positionStart: Int,
            itemCount: Int,
            function: (() -> Unit)? = null
    ) {
        MainThreadChecker.assertMainThread()
        differ.removeRange(positionStart, itemCount, function)
    }

    fun getItem(position: Int): Any {
        return differ.readOnlyList[position]
    }

    fun getItems(): List<Any> {
        return differ.readOnlyList
    }

    companion object MainThreadChecker {
        /**
         * Sentinel type for items no binder accepts; binder indices start at 0, so it cannot
         * clash.
         */
        private var noViewType: Int = -1

        /**
         * Looper.myLooper() is null on a thread without a looper, which also fails this check.
         */
        fun assertMainThread() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalAccessException("you must call this method in ui thread")
            }
        }
    }

    /**
     * Collects the owner and binders; build() creates the adapter and adds the binders in call
     * order, which fixes their view types.
     */
    class Builder {
        private var refreshPolicy: RefreshPolicy? = null
        private var fragment: Fragment? = null
        private var activity: FragmentActivity? = null
        private val binders =
                arrayListOf<BaseItemBinder<Any, ItemViewHolder<*>>>()

        fun withActivity(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }

        fun withFragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun withBinder(binder: BaseItemBinder<*, *>): Builder {
            this.binders.add(binder as BaseItemBinder<Any, ItemViewHolder<*>>)
            return this
        }

        /**
         * Throws IllegalArgumentException unless an activity or an attached fragment was given.
         */
        fun build(): MultipleViewTypeAdapter {
            return MultipleViewTypeAdapter(activity, fragment, refreshPolicy)
                    .apply {
                        this@Builder.binders.forEach { addBinder(it) }
                    }

        }

    }
}
