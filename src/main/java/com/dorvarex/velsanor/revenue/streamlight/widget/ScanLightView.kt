/*
 * Draws a bitmap as a light band that sweeps horizontally across the view, clipped to a rounded
 * rectangle. playAnimation uses a ValueAnimator to drive offset from 0 to the view width plus
 * 10dp. Each update sets offset, clears hideLight and invalidates, and onDraw then paints the
 * bitmap at that x offset. On draw, the bitmap is rescaled to the view height, and the clip path
 * is cached until the radii or size change. Nothing is drawn while hideLight is set: before the
 * first frame, after a sweep ends and after a pause.
 */
package com.dorvarex.velsanor.revenue.streamlight.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dorvarex.velsanor.framework.util.RtlUtil2
import tv.athena.util.common.SizeUtils

/**
 * 扫光
 */
class ScanLightView:View{

    private var bitmap: Bitmap? = null
    private var paint: Paint? = null
    private var animator: ValueAnimator? = null
    private var offset: Int = 0
    private var path: Path? = null
    /**
     * Eight values in Path.addRoundRect order: an x and a y radius for top-left, top-right,
     * bottom-right, then bottom-left. All zeros give square corners.
     */
    private val radiusArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var hideLight = true
    private var srcRect: Rect? = null
    private var destRect: Rect? = null
    private val mContext:Context

    constructor(context: Context):super(context){
        mContext = context
        initView()
    }

    constructor(context: Context,attrs: AttributeSet):super(context,attrs){
        mContext = context
        initView()
    }


    private fun initView(){
        paint = Paint()
        paint?.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        if (hideLight || bitmap == null) return

        // The clip path is built from the current size and radii, and then reused until either
        // changes.
        if (path == null) {
            path = Path()
            path?.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusArray, Path.Direction.CW)
        }
        canvas?.clipPath(path)
        // The scaled copy replaces bitmap, so scaling runs once per height change and keeps the
        // width. For example, a 60x20 bitmap in a 40px-tall view becomes 60x40.
        if (bitmap == null || bitmap!!.height != height) {
            bitmap = if (bitmap != null) zoomImage(bitmap!!, bitmap!!.width.toDouble(), height.toDouble()) else null
        }
        // offset is the bitmap's left edge in pixels, and the clip path confines the drawing to
        // the rounded rectangle.
        canvas!!.drawBitmap(bitmap, offset+0f, 0f, paint)
        canvas.translate(offset.toFloat(), 0f)
    }


    fun setBitmapResId(resId: Int) {
        // The new bitmap is scaled to the view height on the next draw, not here.
        bitmap = BitmapFactory.decodeResource(mContext.resources, resId)
        srcRect = null
        destRect = null
        initView()
    }


    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        srcRect = null
        destRect = null
        initView()
    }


    fun setRadius(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float) {
        radiusArray[0] = leftTop
        radiusArray[1] = leftTop
        radiusArray[2] = rightTop
        radiusArray[3] = rightTop
        radiusArray[4] = rightBottom
        radiusArray[5] = rightBottom
        radiusArray[6] = leftBottom
        radiusArray[7] = leftBottom
        // Clearing path makes onDraw rebuild the clip with the new radii.
        path = null
        this.invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The cached clip was built for the old size, so it is dropped and rebuilt on the next
        // draw.
        path = null
    }

    fun isShowing():Boolean {
        return !hideLight
    }

    /**
     * 按目标宽高缩放图片
     *
     * @param bgimage   source image
     * @param newWidth  desWidth
     * @param newHeight desHeight
     * @return new Bitmap
     */
    fun zoomImage(bgimage: Bitmap, newWidth: Double,
                  newHeight: Double): Bitmap {
        // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        var bitmap: Bitmap = bgimage
        // A zero-sized source would give infinite scale factors, so it is returned unchanged
        // instead of copied.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(bgimage, 0, 0, width.toInt(),
                    height.toInt(), matrix, true)
        }
        return bitmap
    }


    fun playAnimation(dur: Int, delay: Int) {
        visibility = View.VISIBLE
        // Ending 10dp beyond the width puts the bitmap's left edge past the right edge on the last
        // frame.
        val dx =width + SizeUtils.dp2px(10f)
        // Cancelling the previous animator stops two sweeps from writing offset at the same time.
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, dx)
        animator?.duration = dur.toLong()
        animator?.addUpdateListener { animation ->
            hideLight = false
            offset = animation?.animatedValue as Int
            // In right-to-left layouts the sweep is mirrored: animated value 0 maps to offset dx,
            // and dx maps to 0.
            if(RtlUtil2.isRtl()){
                offset = dx - offset
            }
            invalidate()
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            // The check uses the animated value, not offset, so the view also hides on the last
            // frame in RTL.
            if (animation?.animatedValue == dx) {
                visibility = View.INVISIBLE
                hideLight = true
            }
        }
        if (delay > 0) animator?.startDelay = delay.toLong()
        animator?.start()
    }

    /**
     * A sweep that ends normally leaves the view INVISIBLE, while pausing sets GONE, so the view
     * takes no layout space.
     */
    fun pauseAnimation() {
        visibility = View.GONE
        animator?.cancel()
        hideLight = true
    }

}
