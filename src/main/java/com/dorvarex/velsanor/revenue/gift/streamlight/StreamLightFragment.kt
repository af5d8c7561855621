/*
 * Shows gift effects over a screen: two stream-light rows fed by a view model, a burst of five
 * copies of a gift image flying off along curves, and a gift icon that flies to a receiver's view
 * and shakes. onViewCreated finds the rows, applies the margin argument and adds five hidden bomb
 * ImageViews to rlBombs, then subscribes to three LiveData streams in the view model. Entries and
 * combos are routed to row 1 or row 2 by their pos field, and the rows' hide callbacks report back
 * to the view model with the same index. A row's bomb callback scales its ImageView up, then
 * startBomb cancels any earlier burst and reuses the rlBombs children by index. Shaking-gift data
 * drives playBizierAndScaleAnimation, which adds a temporary ImageView to the decor view and
 * removes it when its scale animation ends.
 */
package com.dorvarex.velsanor.revenue.gift.streamlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.RtlUtil2
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightCombo
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightEntry
import com.dorvarex.velsanor.revenue.streamlight.widget.StreamLightItemView
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo

import java.util.Random

import kotlin.math.abs

import tv.athena.klog.api.KLog
import tv.athena.util.common.ScreenUtils
import tv.athena.util.common.SizeUtils

/** 礼物流光及爆炸动画展示**/
class StreamLightFragment : Fragment() {

    /**
     * Pixel margin applied to one row; starts from SizeUtils.sp2px(290f) and is replaced in
     * updateMargin.
     */
    private var toMargin = SizeUtils.sp2px(290f)
    var streamLightItemView1: StreamLightItemView? = null
    var streamLightItemView2: StreamLightItemView? = null
    var rlBombs: RelativeLayout? = null
    /**
     * Chooses the inflated layout and which row gets the margin in updateMargin.
     */
    private var isLandscape: Boolean = false
    private var mStreamLightViewModel: StreamLightViewModel? = null
    /**
     * Running flight animators of the current burst, kept so the next burst can cancel them before
     * it reuses the same five child views.
     */
    private val bombAnimators = ArrayList<ValueAnimator>()


    companion object {
        private const val TAG = "StreamLightFragment"
        // Arguments key read by updateMargin; its value is passed through SizeUtils.sp2px.
        const val TOP_MARGIN = "topMargin"
    }

