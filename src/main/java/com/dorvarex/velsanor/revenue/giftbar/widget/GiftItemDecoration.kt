/*
 * Spaces the gift grid cells. Each cell gets a leading inset and a bottom inset; the last column
 * also gets a trailing inset, and rows after the first get a top inset. Left and right swap in
 * RTL.
 */
package com.dorvarex.velsanor.revenue.giftbar.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.util.RtlUtil2

class GiftItemDecoration(left: Int, top: Int, column: Int) : RecyclerView.ItemDecoration() {

    private val mleft = left
    private val mtop = top
    private val mColumn = column

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (RtlUtil2.isRtl()) {
            outRect.right = mleft
        } else {
            outRect.left = mleft
        }
        outRect.bottom = mleft

        val childLayoutPosition = parent.getChildLayoutPosition(view)
        // The last column gets a trailing inset. For example, with 4 columns, positions 3 and 7
        // match.
        if (childLayoutPosition % mColumn == (mColumn - 1)) {
            if (RtlUtil2.isRtl()) {
                outRect.left = mleft
            } else {
                outRect.right = mleft
            }
        }
        if (parent.getChildLayoutPosition(view) / mColumn > 0) { // 非第一排
            outRect.top = mtop
        }
    }
}
