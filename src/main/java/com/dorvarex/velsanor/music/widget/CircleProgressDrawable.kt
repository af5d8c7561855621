/*
 * Draws a circular progress indicator: a full ring in the background color, with an arc in the
 * progress color on top whose sweep is the progress fraction times 360 degrees. onBoundsChange
 * works out the arc rectangle and the ring radius, and draw relies on both, so bounds must be set
 * before anything useful is drawn. setProgress stores the fraction and requests a redraw.
 */
package com.dorvarex.velsanor.music.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewUtils
import kotlin.math.min

class CircleProgressDrawable : Drawable() {
    private val backgroundColor = Color.parseColor("#E5E5E5")

    private val progressColor = Color.parseColor("#FF7333")

    private val strokeWidth = ViewUtils.getDimensionPixelSize2(R.dimen.px1dp)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = this@CircleProgressDrawable.strokeWidth.toFloat()
        style = Paint.Style.STROKE
    }

    private val arcBounds = RectF()
    private var radius = 0f

    private var progress: Float = 0f

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        if (bounds != null) {
            // A stroke is centered on its path, so each edge is pulled in by half the stroke width
            // to keep the stroke inside the bounds; bounds 0..40 with a 2 px stroke give an arc
            // box of 1..39.
            val adjustedHalfBorder = strokeWidth / 2f
            arcBounds.left = bounds.left + adjustedHalfBorder

            arcBounds.top = bounds.top + adjustedHalfBorder
            arcBounds.right = bounds.right - adjustedHalfBorder
            arcBounds.bottom = bounds.bottom - adjustedHalfBorder

            val smallerDimension = min(bounds.width(), bounds.height())
            // The radius uses the smaller side, so a 40 by 30 bounds with a 2 px stroke gives (30
            // - 2) / 2 = 14.
            radius = (smallerDimension - strokeWidth) / 2f
        }

    }

    override fun draw(canvas: Canvas) {
        paint.color = backgroundColor
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), radius, paint)
        paint.color = progressColor
        // The sweep starts at 0 degrees (the 3 o'clock position) and runs clockwise, so a progress
        // of 0.25 covers 90 degrees; passing false draws an open arc rather than a wedge.
        canvas.drawArc(arcBounds, 0f, 360 * progress, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidateSelf()
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
