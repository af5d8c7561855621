/*
 * Fits the image in the view and, once zoom is enabled, scales the whole view about the pinch
 * focus point, keeping the scale between 1 and MAX_SCALE across gestures.
 */
package com.dorvarex.velsanor.framework.widget.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the photo viewer: the picture fits the view, and once enable() is called it can
 * be pinch-zoomed between 1x and MAX_SCALE around the fingers.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {

    companion object {
        private const val MAX_SCALE = 3f
    }

    /**
     * False until enable() is called; no call turns it off again.
     */
    private var zoomEnabled = false
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context!!, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each factor multiplies the last scale: 2.5 times 1.5 would be 3.75, which is clamped
            // to 3.
            scale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            pivotX = detector.focusX
            pivotY = detector.focusY
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun enable() {
        zoomEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event)
            // Pinches and multi-finger events are consumed; single-finger touches reach the image
            // view, so clicks still work.
            if (scaleDetector.isInProgress || event.pointerCount > 1) {
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
