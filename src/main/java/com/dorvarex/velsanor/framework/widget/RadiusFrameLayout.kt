/*
 * A frame layout that clips its children to a rounded rectangle or an oval, using corner radii
 * read from XML attributes once, at construction. The init block fills the four corner fields and
 * packs them into radiusArray. On every draw, dispatchDraw builds a new clip path from shape and
 * radiusArray before the children are drawn. onMeasure runs inside TryCatchUtils.tryCatch, and its
 * error lambda logs what it receives.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorvarex.velsanor.framework.R
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import tv.athena.klog.api.KLog

open class RadiusFrameLayout @JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // A value of 0 clips to a rounded rectangle and 1 to an oval that fills the view; any other
    // value adds nothing to the path before clipping.
    var shape = 0
    // Changing the corner fields after construction does not refresh this array, and the array is
    // what dispatchDraw actually reads.
    var radiusArray = FloatArray(0)

    var leftTopRadius = 0f
    var rightTopRadius = 0f
    var leftBottomRadius = 0f
    var rightBottomRadius = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusFrameLayout, defStyleAttr, 0)

        shape = ta.getInteger(R.styleable.RadiusFrameLayout_shape, 0)
        val radiusAllDef = ta.getDimensionPixelSize(R.styleable.RadiusFrameLayout_radiusAll, 0).toFloat()
        // A positive radiusAll overrides the per-corner attributes; for example, radiusAll of 8px
        // gives every corner 8 even when leftTopRadius is also set.
        if (radiusAllDef > 0) {
            leftTopRadius = radiusAllDef
            rightTopRadius = radiusAllDef
            leftBottomRadius = radiusAllDef
            rightBottomRadius = radiusAllDef
        } else {
            leftTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusFrameLayout_leftTopRadius, 0).toFloat()
            rightTopRadius = ta.getDimensionPixelSize(R.styleable.RadiusFrameLayout_rightTopRadius, 0).toFloat()
            leftBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusFrameLayout_leftBottomRadius, 0).toFloat()
            rightBottomRadius = ta.getDimensionPixelSize(R.styleable.RadiusFrameLayout_rightBottomRadius, 0).toFloat()
        }
        // Path.addRoundRect expects x and y radius pairs clockwise from the top-left corner, so
        // each corner's radius is written twice.
        radiusArray = floatArrayOf(leftTopRadius, leftTopRadius,
                rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius,
                leftBottomRadius, leftBottomRadius)

        ta.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val bgPath = Path()
        val width = width
        val height = height
        when (shape) {
            0 -> {  //rect
                bgPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusArray, Path.Direction.CW)
            }
            1 -> {  //circle
                bgPath.addOval(RectF(0f, 0f, width.toFloat(), height.toFloat()), Path.Direction.CW)
            }
        }

        canvas?.clipPath(bgPath)
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        TryCatchUtils.tryCatch({
            val width = View.getDefaultSize(0, widthMeasureSpec);
            val height = View.getDefaultSize(0, heightMeasureSpec);
            // super.onMeasure then measures the children and sets the layout's measured dimensions
            // again.
            setMeasuredDimension(width, height);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }){
            KLog.e("RadiusFrameLayout", "RadiusFrameLayout onMeasure$it")
        }
    }

}
