/*
 * Keeps an adapter in step with submitted lists. A null list clears the adapter, and a list sent
 * while the adapter is empty is inserted directly. Any other list goes through the refresh policy,
 * then DiffUtil on the background executor, and the result is applied on the main thread. A
 * generation counter drops diffs made stale by a later submit. Insert and remove helpers edit the
 * last submitted list, not the one shown.
 */
package net.fennerel.lib

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.annotation.UiThread
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import net.fennerel.lib.policy.RefreshPolicy
import java.util.Collections
import java.util.concurrent.Executor

/**
 * 异步差分器
 */
internal class MultiAdapterListDiffer<T> @SuppressLint("RestrictedApi") constructor(
        private val listUpdateCallback: ListUpdateCallback, private val config: AsyncDifferConfig<T>,
        private val refreshPolicy: RefreshPolicy) {

    /**
     * Raised on every submitList. Each diff keeps its own copy and is dropped if the two no longer
     * match.
     */
    private var runGeneration = 0
    /**
     * Snapshot whose changes have been sent to the callback; a copy, so later edits to a submitted
     * list don't alter it.
     */
    var readOnlyList: List<T> = emptyList()
        private set
    /**
     * Most recent submitted list, possibly still being diffed; the helpers build on it so quick
     * edits in a row stack up.
     */
    private var latestList: List<T> = emptyList()
    /**
     * Uses the shared main-looper executor when the config gives none.
     */
    private val mainThreadExecutor: Executor = when (config.mainThreadExecutor) {
        null -> mainExecutor
        else -> config.mainThreadExecutor!!
    }


    constructor(adapter: MultipleViewTypeAdapter, diffCallback: DiffUtil.ItemCallback<T>,
                refreshPolicy: RefreshPolicy) : this(AdapterListUpdateCallback(adapter),
            AsyncDifferConfig.Builder<T>(diffCallback).build(), refreshPolicy)

    @UiThread
    fun submitList(newList: List<T>?, callback: (() -> Unit)?) {
        // Raised before the identity check, so even resubmitting the current list makes any
        // pending diff stale.
        runGeneration++
        val runGeneration = runGeneration
        // Reference check only; an equal but distinct list still goes through the diff.
        if (newList === readOnlyList) {
            // nothing to do
            return
        }
        if (newList == null) {
            // For example, 5 shown items give onRemoved(0, 5).
            val countRemoved: Int = readOnlyList.size
            latestList = emptyList()
            readOnlyList = Collections.unmodifiableList(emptyList<T>())
            // notify last list that is now empty
            listUpdateCallback.onRemoved(0, countRemoved)
            callback?.invoke()
            return
        }

        // With nothing shown, there is nothing to diff against, so every item is reported as
        // inserted at 0.
        if (readOnlyList.isEmpty()) {
            latestList = newList
            readOnlyList = Collections.unmodifiableList(newList.toList())
            // fast simple first insert
            listUpdateCallback.onInserted(0, newList.size)
            callback?.invoke()
            return
        }
        latestList = newList
        // The policy decides when the block runs; the generation check inside drops it if another
        // submit came first.
        refreshPolicy.verify {
            if (runGeneration == this.runGeneration) {
                dispatchDiff(newList, callback, runGeneration)
            } else {
                AdapterLogHolder.logger.debug("Drop diffList when runGeneration is changed")
            }
        }
    }

    private fun dispatchDiff(newList: List<T>, callback: (() -> Unit)?, runGeneration: Int) {
        // Captured before the diff starts, so the diff compares against the list shown when this
        // diff began.
        val oldList = readOnlyList
        config.backgroundThreadExecutor.execute {
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(object :
                    DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    // A null and a non-null item are never the same item.
                    return if (oldItem != null && newItem != null) {
                        config.diffCallback.areItemsTheSame(oldItem, newItem)
                    } else oldItem == null && newItem == null
                    // If both items are null we consider them the same
                }

                override fun areContentsTheSame(oldItemPosition: Int,
                                                newItemPosition: Int): Boolean {
                    val oldItem: T = oldList[oldItemPosition]
                    val newItem: T = newList[newItemPosition]
                    return if (oldItem != null && newItem != null) {
                        config.diffCallback.areContentsTheSame(oldItem, newItem)
                    } else if (oldItem == null && newItem == null) {
                        true
                    } else {
                        // Not reached through DiffUtil, which only compares contents of pairs that
                        // areItemsTheSame accepted, and those are both null or both non-null.
                        throw AssertionError()
                    }
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldItem: T = oldList[oldItemPosition]
                    val newItem: T = newList[newItemPosition]
                    if (oldItem != null && newItem != null) {
                        return config.diffCallback.getChangePayload(oldItem, newItem)
                    }
                    throw AssertionError()
                }
            })
            // The diff result is applied on the main thread, and only if no newer submit has come
            // in since.
            mainThreadExecutor.execute {
                if (this.runGeneration == runGeneration) latchList(newList, result, callback) else {
                    AdapterLogHolder.logger.debug("Drop latchList when runGeneration is changed")
                }
            }
        }
    }

    private fun latchList(newList: List<T>,
                          diffResult: DiffUtil.DiffResult,
                          callback: (() -> Unit)?) {
        AdapterLogHolder.logger.debug("latchList")
        // The snapshot is swapped in before dispatch, so the adapter reads the new list while
        // handling the callbacks.
        readOnlyList = Collections.unmodifiableList(newList.toList())
        // notify last list that is now active
        diffResult.dispatchUpdatesTo(listUpdateCallback)
        callback?.invoke()
    }

    fun prependList(dataList: List<T>, callback: (() -> Unit)?) {
        insertList(dataList, 0, callback)
    }

    fun appendList(dataList: List<T>, callback: (() -> Unit)?) {
        // Uses the size of the latest submitted list, so it appends after items that are still
        // waiting on a diff.
        insertList(dataList, latestList.size, callback)
    }

    /**
     * Items go in at consecutive indices in order: latest [a, b], dataList [x, y] and position 1
     * give [a, x, y, b]. A position past the end makes add throw IndexOutOfBoundsException.
     */
    fun insertList(dataList: List<T>, position: Int, callback: (() -> Unit)?) {
        AdapterLogHolder.logger.info("append list at position:${position} : ${dataList}")
        val newList: MutableList<T> = latestList.toMutableList()
        var i = position
        dataList.forEach {
            newList.add(i, it)
            i++
        }
        submitList(newList, callback)
    }

    fun removeRange(start: Int, count: Int, callback: (() -> Unit)?) {
        AdapterLogHolder.logger.info("removeRange $start, $count")
        val newList = latestList.toMutableList()
        // Removes at the same index each time, so later items shift down; it stops once the list
        // is too short. For example, [a, b, c, d] with start 1 and count 5 gives [a].
        repeat(count) {
            if (newList.size > start) {
                newList.removeAt(start)
            }
        }
        submitList(newList, callback)
    }

    companion object {
        private val mainExecutor: Executor = MainThreadExecutor()
    }

    /**
     * Posts each command to a Handler on the main looper, so it runs later on the main thread and
     * never inline.
     */
    private class MainThreadExecutor : Executor {
        private val handler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
