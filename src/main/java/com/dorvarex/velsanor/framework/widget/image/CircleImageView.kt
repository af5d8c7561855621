/*
 * Draws its image through a circular clip centred in the view, whose diameter is the shorter side,
 * then strokes an optional ring on top after the clip is undone. The image is dropped on detach
 * unless closeAutoRecycleDrawables was called first, so a view that is attached again shows
 * nothing until an image is set again.
 */
package com.dorvarex.velsanor.framework.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView clipped to a circle, with an optional ring of borderWidth px in borderColor.
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Read only in onDetachedFromWindow; once cleared it is never set back.
     */
    private var autoRecycleDrawables = true
    private var borderWidth = 0
    private var borderColor = Color.WHITE
    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun getBorderWidth(): Int = borderWidth

    fun setBorderWidth(width: Int) {
        if (width == borderWidth) return
        borderWidth = width
        invalidate()
    }

    fun getBorderColor(): Int = borderColor

    fun setBorderColor(color: Int) {
        if (color == borderColor) return
        borderColor = color
        invalidate()
    }

    /**
     * Keeps the image when the view is detached; by default it is dropped on detach so the
     * bitmap can be freed.
     */
    fun closeAutoRecycleDrawables() {
        autoRecycleDrawables = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (autoRecycleDrawables) {
            setImageDrawable(null)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // For a 100x80 view the centre is (50, 40) and the radius is 40.
        val radius = Math.min(width, height) / 2f
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            // The stroke is centred half its width inside the edge so it stays within the circle:
            // radius 40 and width 4 give a ring from 36 to 40 px.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint)
        }
    }
}
