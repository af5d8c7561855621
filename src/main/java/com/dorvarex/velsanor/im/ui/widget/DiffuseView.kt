/*
 * Draws rings that spread from the center. While running, a new ring starts every 30 frames at a
 * third of the half-size. Each ring grows 2 px per frame, fades as it grows, and is removed at the
 * edge. start begins the frame loop, and stop clears the rings and the frame counter.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 录音时的扩散波纹：start 后每隔一段时间从中心放出一圈渐淡的圆，stop 清空
 */
class DiffuseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7B9B") }
    private val radii = mutableListOf<Float>()
    private var running = false
    private var frame = 0

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        running = false
        radii.clear()
        frame = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A view with no width or height draws nothing and schedules no further frames.
        val max = minOf(width, height) / 2f
        if (max <= 0f) return
        // Example: a 300×300 view gives max 150. A new ring starts at radius 50 with alpha
        // 255×(1−50/150)=170 and reaches the edge after 50 frames.
        if (running && frame++ % 30 == 0) radii.add(max / 3f)
        val it = radii.listIterator()
        while (it.hasNext()) {
            val r = it.next()
            paint.alpha = (255 * (1f - r / max)).toInt().coerceIn(0, 255)
            canvas.drawCircle(width / 2f, height / 2f, r, paint)
            // A ring within 2 px of the edge is drawn once more and then removed.
            if (r + 2f >= max) it.remove() else it.set(r + 2f)
        }
        // After stop the list is empty, so the frame loop ends at once. While running, it keeps
        // going every frame.
        if (running || radii.isNotEmpty()) postInvalidateOnAnimation()
    }
}
