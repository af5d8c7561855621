/*
 * An item decoration for linear lists. It adds a gap before each item: on the left for horizontal
 * lists, on top otherwise. Right and bottom offsets are never set.
 */
package com.dorvarex.velsanor.framework.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutSpacesItemDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    /**
     * These settings have no setters in this class, so the values shown here are the ones used.
     */
    private var space = 0
    private var includeEdge = false
    private var orientation =
        androidx.recyclerview.widget.RecyclerView.HORIZONTAL

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        if (orientation == androidx.recyclerview.widget.RecyclerView.HORIZONTAL) {
            // With includeEdge set, the item at layout position 0 gets no leading gap, so spacing
            // appears only between items.
            if (includeEdge && parent.getChildLayoutPosition(view) === 0) {
                outRect.left = 0
            } else {
                outRect.left = space
            }
        } else {
            if (includeEdge && parent.getChildLayoutPosition(view) === 0) {
                outRect.top = 0
            } else {
                outRect.top = space
            }
        }
    }
}
