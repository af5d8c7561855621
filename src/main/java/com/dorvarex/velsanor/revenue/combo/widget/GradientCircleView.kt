/*
 * Draws a filled circle with a vertical linear or a centered radial gradient between two colors.
 * The constructors read the colors, gradient kind and alpha from XML attributes. onMeasure makes
 * the view square, records its side and builds the shader once. onDraw fills a circle inside that
 * square and draws nothing until a measure has run. The color setters clear the cached shaders and
 * request a layout, so the next measure rebuilds them.
 */
package com.dorvarex.velsanor.revenue.combo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dorvarex.velsanor.revenue.R

class GradientCircleView : View {
    private var mWidth: Int? = null
    private var mHeight: Int? = null

    private var linearGradient: LinearGradient? = null
    private var radialGradient: RadialGradient? = null

    private var startColor = Color.parseColor("#FF7333")
    private var endColor = Color.parseColor("#FF5746")

    private var type = TYPE_LINEAR

    private var paint: Paint? = Paint()

    private var mContext: Context? = null

    /**
     * Copied onto the paint at each draw, so a change shows on the next redraw without rebuilding
     * the shader.
     */
    private var alpha = 0

    companion object {
        private const val TYPE_LINEAR = 1
        private const val TYPE_RADIAL = 2 // 圆形
    }

    constructor(context: Context) : super(context) {
        paint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        mContext = context

        val typeArray = context!!.obtainStyledAttributes(attrs, R.styleable.GradientCircleView)

        if (alpha > 255) alpha = 255
        if (alpha < 0) alpha = 0

        alpha = typeArray.getInt(R.styleable.GradientCircleView_bgAlpha, 0x00)
        startColor = typeArray.getColor(R.styleable.GradientCircleView_startColor, Color.parseColor("#FF7333"))
        endColor = typeArray.getColor(R.styleable.GradientCircleView_endColor, Color.parseColor("#FF5746"))
        // Any value other than TYPE_LINEAR or TYPE_RADIAL makes onMeasure set no shader.
        type = typeArray.getInt(R.styleable.GradientCircleView_gtype, TYPE_LINEAR)
    }


    public fun  setBgAlpha(bgAlpha: Int) {
        // No requestLayout here because alpha changes only the paint in onDraw, not the shader.
        alpha = bgAlpha
        invalidate()
    }

    public fun setStartColor(color: Int) {
        startColor = color
        linearGradient = null
        radialGradient = null
        // The new layout runs onMeasure again, which rebuilds the gradient just cleared using the
        // new color.
        requestLayout()
        invalidate()
    }

    public fun setEndColor(color: Int) {
        endColor = color
        linearGradient = null
        radialGradient = null
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint?.alpha = alpha
        mWidth?.let{
            canvas?.let{
                // Center and radius are each half the side, so the circle touches all four edges;
                // a 120 px square gives center (60, 60) and radius 60.
                canvas.drawCircle((mWidth as Int).toFloat() / 2,(mWidth as Int).toFloat() / 2,(mWidth as Int).toFloat() / 2, paint!!)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The names are swapped, but the result is still the smaller measured size: 200 wide by
        // 120 high gives a 120 by 120 view.
        var width = measuredHeight
        var height = measuredWidth
        if (width >= height) {
            width = height
        }
        setMeasuredDimension(width, width)

        mWidth = width
        mHeight = width

        when (type) {
            TYPE_LINEAR -> {
                // The gradient is built on the first measure and again after a color change; its
                // span stays fixed otherwise.
                if (linearGradient == null) {
                    // Runs from the top edge to the bottom edge at x = 0, so the color changes
                    // only vertically.
                    linearGradient = LinearGradient(0.0f, 0.0f, 0.0f, mHeight!!.toFloat(),
                            startColor, endColor, Shader.TileMode.MIRROR)
                }
                paint?.shader = linearGradient
            }
            TYPE_RADIAL -> {
                // startColor sits at the center and endColor at the rim.
                if (radialGradient == null) {
                    radialGradient = RadialGradient((mWidth!!.toFloat()) / 2,
                            (mHeight!!.toFloat()) / 2, (mWidth!!.toFloat()/2), startColor, endColor, Shader.TileMode.MIRROR)
                }
                paint?.shader = radialGradient
            }

        }
    }
}
