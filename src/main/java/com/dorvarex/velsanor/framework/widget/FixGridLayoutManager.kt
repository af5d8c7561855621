/*
 * Keeps a grid RecyclerView's layout pass from crashing on an IndexOutOfBoundsException by logging
 * it instead.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.athena.klog.api.KLog

/**
 * GridLayoutManager that logs and drops the inconsistency errors RecyclerView throws during a
 * layout pass.
 */
open class FixGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Only this exception is caught; the pass then ends with whatever children super placed
        // before it threw, and other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            KLog.e("FixGridLayoutManager", "onLayoutChildren error", e)
        }
    }
}
