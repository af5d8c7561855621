/*
 * Draws the text as usual, then draws a white arc with round caps on top of it. The arc sweeps the
 * progress percentage of a full circle.
 */
package com.yy.simpleui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view ringed by a progress arc (0..100) drawn clockwise from the top.
 */
class CircleTextProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val arcRect = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is a twentieth of the shorter side, so a 200×100 px view gets a 5 px stroke.
        // Insetting the rect by half the stroke keeps the whole stroke inside the view.
        val stroke = minOf(width, height) / 20f
        progressPaint.strokeWidth = stroke
        arcRect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        // -90° is twelve o'clock and positive sweeps go clockwise, so progress 25 sweeps 90°.
        canvas.drawArc(arcRect, -90f, 360f * progress / 100, false, progressPaint)
    }
}
