/*
 * Turns the stock SeekBar upright by swapping width and height when measuring and sizing, rotating
 * the canvas before drawing, and mapping a touch's height to progress with its own touch handling.
 */
package com.dorvarex.velsanor.ktv.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A SeekBar standing upright: the bottom is 0 and the top is max. The bar is drawn rotated and a
 * touch's height sets the progress.
 */
class MyVerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * A copy of the listener, so the touch code can report start, change and stop itself.
     */
    private var listener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The superclass lays out its track as if horizontal, so it gets the sizes swapped.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // Measured as if horizontal, then the result is turned upright.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90 degree rotation the bar would lie above the view; moving it by the height
        // brings it back inside.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        onSizeChanged(width, height, 0, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onStartTrackingTouch(this)
                setFromTouch(event)
            }
            MotionEvent.ACTION_MOVE -> setFromTouch(event)
            MotionEvent.ACTION_UP -> {
                setFromTouch(event)
                listener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this)
        }
        return true
    }

    private fun setFromTouch(event: MotionEvent) {
        val usable = (height - paddingTop - paddingBottom).coerceAtLeast(1)
        // Example: height 200, padding 10 at top and bottom, touch at y 50: usable is 180,
        // fromBottom is 140, and with max 100 the progress is 77.
        val fromBottom = (height - paddingBottom - event.y).coerceIn(0f, usable.toFloat())
        val value = (max * fromBottom / usable).toInt()
        if (value != progress) {
            super.setProgress(value)
            onSizeChanged(width, height, 0, 0)
            listener?.onProgressChanged(this, value, true)
        }
    }
}
