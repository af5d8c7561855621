/*
 * Draws a drawable inline in text and places it at the top, center or bottom of the line, with
 * bottom as the default. The drawable's bounds fix its size, and the top and bottom that draw
 * receives decide where it lands. When RichTextContext reports that it is initialized, it also
 * logs both regions and outlines the image.
 */
package com.ixnezo.richtextparser.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import com.ixnezo.richtextparser.richtext.RichTextContext

/**
 *  用来绘制一个图片的Span
 *
 */
class ImageDrawSpan(drawable: Drawable) : ImageSpan(drawable) {
    var align:String = ""
    /**
     * Any align value other than top or center also ends up bottom-aligned.
     */
    init {
       this.align = "bottom"
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The right and bottom edges give the width and height only when the bounds start at zero.
        val w = drawable.bounds.right
        val h = drawable.bounds.bottom
        val line_heightExtra = paint.fontMetricsInt.descent
        // For example, with top 0, bottom 60 and h 40, center gives 0 + (60 - 40) / 2 = 10.
        val y_value = when(align) {
            "top" -> top
            "center" -> top + (bottom - top - h) / 2
            // 底部对齐高度，基线对齐时兼容预留空白
            else -> bottom - h - if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) line_heightExtra else 0
        }
        canvas.save()
        canvas.translate(x, y_value.toFloat())  // 使用图片的高度来定位
        drawable.draw(canvas)

        // 调试模式下输出绘制区域并绘制边框
        if (RichTextContext.isInitialized()){
            Log.i("ImageDrawSpan", "param region:($x, $top, $y, $bottom) show region:($x, $y_value, ${x+w}, ${(y_value + h)}) descent=$line_heightExtra ")
            val rectPaint = paint
            rectPaint.setStyle(Paint.Style.STROKE)
            // left 代表 X 坐标，top 代表 Y 坐标，right 代表 X 坐标，bottom 代表 Y 坐标
            val borderRect = Rect(0, 0, w, h)
            canvas.drawRect(borderRect, rectPaint)
        }
        canvas.restore()
    }

}
