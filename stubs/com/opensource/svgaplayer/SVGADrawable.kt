// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): the drawable of a movie at its current frame. It draws
// the dynamic texts of the frame's movie; no sprite images are rendered.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity) : Drawable() {

    constructor(videoItem: SVGAVideoEntity) : this(videoItem, SVGADynamicEntity())

    var cleared = true
        set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    var currentFrame = 0
        set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        if (cleared) return
        var y = 0f
        for ((key, text) in dynamicItem.dynamicText) {
            val paint = dynamicItem.dynamicTextPaint[key] ?: continue
            y += paint.textSize
            canvas.drawText(text, 0f, y, paint)
        }
    }

    override fun getIntrinsicWidth(): Int = videoItem.videoSize.width.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.videoSize.height.toInt()

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
