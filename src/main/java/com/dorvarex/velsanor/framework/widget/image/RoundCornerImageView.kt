/*
 * Clips the image to a rounded rectangle over the whole view, padding included, and rebuilds the
 * path from the current size and radius on every draw.
 */
package com.dorvarex.velsanor.framework.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView clipped to a rounded rectangle of radius px (8dp unless set).
 */
open class RoundCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Radius in px, so at density 3 the default is 24 px; setRadius takes px and does no dp
     * conversion.
     */
    private var radius = 8 * context.resources.displayMetrics.density
    private val clipPath = Path()
    private val rect = RectF()

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
