/*
 * Item decoration that leaves a vertical gap between RecyclerView rows and paints a solid color
 * bar in it. getItemOffsets reserves spacing above each row, or below it when bottomEdge is set.
 * onDraw paints a bar of dividerHeight under each visible child. Instances come only from
 * Builder.build, which sets spacing before construction.
 */
package com.dorvarex.velsanor.ktv.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 的水平分割线，绘制时会计入 item 的 translationY，并支持 topEdge、bottomEdge
 */
class HorizontalDiv private constructor(private val builder: Builder) :
        RecyclerView.ItemDecoration() {

    /**
     * One drawable is reused for every bar, and onDraw resets its bounds before each draw.
     */
    private val divider: ColorDrawable = ColorDrawable(builder.color)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        outRect.apply {
            left = 0
            right = 0

            // With bottomEdge, every item gets a gap below it, and the first item also gets one
            // above it only when topEdge is set. Otherwise every item gets a gap above it except
            // the first, which gets one only with topEdge.
            if (builder.bottomEdge) {
                top = if (builder.topEdge && position == 0) builder.spacing else 0
                bottom = builder.spacing
            } else {
                top = if (position == 0 && !builder.topEdge) 0 else builder.spacing
                bottom = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // The bar spans the parent's content width, further inset by leftPadding and rightPadding.
        val left = parent.paddingLeft + builder.leftPadding
        val right = parent.width - parent.paddingRight - builder.rightPadding

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // With no adapter the comparison is against -2, which no position equals, so isLast is
            // false.
            val isLast = position == (parent.adapter?.itemCount ?: -1) - 1
            // The bar is drawn below each child. Without bottomEdge that space is the next item's
            // top gap, so the last item, which has nothing after it, is skipped.
            if (builder.bottomEdge || !isLast) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // dividerOffset centers the bar within the gap, starting from the child's bottom
                // margin edge.
                val top = child.bottom + params.bottomMargin + Math.round(child.translationY) + builder.dividerOffset
                val bottom = top + builder.dividerHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    class Builder {
        var dividerHeight: Int = 0
        var spacing: Int = 0
            /**
             * Only Builder code writes spacing. build() copies dividerHeight into it while it is
             * still 0.
             */
            private set
        var color: Int = 0
        var topEdge: Boolean = false
        var bottomEdge: Boolean = false// 这个属性配合rv的padding可以将底部的间距留出来
        var leftPadding: Int = 0
        var rightPadding: Int = 0

        val dividerOffset: Int
            get() = (spacing - dividerHeight) / 2

        fun build(): RecyclerView.ItemDecoration {
            if (spacing == 0) {
                spacing = dividerHeight
            }
            return HorizontalDiv(this)
        }
    }
}
