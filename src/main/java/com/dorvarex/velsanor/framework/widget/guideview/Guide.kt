/*
 * Cuts a rounded hole around the target view in a dim layer added over a parent view, then places
 * each component next to the hole. show works in the parent's coordinates, found by subtracting
 * window positions, and keeps the mask so that dismiss can remove it and tell the listener.
 */
package com.dorvarex.velsanor.framework.widget.guideview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A mask over a parent view with a hole around the target and the components placed next to
 * the hole. A tap anywhere dismisses it.
 */
class Guide internal constructor(private val builder: GuideBuilder) {

    private var maskView: FrameLayout? = null

    /**
     * Shows the guide over overlay, or over the activity's decor view when overlay is null.
     */
    fun show(context: Context, overlay: ViewGroup?) {
        // Falls back to the activity's decor view, and returns without showing when neither is a
        // ViewGroup.
        val parent = overlay ?: (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        // Without a target there is nothing to cut a hole around, so nothing is shown.
        val target = builder.targetView ?: return
        val parentLocation = IntArray(2).also { parent.getLocationInWindow(it) }
        val targetLocation = IntArray(2).also { target.getLocationInWindow(it) }
        // The hole is in parent coordinates and grown by padding on every side: a 200 x 40 target
        // at (100, 300) in the window, with the parent at (0, 50) and padding 8, gives a hole from
        // (92, 242) to (308, 298).
        val left = targetLocation[0] - parentLocation[0] - builder.padding
        val top = targetLocation[1] - parentLocation[1] - builder.padding
        val hole = Rect(left, top, left + target.width + 2 * builder.padding,
            top + target.height + 2 * builder.padding)

        val mask = MaskView(context, RectF(hole), builder.corner.toFloat(), builder.alpha)
        val inflater = LayoutInflater.from(context)
        val density = context.resources.displayMetrics.density
        for (component in builder.components) {
            val view = component.getView(inflater)
            // Measured without limits, so its natural size can place it before layout.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val w = view.measuredWidth
            val h = view.measuredHeight
            // Left and right anchors put x beside the hole; the other anchors take x from the fit:
            // start, end or centre against the hole.
            var x = when (component.getAnchor()) {
                Component.ANCHOR_LEFT -> hole.left - w
                Component.ANCHOR_RIGHT -> hole.right
                else -> when (component.getFitPosition()) {
                    Component.FIT_END -> hole.right - w
                    Component.FIT_CENTER -> hole.centerX() - w / 2
                    else -> hole.left
                }
            }
            // Top and bottom anchors put y beside the hole and over centres it; left and right
            // anchors take y from the fit.
            var y = when (component.getAnchor()) {
                Component.ANCHOR_TOP -> hole.top - h
                Component.ANCHOR_BOTTOM -> hole.bottom
                Component.ANCHOR_OVER -> hole.centerY() - h / 2
                else -> when (component.getFitPosition()) {
                    Component.FIT_END -> hole.bottom - h
                    Component.FIT_CENTER -> hole.centerY() - h / 2
                    else -> hole.top
                }
            }
            // Offsets are dp turned into px and truncated, not rounded.
            x += (component.getXOffset() * density).toInt()
            y += (component.getYOffset() * density).toInt()
            lp.leftMargin = x
            lp.topMargin = y
            mask.addView(view, lp)
        }
        mask.setOnClickListener { dismiss() }
        parent.addView(mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        maskView = mask
        builder.listener?.onShown()
    }

    fun dismiss() {
        // Returns at once when not shown, so a second dismiss removes nothing and does not call
        // onDismiss again.
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        maskView = null
        builder.listener?.onDismiss()
    }

    private class MaskView(context: Context, private val hole: RectF, private val corner: Float, alpha: Int) :
        FrameLayout(context) {

        /**
         * alpha is the 0-255 opacity of the black mask.
         */
        private val maskPaint = Paint().apply { color = Color.argb(alpha, 0, 0, 0) }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            // FrameLayout skips onDraw by default; this turns it back on.
            setWillNotDraw(false)
            // A software layer gives the view its own buffer, so CLEAR makes the hole transparent
            // and shows what lies below instead of black.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            // Dims first, then clears the hole; children are drawn afterwards, so components stay
            // visible even over the hole.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
            canvas.drawRoundRect(hole, corner, corner, clearPaint)
            super.onDraw(canvas)
        }
    }
}
