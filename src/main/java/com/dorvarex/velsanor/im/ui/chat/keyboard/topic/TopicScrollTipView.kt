/*
 * Draws a row of page dots, centered horizontally, with the current index highlighted. setSum and
 * setCurIndex store values and trigger a redraw.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 模板预览的页码指示：sum 个小圆点，当前页高亮
 */
class TopicScrollTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var sum = 0
    private var curIndex = 0

    fun setSum(sum: Int) {
        this.sum = sum
        // Zero or one page hides the indicator.
        visibility = if (sum > 1) VISIBLE else GONE
        invalidate()
    }

    fun setCurIndex(index: Int) {
        curIndex = index
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (sum <= 0) return
        // The dot diameter equals the view height, and the gap equals one diameter. For width 100,
        // height 10 and sum 3: radius 5, gap 10, total 50, and the centers fall at 30, 50 and 70.
        val radius = height / 2f
        val gap = radius * 2
        val total = sum * radius * 2 + (sum - 1) * gap
        var x = (width - total) / 2f + radius
        for (i in 0 until sum) {
            // curIndex is not bounds-checked. An index outside 0 until sum highlights no dot.
            paint.color = if (i == curIndex) Color.parseColor("#FF5A5A") else Color.parseColor("#33000000")
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += radius * 2 + gap
        }
    }
}
