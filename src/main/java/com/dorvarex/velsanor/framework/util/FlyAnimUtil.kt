/*
 * Shows a remote icon flying onto a target view, then wobbling and shrinking away. Both entry
 * points add a temporary ImageView to rootView, load the icon through GlideUtils, and start motion
 * only once the image is ready. The flight follows a quadratic Bezier path computed by
 * BezierEvaluator. rotateAndShrink ends the sequence by removing the view from rootView, and a
 * failed load removes it at once.
 */
package com.dorvarex.velsanor.framework.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorvarex.velsanor.framework.glide.GlideUtils
import tv.athena.util.common.ScreenUtils
import tv.athena.util.common.SizeUtils

object FlyAnimUtil {

    /**
     * Exposes the singleton to Java callers as FlyAnimUtil.getInstance().
     */
    @JvmStatic
    val instance: FlyAnimUtil
        get() = this

    /**
     * Finds the target as the view in rootView whose tag equals cpid, and returns silently when no
     * view carries that tag or iconUrl is null or empty. A 48dp icon appears at the screen centre.
     * With isTest it first curves to the target over 500ms; otherwise it goes straight into
     * rotateAndShrink, which snaps it onto the target.
     */
    fun flyFromViewTag(rootView: ViewGroup, cpid:Long?, iconUrl: String?, isTest: Boolean) {
        val giftContentView = rootView.findViewWithTag<View>(cpid)?:return
        if(TextUtils.isEmpty(iconUrl)) {
            return
        }
        val mPos = IntArray(2)
        val iconSize = SizeUtils.dp2px(48f)
        giftContentView.getLocationInWindow(mPos)
        // Target top-left that centres the icon over the tagged view; e.g. a view at (100,400) of
        // width 200 with a 144px icon gives (128,428).
        val endPosition = Point(mPos[0] +(giftContentView.width - iconSize)/2, (giftContentView.width -iconSize)/2+mPos[1])
        val animView = ImageView(giftContentView.context)
        // MATRIX draws the image at its intrinsic size with no fitting to the icon box.
        animView.scaleType = ImageView.ScaleType.MATRIX
        val marginLayoutParams = ViewGroup.MarginLayoutParams(iconSize, iconSize)
        // Margins place the icon at the screen centre until the animation code sets x and y.
        marginLayoutParams.leftMargin = (ScreenUtils.getScreenWidth() - iconSize) / 2
        marginLayoutParams.topMargin = (ScreenUtils.getScreenHeight() - iconSize) / 2
        // The view is added before loading so Glide has a target. It is removed when
        // rotateAndShrink ends or when the load fails.
        rootView.addView(animView, marginLayoutParams)
        // iconUrl is non-empty here because of the isEmpty check above, so the !! cannot throw.
        GlideUtils.loadImageWithListener(animView,iconUrl!!,object :RequestListener<Drawable?>{
            // Returning false lets Glide continue its normal failure handling on the target.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                rootView.removeView(animView)
                return false
            }

            // Returning false lets Glide still set the drawable on animView. Nothing is animated
            // if the hosting activity is already destroyed.
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (!GlideUtils.isActivityDestroyed(animView)) {
                    if(isTest){
                        val centerPosition = Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2)
                        val controlPoint = Point()
                        controlPoint.x =(centerPosition.x +endPosition.x)/2
                        // The control point sits midway horizontally and one icon height above the
                        // start, so the path arcs upward.
                        controlPoint.y = centerPosition.y -iconSize
                        val anim = ValueAnimator.ofObject(BezierEvaluator(controlPoint), centerPosition, endPosition)
                        anim.duration = 500
                        // Listeners added right after start still receive the updates and the end
                        // callback, because those arrive on later frames.
                        anim.start()
                        anim.addUpdateListener { valueAnimator ->
                            val point = valueAnimator.animatedValue as Point
                            animView.x = point.x.toFloat()
                            animView.y = point.y.toFloat()
                        }
                        anim.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Hands off to the wobble-and-shrink stage, which also removes
                                // animView.
                                rotateAndShrink(rootView, animView, endPosition)
                            }
                        })
                    }else{
                        rotateAndShrink(rootView, animView, endPosition)
                    }
                }
                return false
            }

        })
    }

    /**
     * Flies a 66dp icon from the centre of startView to endView along an upward arc, then wobbles
     * and shrinks it. The view is laid out at the end position and moved to the start point by the
     * first animation update.
     */
    fun flyBetweenViews(rootView: ViewGroup, startView: View, endView: View, iconUrl: String?) {
        if(TextUtils.isEmpty(iconUrl)) {
            return
        }
        val mPos = IntArray(2)
        val iconSize = SizeUtils.dp2px(66f)
        endView.getLocationInWindow(mPos)
        val endPosition = Point(mPos[0] +(endView.width - iconSize)/2, (endView.width -iconSize)/2+mPos[1])
        val animView = ImageView(endView.context)
        animView.scaleType = ImageView.ScaleType.MATRIX
        val mLayoutParams1 = ViewGroup.MarginLayoutParams(iconSize, iconSize)
        mLayoutParams1.leftMargin = endPosition.x
        mLayoutParams1.topMargin = endPosition.y
        // Added before loading so Glide has an attached target; removed on load failure or at the
        // end of rotateAndShrink.
        rootView.addView(animView, mLayoutParams1)
        GlideUtils.loadImageWithListener(animView,iconUrl!!,object :RequestListener<Drawable?>{
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                rootView.removeView(animView)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (!GlideUtils.isActivityDestroyed(animView)) {
                    val startPosition = IntArray(2)
                    val iconSize = SizeUtils.dp2px(66f)
                    startView.getLocationInWindow(startPosition)
                    // The start point is read when the image is ready, so it reflects where
                    // startView is at that moment, not at call time.
                    val startPoint = Point(startPosition[0] +(startView.width - iconSize)/2, (startView.width -iconSize)/2+startPosition[1])
                    val controlPoint = Point()
                    controlPoint.x =(startPoint.x +endPosition.x)/2
                    controlPoint.y = startPoint.y -iconSize
                    val anim = ValueAnimator.ofObject(BezierEvaluator(controlPoint), startPoint, endPosition)
                    anim.duration = 500
                    anim.start()
                    anim.addUpdateListener { valueAnimator ->
                        val point = valueAnimator.animatedValue as Point
                        animView.x = point.x.toFloat()
                        animView.y = point.y.toFloat()
                    }
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            rotateAndShrink(rootView, animView, endPosition)
                        }
                    })
                }else{
                    rotateAndShrink(rootView, animView, endPosition)
                }
                return false
            }

        })
    }



    /**
     * Snaps animView to endPosition and wobbles it from 12 to -12 to 0 degrees twice (repeatCount
     * 1, 800ms in all). It then scales both axes from 1 to 0.2 over 300ms and removes the view
     * when the whole set ends. rootView should be the parent animView was added to, as it is in
     * both callers above.
     */
    fun rotateAndShrink(rootView: ViewGroup, animView: View, endPosition: Point) {

        val animatorSet = AnimatorSet()
        val rotateAnimation = ObjectAnimator.ofFloat(animView, "rotation", 12f, -12f, 0f)
        rotateAnimation.duration = 400
        rotateAnimation.repeatCount = 1
        val animX = ObjectAnimator.ofFloat(animView, "scaleX", 1.0f, 0.2f)
        val animY = ObjectAnimator.ofFloat(animView, "scaleY", 1.0f, 0.2f)
        animX.duration = 300
        animY.duration = 300
        animatorSet.play(animX).with(animY).after(rotateAnimation)
        // The set's interpolator replaces each child's default, so rotation and scaling run at a
        // constant rate.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Placing the view at endPosition here covers callers that skip the flight, such
                // as the non-test path.
                animView.x = endPosition.x.toFloat()
                animView.y = endPosition.y.toFloat()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                rootView.removeView(animView)

            }
        })
        animatorSet.start()
    }

    /**
     * Evaluates a quadratic Bezier curve between the animator's start and end points through the
     * fixed control point; fraction 0 yields the start and 1 yields the end.
     */
    internal class BezierEvaluator(private val controllPoint: Point) : TypeEvaluator<Point> {
        override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
            return calculateBezierPoint(fraction, startValue, endValue)
        }

        /**
         * 根据原始公式:B(t) = P0 * (1-t)^2 + 2 * t(1-t) * P1 + t^2 * P2 t ∈ [0,1] 二阶贝赛尔
         *
         * @param endValue   （都为二维坐标点）
         */
        private fun calculateBezierPoint(fraction: Float, startValue: Point, endValue: Point): Point {
            // Example: start (0,0), control (100,-48), end (200,0) at fraction 0.5 gives x =
            // 0.25*0 + 0.5*100 + 0.25*200 = 100 and y = 0.5*-48 = -24. toInt truncates the results
            // toward zero.
            val tempFraction = 1 - fraction
            val point = Point()
            point.x = (tempFraction * tempFraction * startValue.x + 2 * fraction * tempFraction * controllPoint.x + fraction * fraction * endValue.x).toInt()
            point.y = (tempFraction * tempFraction * startValue.y + 2 * fraction * tempFraction * controllPoint.y + fraction * fraction * endValue.y).toInt()
            return point
        }
    }
}
