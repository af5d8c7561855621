/*
 * Replaces a run of text with the same characters drawn in their own paint. That paint can set
 * size, colour and underline, add padding on each side, and place the text at the top, center or
 * bottom of the line. getSize measures with that paint and widens the line metrics by the vertical
 * padding, and draw rebuilds the same paint and shifts the baseline by align. Both go through
 * createTextPaint, so what is measured matches what is drawn.
 */
package com.ixnezo.richtextparser.richtext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.ReplacementSpan
import com.ixnezo.richtextparser.richtext.RichTextContext

/**
 * 文字替换Span
 * 支持内边距、字号、颜色、下划线以及对齐方式
 */
class TextReplacementSpan() : ReplacementSpan() {
    var align:String = ""
    var paddingLeft = 0
    var paddingRight = 0
    var paddingTop = 0
    var paddingBottom = 0
    var textSize : Float?= null
    var color : Int ?= null
    var underline:Boolean ?= null
    init {
        this.align = "bottom"
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val content : CharSequence = text.subSequence(start, end)
        val textPaint = createTextPaint(paint)

        // 设置字体度量，确保Span高度一致
        fm?.let { metrics ->
            textPaint.fontMetricsInt.let {
                // Ascent and top lie above the baseline as negative values, so subtracting padding
                // raises the edge: ascent -20 with paddingTop 4 gives -24.
                metrics.ascent = it.ascent - paddingTop // 顶部预留更大空间
                metrics.descent = it.descent + paddingBottom // 底部预留更大空间
                metrics.bottom = it.bottom + paddingBottom
                metrics.top = it.top - paddingTop
                metrics.leading = it.leading
            }
        }

        // For example, a run measuring 50.7 px truncates to 50, and paddingLeft 4 plus
        // paddingRight 6 brings the width to 60.
        return textPaint.measureText(content.toString()).toInt() + paddingLeft + paddingRight
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        val subText = text.subSequence(start,end)
        val textPaint = createTextPaint(paint)

        // 计算基线Y坐标
        val baselineY = when(align) {
            "top" -> {
                val fontMetrics = textPaint.fontMetricsInt
                val contentHeight = fontMetrics.bottom - fontMetrics.top
                // Raises the baseline by the free space below the content: with bottom minus top
                // 60, content 40 and y 45, the result is 25.
                y - (bottom - top - contentHeight)
            }
            "center" -> {
                val fontMetrics = textPaint.fontMetricsInt
                val center = (bottom + top) / 2
                // Since ascent is negative, y plus ascent is the glyph box's upper edge and y plus
                // descent is its lower edge. Subtracting the offset of the box's middle from the
                // line's middle centres it.
                val contentCenter = (fontMetrics.descent + y + y + fontMetrics.ascent) / 2
                y - (contentCenter - center)
            }
            else -> y
        }

        // Only the left padding moves the drawing, and the vertical padding acts only through the
        // metrics set in getSize.
        canvas.drawText(subText.toString(), paddingLeft + x, baselineY.toFloat(), textPaint)

        // 调试模式下绘制边框
        if (RichTextContext.isInitialized()) {
            textPaint.style = Paint.Style.STROKE
            val startX = x.toInt() // 左上角 X 坐标
            val endX = startX + textPaint.measureText(subText.toString()).toInt() + paddingLeft + paddingRight // 右下角 X 坐标
            canvas.drawRect(
                Rect(startX, top, endX, bottom), // 使用 top 和 bottom 来代替 Y 坐标范围
                textPaint
            )
        }
        canvas.restore()
    }

    // 创建文字画笔
    private fun createTextPaint(paint: Paint): TextPaint {
        // A TextPaint is reused directly, so the overrides below change the caller's paint, while
        // any other Paint is wrapped in a new TextPaint.
        return (if (paint is TextPaint) paint else TextPaint(paint))
            .apply {
                // 如果有设置 textSize，使用它
                this@TextReplacementSpan.textSize?.let { this.textSize = it }
                this@TextReplacementSpan.color?.let { this.color = it }
                underline?.let { this.isUnderlineText = it }
            }
    }
}
