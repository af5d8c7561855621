/*
 * Adds spacing below every RecyclerView item: the left, right and top offsets are zero, and only
 * the bottom gets a scaled 12-unit gap.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.util.ViewUtils

class SimpleDividerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)
        outRect.left = 0
        outRect.right = 0
        outRect.top = 0
        outRect.bottom = ViewUtils.toPixelsScaled(12)
    }

}
