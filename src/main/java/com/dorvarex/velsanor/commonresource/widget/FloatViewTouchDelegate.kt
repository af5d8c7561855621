/*
 * Lets the user drag a floating window view by the finger's screen offset and, on release, either
 * clicks it or animates it to the left or right edge of the touch bounds. ACTION_DOWN records the
 * raw touch point and the window's starting x/y from IFloatWindowView.getWindowParam().
 * ACTION_MOVE adds the finger offset to that start, clamps it in computePosition and applies it
 * through updateViewLayout. ACTION_UP or ACTION_CANCEL compares the total offset with the touch
 * slop to choose between a click and stickToSide. Until setControlledView is called, every event
 * is consumed and ignored, and touchBounds stays empty until setTouchBounds supplies it.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import tv.athena.klog.api.KLog

/**
 * Drags a floating window view inside the touch bounds and sticks it to the nearer side on release.
 */
class FloatViewTouchDelegate(bounds: Rect, delegateView: View) : TouchDelegate(bounds, delegateView) {

    companion object {
        private const val tag = "FloatViewTouchDelegate"
    }

    private var controlledView: View? = null

    private val touchBounds = Rect()

    private var touchSlop = 0

    /**
     * The x is half the short screen side and the y is half the long side, which is the centre in
     * portrait. Only x is read, by stickToSide; for a short side of 1080 it is 540.
     */
    private val screenCenter = Point()

    /**
     * This is captured once per gesture at ACTION_DOWN. Move offsets are added to this start
     * rather than to the current position, so the offsets do not accumulate across move events.
     */
    private var windowStartX = 0

    private var windowStartY = 0

    private var downX = 0f

    private var downY = 0f

    init {
        val conf = ViewConfiguration.get(delegateView.context)
        touchSlop = conf.scaledTouchSlop
        val minSize = ScreenUtil2.minSide
        val maxSize = ScreenUtil2.maxSide
        screenCenter.x = minSize / 2
        screenCenter.y = maxSize / 2
    }

    fun setControlledView(view: View?) {
        controlledView = view
    }

    fun setTouchBounds(rect: Rect) {
        touchBounds.set(rect)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        KLog.i(tag, "onTouchEvent $event $controlledView")
        // With no controlled view the event is still consumed, so nothing behind the delegate
        // receives it.
        controlledView ?: return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // record initial position
                val mutView = controlledView as? IFloatWindowView
                // Falls back to 0 when the view is not an IFloatWindowView or has no window
                // params.
                windowStartX = mutView?.getWindowParam()?.x ?: 0
                windowStartY = (controlledView as? IFloatWindowView)?.getWindowParam()?.y ?: 0
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                val distanceX = rawX - downX
                val distanceY = rawY - downY

                if (distanceX == 0f && distanceY == 0f) {
                    return true
                }

                // While both offsets stay under the slop the window does not move. Once either
                // offset exceeds it, the window jumps to the full offset from the start point.
                if (abs(distanceX) < touchSlop && abs(distanceY) < touchSlop) {
                    return true
                }

                val point = computePosition(distanceX, distanceY)
                (controlledView as? IFloatWindowView)?.updateViewLayout(
                        point[0],
                        point[1]
                )
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val distanceX = event.rawX - downX
                val distanceY = event.rawY - downY
                // A cancelled gesture is handled like a release, so a short cancelled touch also
                // performs a click.
                if (abs(distanceX) < touchSlop && abs(distanceY) < touchSlop) {
                    controlledView?.performClick()
                } else {
                    stickToSide()
                }
            }
        }
        return true
    }

    private fun stickToSide() {
        val windowParam = (controlledView as IFloatWindowView).getWindowParam()
        if (null == windowParam) {
            KLog.d(tag, "attemptStickSideAnimation with null windowParam, ignored")
            return
        }
        val width = windowParam.width
        // The side is chosen by the view's horizontal centre. For example, x = 700 and width = 200
        // give a centre of 800, which is above 540, so the target is touchBounds.right - 200.
        val viewCenter = windowParam.x + width / 2
        // The vertical position stays fixed while only x animates.
        val y = windowParam.y * 1f
        if (viewCenter > screenCenter.x) {
            val scrollX = touchBounds.right - width
            KLog.d(tag, "scrollX = $scrollX, view x = ${windowParam.x}")
            // Animates x from its current value to the edge over 150 ms with acceleration, calling
            // updateViewLayout on every frame.
            val animator = ValueAnimator.ofFloat(windowParam.x * 1f, (scrollX * 1f))
            animator.duration = 150
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                KLog.d(tag, "delta X = $value")
                (controlledView as? IFloatWindowView)?.updateViewLayout(
                        value, y
                )
            }
            animator.start()
        } else {
            val scrollX = touchBounds.left
            KLog.d(tag, "scrollX = $scrollX, view x = ${windowParam.x}")
            val animator = ValueAnimator.ofFloat(windowParam.x * 1f, (scrollX * 1f))
            animator.duration = 150
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                KLog.d(tag, "delta X = $value")
                (controlledView as? IFloatWindowView)?.updateViewLayout(
                        value, y
                )
            }
            animator.start()
        }
    }

    /**
     * Returns the start position plus the finger offset, kept inside touchBounds. When left is not
     * negative and the view width is not negative, a value past an edge becomes exactly that edge.
     * For example, left = 0 and x = -30 give 0; right = 1080, width = 200 and x = 950 give 880.
     */
    private fun computePosition(distanceX: Float, distanceY: Float): FloatArray {
        if (null == controlledView) {
            return floatArrayOf(0f, 0f)
        }
        val z = controlledView
        if (null == z) {
            KLog.d(tag, "cal coordinate with null controlled view.")
            return floatArrayOf(0f, 0f)
        }
        var x = windowStartX + distanceX
        var y = windowStartY + distanceY
        // The size comes from the view's laid-out edges, so it is 0 before layout has run.
        var viewWidth = z.right - z.left.toFloat()
        var viewHeight = z.bottom - z.top.toFloat()

        if (x <= touchBounds.left) {
            x = max(touchBounds.left * 1f, (x - touchBounds.left) * 1f)
        } else if (x >= touchBounds.right - viewWidth) {
            x = min(touchBounds.right - viewWidth * 1f, (x + viewWidth * 1f))
        }

        if (y <= touchBounds.top) {
            y = max(touchBounds.top * 1f, (y - touchBounds.top) * 1f)
        } else if (y >= touchBounds.bottom - viewHeight) {
            y = min(touchBounds.bottom - viewHeight * 1f, (y + viewHeight * 1f))
        }
        return floatArrayOf(x, y)
    }
}
