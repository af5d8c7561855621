/*
 * Extends LinearLayoutManager so that exceptions thrown during layout or vertical scrolling are
 * logged through KLog and do not propagate up through RecyclerView.
 */
package com.dorvarex.velsanor.framework.widget.adapters

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.athena.klog.api.KLog

open class LinearLayoutManagerWrapper : LinearLayoutManager {
    //是否需要支持item预动画
    private var predictiveItemAnimations: Boolean? = null

    constructor(context: Context): super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean): super(context, orientation, reverseLayout)


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Any Exception from the base layout pass is caught and logged, and the layout pass ends
        // there.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            KLog.e("LinearLayoutManagerWrapper", "onLayoutChildren error", e)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            KLog.e("LinearLayoutManagerWrapper", "scrollVerticallyBy error", e)
            // Reporting 0 pixels consumed tells RecyclerView that this scroll moved nothing.
            0
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return predictiveItemAnimations ?: super.supportsPredictiveItemAnimations()
    }
}
