/*
 * Draws a horizontal divider under each visible child of a RecyclerView, inset 20 pixels from the
 * left and right edges. The drawable is loaded once, when the decoration is created.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder

class SimpleDividerItemDecoration : RecyclerView.ItemDecoration() {
    private var mDivider: Drawable? =
        ContextHolder.instance.getDrawable(R.drawable.ui_bg_divide)

    /**
     * Drawn in onDrawOver, so dividers sit on top of the item content and no extra space is
     * reserved. Each divider spans from the child's bottom plus its bottom margin down by the
     * drawable's intrinsic height; for example, bottom 100, margin 4 and height 1 give 104 to 105.
     * With a null drawable nothing is drawn.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = 20
        val right = parent.width - 20
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + (mDivider?.intrinsicHeight ?: 0)
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(c)
        }
    }

}