    /**
     * Inflating with a null parent means the root's layout_* attributes from XML are not resolved
     * against the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = if (!isLandscape) {
            inflater.inflate(2131427921, null, false)
        } else {
            inflater.inflate(2131427920, null, false)
        }
        return fragmentView;
    }

    /**
     * Views are looked up before observers register, because every observer callback writes into
     * the row views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initObserver()
    }

    private fun initObserver() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, not to its activity.
        mStreamLightViewModel = ViewModelProviders.of(this).get(StreamLightViewModel::class.java)
        // Observing with viewLifecycleOwner detaches the observer when the fragment's view is
        // destroyed.
        mStreamLightViewModel?.mSvgaGiftShakingAnimateData?.observe(viewLifecycleOwner, object : Observer<GiftBroInfo?> {
            override fun onChanged(giftBroInfo: GiftBroInfo?) {
                if (giftBroInfo != null) {
                    // A missing prefix or icon gives an empty URL, so the empty-URL check stops it.
                    val url = if (giftBroInfo.giftInfo?.urlPrefix == null || giftBroInfo.giftInfo?.staticIcon == null) "" else String.format("%s%s", giftBroInfo?.giftInfo?.urlPrefix, giftBroInfo?.giftInfo?.staticIcon)
                    // Passing true makes the icon first fly along a curve from the screen centre
                    // before shaking.
                    playBizierAndScaleAnimation(giftBroInfo.recveruid, url, true)
                }
            }
        })

        mStreamLightViewModel?.mStreamLightEntryData?.observe(this.viewLifecycleOwner, object : Observer<StreamLightEntry?> {
            override fun onChanged(streamLightEntry: StreamLightEntry?) {
                if (streamLightEntry != null) {
                    // Only pos 1 and 2 reach a row; any other value is dropped.
                    when (streamLightEntry.pos) {
                        1 -> streamLightItemView1?.setStreamLightData(streamLightEntry)
                        2 -> streamLightItemView2?.setStreamLightData(streamLightEntry)
                    }
                }
            }
        })
        mStreamLightViewModel?.mStreamLightComboData?.observe(this.viewLifecycleOwner, object : Observer<StreamLightCombo?> {
            override fun onChanged(streamLightCombo: StreamLightCombo?) {
                streamLightCombo?.let {
                    // Same pos routing as entries; a null combo is dropped by let.
                    when (streamLightCombo.pos) {
                        1 -> streamLightItemView1?.playCombo(streamLightCombo)
                        2 -> streamLightItemView2?.playCombo(streamLightCombo)
                    }
                }
            }
        })
    }

    private fun initView(view: View?) {
        streamLightItemView1 = view?.findViewById(R.id.slv_1)
        streamLightItemView2 = view?.findViewById(R.id.slv_2)
        // Must run after both rows are found, since it edits their layout params.
        updateMargin()
        rlBombs = view?.findViewById(R.id.rl_bombs)

        // INVISIBLE keeps each row's layout space while it is not shown.
        streamLightItemView1?.visibility = View.INVISIBLE
        streamLightItemView2?.visibility = View.INVISIBLE
        // The index passed to the view model must match the pos routed to this row in
        // initObserver: start of hiding resets slot 1, end of hiding marks slot 1 with
        // runningState(1, true).
        streamLightItemView1?.setHideListener(object : StreamLightItemView.OnHideListener {
            override fun onStreamStartHide() {
                mStreamLightViewModel?.resetStreamLight(1)
                KLog.i(TAG, "start hide 1")
            }

            override fun onStreamHide() {
                mStreamLightViewModel?.runningState(1, true)
                KLog.i(TAG, "hide 1")
            }
        })
        streamLightItemView2?.setHideListener(object : StreamLightItemView.OnHideListener {
            override fun onStreamStartHide() {
                mStreamLightViewModel?.resetStreamLight(2)
                KLog.i(TAG, "start hide 2")
            }

            override fun onStreamHide() {
                mStreamLightViewModel?.runningState(2, true)
                KLog.i(TAG, "hide 2")
            }
        })

        // Both rows share bombGifts, so a burst from either row reuses the same five bomb views
        // and cancels a burst still running from the other row.
        streamLightItemView1?.setBombListener(object : StreamLightItemView.OnBombListener {
            override fun onBomb(bombView: ImageView?) {
                bombGifts(bombView)
            }
        })

        streamLightItemView2?.setBombListener(object : StreamLightItemView.OnBombListener {
            override fun onBomb(bombView: ImageView?) {
                bombGifts(bombView)
            }
        })
        // Runs after rlBombs is found; the five children it adds are the ones bombGift reads by
        // index.
        initBombView()
    }

    private fun updateMargin() {
        // No arguments or no key gives 290, and 0 also falls back to 290; for example 200 gives
        // SizeUtils.sp2px(200f).
        val topMargin = arguments?.getInt(TOP_MARGIN, 290) ?: 290
        toMargin = if (topMargin == 0) {
            SizeUtils.sp2px(290f)
        } else {
            SizeUtils.sp2px(topMargin.toFloat())
        }
        // Portrait sets row 2's bottom margin, landscape row 1's top margin. The cast needs the
        // row to sit in a RelativeLayout with non-null params.
        if (!isLandscape) {
            var layoutParams: RelativeLayout.LayoutParams? = streamLightItemView2?.layoutParams as RelativeLayout.LayoutParams
            layoutParams?.bottomMargin = toMargin
            streamLightItemView2?.layoutParams = layoutParams
        } else {
            var layoutParams: RelativeLayout.LayoutParams? = streamLightItemView1?.layoutParams as RelativeLayout.LayoutParams
            layoutParams?.topMargin = toMargin
            streamLightItemView1?.layoutParams = layoutParams
        }
    }

    /**
     * A null image is ignored. Otherwise the image scales 0.5 to 1.5 over 300 ms, and at the end
     * the burst starts while the image snaps back from 1.5 to 1.0 in 100 ms.
     */
    private fun bombGifts(giftView: ImageView?) {
        if (giftView == null) {
            return
        }
        // The animation runs in the next layout pass rather than at once, so the image's size and
        // window position are settled when startBomb reads them.
        giftView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //拿到视图后清除监听，否则会一直调用
                giftView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val scaleAnimatorSet = AnimatorSet()
                val scaleAnimationX = ObjectAnimator.ofFloat(giftView, "scaleX", 0.5f, 1.0f, 1.5f)
                val scaleAnimationY = ObjectAnimator.ofFloat(giftView, "scaleY", 0.5f, 1.0f, 1.5f)
                scaleAnimatorSet.play(scaleAnimationX)?.with(scaleAnimationY)
                scaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // The flights start from the image's current window location while the 100
                        // ms shrink-back runs alongside them.
                        startBomb(giftView)
                        val scaleAnimatorEndSet = AnimatorSet()
                        val scaleAnimationEndX = ObjectAnimator.ofFloat(giftView, "scaleX", 1.5f, 1.0f)
                        val scaleAnimationEndY = ObjectAnimator.ofFloat(giftView, "scaleY", 1.5f, 1.0f)
                        scaleAnimatorEndSet.play(scaleAnimationEndX)?.with(scaleAnimationEndY)
                        scaleAnimatorEndSet.duration = 100
                        scaleAnimatorEndSet.start()
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }
                })
                scaleAnimatorSet.duration = 300
                scaleAnimatorSet.start()
            }
        })
    }

    /**
     * Cancels and forgets the previous burst, hides and zero-sizes every child, then launches five
     * flights: indices 0 to 2 go right at 48, 46 and 40 sp for 1000, 2000 and 2500 ms, and indices
     * 3 and 4 go left at 48 and 45 sp for 1000 and 2000 ms.
     */
    internal fun startBomb(giftView: ImageView?) {
        bombAnimators.forEach { it.cancel() }
        bombAnimators.clear()
        hideAllBombView()
        bombGift(0, giftView, SizeUtils.sp2px(48f), SizeUtils.sp2px(48f), true, 1000)
        bombGift(1, giftView, SizeUtils.sp2px(46f), SizeUtils.sp2px(46f), true, 2000)
        bombGift(2, giftView, SizeUtils.sp2px(40f), SizeUtils.sp2px(40f), true, 2500)
        bombGift(3, giftView, SizeUtils.sp2px(48f), SizeUtils.sp2px(48f), false, 1000)
        bombGift(4, giftView, SizeUtils.sp2px(45f), SizeUtils.sp2px(45f), false, 2000)
    }


    /**
     * Returns an inclusive random value from min to max. If max is below min, the upper bound
     * becomes min plus SizeUtils.sp2px(50f); for example min 30 and max 10 draws from 30 up to
     * that bound.
     */
    private fun getRandom(min: Int, max: Int): Int {
        var result = 0
        try {
            val random = Random()
            var maxRandom = max
            if (maxRandom < min) {
                maxRandom = min + SizeUtils.sp2px(50f)
            }
            // For example, min 30 and max 100 gives nextInt(71) + 30, which is 30..100. A range
            // wider than Int can hold makes nextInt throw, so the catch returns 0.
            result = random.nextInt(maxRandom - min + 1) + min
        } catch (e: Exception) {
            KLog.e(TAG, "getRandom error,min:$min,max:$max", e)
        }
        return result;
    }

    /**
     * Positions are turned into rlBombs coordinates by subtracting its window location. For
     * example, the gift at window (500, 800), rlBombs at (0, 100) and width 48 px give startX 524
     * left to right and startY 724.
     */
    private fun bombGift(index: Int, giftView: ImageView?, width: Int, height: Int, isRight: Boolean, duration: Long) {
        if (giftView == null) return
        if (context == null) {
            KLog.i(TAG, "bombGift fail context==null")
            return
        }
        // Index must be 0 to 4 as created by initBombView; getChildAt returns null outside the
        // child range, which is logged before returning.
        val bombView = rlBombs?.getChildAt(index) as ImageView?
        if (bombView == null) {
            KLog.i(TAG, "bombView == null")
            return
        }
        // Each flying copy shows the drawable that the bombing image holds now.
        bombView.setImageDrawable(giftView.drawable)
        bombView.visibility = View.VISIBLE
        val locationArray = intArrayOf(0, 0)
        rlBombs?.getLocationInWindow(locationArray)
        //起始点
        val startLoc: IntArray = intArrayOf(0, 0)
        giftView.getLocationInWindow(startLoc)
        var startX = startLoc[0] - locationArray[0]
        startX = if (RtlUtil2.isRtl()) {
            startX - width / 2
        } else {
            startX + width / 2
        }
        val startY = startLoc[1] - locationArray[1] + height / 2

        /* 中间点 */
        val leftHalfX = startX / 2
        // Half the distance from the start to the left edge and to the right screen edge; the
        // random offsets below are bounded by these.
        val rightHalfX = (ScreenUtils.getScreenWidth() - startX) / 2
        val middleRandom: Int
        // In right-to-left layouts "right" moves toward smaller x. Example left to right with
        // isRight, startX 524 and screen width 1080: rightHalfX is 278, the random value r is from
        // 0 to 278, and middleX is 802 + r.
        val middleX = if (RtlUtil2.isRtl()) {
            if (isRight) {
                middleRandom = getRandom(0, rightHalfX)
                startX - (rightHalfX + middleRandom)
            } else {
                middleRandom = getRandom(0, leftHalfX)
                startX + (leftHalfX + middleRandom)
            }
        } else {
            if (!isRight) {
                middleRandom = getRandom(0, leftHalfX)
                startX - (leftHalfX + middleRandom)
            } else {
                middleRandom = getRandom(0, rightHalfX)
                startX + (rightHalfX + middleRandom)
            }
        }
        /** 终点**/
        val endRandom: Int
        // The end keeps moving the same way by a random amount between middleRandom and the half
        // distance. With r = 100 in the example, endRandom is from 100 to 278 and endX is middleX
        // plus that value.
        val endX = if (RtlUtil2.isRtl()){
            if (isRight) {
                endRandom = getRandom(middleRandom, rightHalfX)
                middleX - (endRandom)
            } else {
                endRandom = getRandom(middleRandom, leftHalfX)
                middleX + (endRandom)
            }
        } else {
            if (!isRight) {
                endRandom = getRandom(middleRandom, leftHalfX)
                middleX - (endRandom)
            } else {
                endRandom = getRandom(middleRandom, rightHalfX)
                middleX + (endRandom)
            }
        }
        // The target y is 10 sp below the screen height, so the image leaves the visible area.
        val bottomLoc: IntArray = intArrayOf(endX, ScreenUtils.getScreenHeight() + SizeUtils.sp2px(10f))
        val bottomX = bottomLoc[0] - locationArray[0]
        val bottomY = bottomLoc[1] - locationArray[1]

        // Height of the curve's control point: for middleX 900, bottomX 1100 and startY 724 it is
        // about 0.818 × 724 / 3 ≈ 197.
        val middleY = abs(middleX.toFloat() / bottomX) * startY / 3

        val bombPath = Path()
        bombPath.moveTo(startX.toFloat(), startY.toFloat())
        bombPath.quadTo(middleX.toFloat(), middleY, bottomX.toFloat(), bottomY.toFloat())
        KLog.i(TAG, "path,startX:$startX,startY:$startY,middleX:$middleX,middleY:$middleY,toX:$bottomX,toY:$bottomY")
        // Animating from 0 to the path length makes the value a distance along the curve; with
        // LinearInterpolator the image moves at constant speed.
        var pathMeasure = PathMeasure(bombPath, false)
        var valueAinmator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        valueAinmator.duration = duration
        valueAinmator.interpolator = LinearInterpolator()
        valueAinmator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // With progress as value / length, alpha falls from 1 to 0 and rotation goes from
                // 0 to 360, negated for left flights. Size shrinks with progress but not below
                // SizeUtils.sp2px(20f); halfway, a 48 px image has alpha 0.5, rotation 180 and is
                // 24 px wide.
                val value = animation?.animatedValue as Float
                val pos = floatArrayOf(0f, 0f)
                pathMeasure.getPosTan(value, pos, null)
                bombView?.x = pos[0]
                bombView?.y = pos[1]
                bombView.alpha = 1 - value / pathMeasure.length
                var rotateValue = value / pathMeasure.length * 360
                rotateValue = if (isRight) rotateValue else -rotateValue
                bombView?.rotation = rotateValue
                var currentWidth = (1 - value / pathMeasure.length) * width
                var currentheight = (1 - value / pathMeasure.length) * height
                currentWidth = if (currentWidth < SizeUtils.sp2px(20f)) SizeUtils.sp2px(20f).toFloat() else currentWidth
                currentheight = if (currentheight < SizeUtils.sp2px(20f)) SizeUtils.sp2px(20f).toFloat() else currentheight
                val layoutParams = bombView.layoutParams
                layoutParams.width = currentWidth.toInt()
                layoutParams.height = currentheight.toInt()
                bombView.layoutParams = layoutParams
            }
        })
        // Kept so that the next startBomb can cancel this flight.
        bombAnimators.add(valueAinmator)
        valueAinmator.start()
    }

    /**
     * 初始化爆炸图像
     */
    private fun initBombView() {
        // Five zero-size GONE children; the count must cover indices 0 to 4 used in startBomb.
        for (i in 0..4) {
            val bombImageView = ImageView(context);
            bombImageView.visibility = View.GONE
            val layoutParams = RelativeLayout.LayoutParams(0, 0)
            rlBombs?.addView(bombImageView, layoutParams)
        }
    }

    /**
     * 隐藏爆炸图像
     */
    private fun hideAllBombView() {
        // Resets every child of rlBombs, not only the five flight views.
        rlBombs?.let {
            for (i in 0 until rlBombs!!.childCount) {
                var childView = rlBombs!!.getChildAt(i)
                childView.visibility = View.GONE
                var layoutParam: RelativeLayout.LayoutParams? = childView.layoutParams as RelativeLayout.LayoutParams
                layoutParam?.width = 0
                layoutParam?.height = 0
                childView.layoutParams = layoutParam
            }
        }
    }

    /**
     * Clearing hide listeners stops the rows from calling this fragment's view model after
     * destruction; bomb listeners are left in place.
     */
    override fun onDestroy() {
        super.onDestroy()
        streamLightItemView1?.setHideListener(null)
        streamLightItemView2?.setHideListener(null)
    }

    /**
     * Looks anywhere in the activity's decor view for a view tagged with an object equal to
     * recieveUid. If no view matches or the URL is empty, nothing is added.
     */
    fun playBizierAndScaleAnimation(recieveUid: Long?, giftUrl: String?, withBazier: Boolean) {
        val targetPoint: View? = activity?.window?.decorView?.findViewWithTag(recieveUid)
        targetPoint?.let {
            if (TextUtils.isEmpty(giftUrl)) {
                return
            }
            //位置，用于计算礼物的终点位置
            val location: IntArray = IntArray(2)
            // Used as both width and height of the square icon.
            val width = SizeUtils.sp2px(48f)
            targetPoint.getLocationInWindow(location)
            // This centres a 48sp image over the target. The horizontal offset uses the target's
            // width and the vertical offset its height.
            val endPosition = Point(location[0] + (targetPoint.width - width) / 2, location[1] + (targetPoint.height - width) / 2)
            val animateGiftImage = ImageView(context)
            GlideUtils.loadImageWithPlaceholder(animateGiftImage, giftUrl as String, 2131165329)
            animateGiftImage.scaleType = ImageView.ScaleType.MATRIX
            // The icon is added above the whole activity content and is removed in scaleAnim.
            val rootView = activity?.window?.decorView as ViewGroup
            val layoutParams = ViewGroup.MarginLayoutParams(width, width)
            layoutParams.leftMargin = endPosition.x
            layoutParams.topMargin = endPosition.y
            //放入一个动画View
            rootView.addView(animateGiftImage, layoutParams)

            //有贝塞尔曲线时先执行曲线动画，否则直接执行放大、缩小动画
            if (withBazier) {
                //开始贝塞尔曲线动画
                val startPosition = Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2)
                //获取贝塞尔曲线的控制点
                val controlPointX = (startPosition.x + endPosition.x) / 2
                // The control point sits halfway across and one icon width above the screen
                // centre, so the path bows upward. For example, a 1080 × 1920 screen, end (200,
                // 300) and width 144 give start (540, 960) and control (370, 816).
                val controlPointY = startPosition.y - width
                val controlPoint = Point(controlPointX, controlPointY)
                // Each frame the evaluator gives a Point on the curve, and the listener copies it
                // into the view's x and y.
                val valueAnimator = ValueAnimator.ofObject(BizierEvaluator2(controlPoint), startPosition, endPosition)
                //执行时间
                valueAnimator.setDuration(500)
                valueAnimator.start()
                valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        val point = animation?.animatedValue as Point
                        animateGiftImage.x = point.x.toFloat()
                        animateGiftImage.y = point.y.toFloat()
                    }
                })
                valueAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // When the icon reaches the target it shakes and shrinks there.
                        scaleAnim(rootView, animateGiftImage, endPosition)
                    }
                })
            } else {
                scaleAnim(rootView, animateGiftImage, endPosition)
            }
        }
    }

    /**
     * Shakes 12 to −12 to 0 degrees for 400 ms, repeated once for 800 ms in total, then scales to
     * 0.2 over 300 ms. At the end the view is removed from rootView, so each icon is discarded
     * after one play.
     */
    fun scaleAnim(rootView: ViewGroup, animView: View, endPosition: Point) {
        val animatorSet = AnimatorSet()
        /**
         * 先晃动2次。
         */
        val shakeAnimator = ObjectAnimator.ofFloat(animView, "rotation", 12f, -12f, 0f)
        shakeAnimator.duration = 400
        shakeAnimator.repeatCount = 1
        val scaleXAnim = ObjectAnimator.ofFloat(animView, "scaleX", 1.0f, 0.2f)
        val scaleYAnim = ObjectAnimator.ofFloat(animView, "scaleY", 1.0f, 0.2f)
        scaleXAnim.duration = 300
        scaleYAnim.duration = 300
        animatorSet.play(scaleXAnim).with(scaleYAnim).after(shakeAnimator)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                rootView.removeView(animView)
            }

            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                animView.x = endPosition.x.toFloat()
                animView.y = endPosition.y.toFloat()
            }

        })
    }

    /**
     * Quadratic Bezier evaluator with a fixed control point. At progress 0.5 with start x 540,
     * control x 370 and end x 200, x is 0.25 × 540 + 0.5 × 370 + 0.25 × 200 = 370. Results are
     * truncated to whole pixels by toInt.
     */
    class BizierEvaluator2(private val controllPoint: Point) : TypeEvaluator<Point> {
        /**
         * 二阶贝塞尔曲线求值
         */
        override fun evaluate(progress: Float, startValue: Point, endValue: Point): Point {
            val rest = 1 - progress
            val x = (rest * rest * startValue.x) + (2 * progress * rest * controllPoint.x) + (progress * progress * endValue.x)
            val y = (rest * rest * startValue.y) + (2 * progress * rest * controllPoint.y) + (progress * progress * endValue.y)
            return Point(x.toInt(), y.toInt())
        }
    }

}
