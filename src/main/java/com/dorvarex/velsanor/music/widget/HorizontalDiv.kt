/*
 * getItemOffsets reserves height pixels below each row, and above the first row when asked, and
 * onDraw paints rectangles into exactly that space, so both must follow the same first and last
 * rules. A Builder collects the settings, and the decoration keeps that builder itself.
 */
package com.dorvarex.velsanor.music.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of one color under each row of a vertical list, inset by the start and end paddings;
 * optionally also above the first row and under the last one.
 */
class HorizontalDiv private constructor(private val builder: Builder) : RecyclerView.ItemDecoration() {
    /**
     * The color is copied when the decoration is built, while height and paddings are read from
     * the builder on each use. Builder setters called later therefore change those values but not
     * the color.
     */
    private val paint = Paint().apply { color = builder.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: 3 items, height 2, drawLast false gives rows 0 and 1 a bottom of 2 and row 2 a
        // bottom of 0; with drawFirst true, row 0 also gets a top of 2.
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0 && builder.drawFirst) builder.height else 0
        outRect.bottom = if (!isLast || builder.drawLast) builder.height else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The horizontal bounds are the same for every row, so they are computed once per draw.
        val left = (parent.paddingLeft + builder.startPadding).toFloat()
        val right = (parent.width - parent.paddingRight - builder.endPadding).toFloat()
        val count = parent.adapter?.itemCount ?: 0
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0 && builder.drawFirst) {
                // The first row's line fills its reserved top offset, just above child.top.
                val bottom = child.top.toFloat()
                c.drawRect(left, bottom - builder.height, right, bottom, paint)
            }
            if (position != count - 1 || builder.drawLast) {
                val top = child.bottom.toFloat()
                c.drawRect(left, top, right, top + builder.height, paint)
            }
        }
    }

    class Builder {
        /**
         * With the defaults (color 0, which is transparent, and height 0) nothing is reserved or
         * visible until setColor and setHeight are called.
         */
        internal var color: Int = 0
        internal var height: Int = 0
        internal var startPadding: Int = 0
        internal var endPadding: Int = 0
        internal var drawFirst: Boolean = false
        internal var drawLast: Boolean = false

        fun setColor(color: Int) = apply { this.color = color }

        fun setHeight(height: Int) = apply { this.height = height }

        fun setStartPadding(padding: Int) = apply { startPadding = padding }

        fun setEndPadding(padding: Int) = apply { endPadding = padding }

        fun setDrawFirst(draw: Boolean) = apply { drawFirst = draw }

        fun setDrawLast(draw: Boolean) = apply { drawLast = draw }

        fun build(): RecyclerView.ItemDecoration = HorizontalDiv(this)
    }
}
