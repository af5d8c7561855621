/*
 * Spaces grid cells so that each column gets equal total horizontal padding. Every cell also gets
 * a top gap.
 */
package com.dorvarex.velsanor.framework.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GridItemDecoration(val space: Int, private val spanCount: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Worked example, with integer division: space 9, spanCount 3 gives totalPadding 12.
        // Columns 0, 1 and 2 get left/right offsets of 9/3, 6/6 and 3/9.
        val totalPadding = (space * (spanCount + 1)) / spanCount
        outRect.left = space * (column + 1) - totalPadding * column
        outRect.right = (column + 1) * totalPadding - space * (column + 1)
        outRect.top = space
    }
}
