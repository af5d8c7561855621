/*
 * Draws a tappable combo button and drives its press effect and countdown. The constructor
 * inflates the layout and tints twelve gradient circles with colours read from XML attributes. It
 * then builds the animators once. Each tap notifies `listener`, plays a 100 ms pulse and resets
 * and starts the shared `CountDownTask`. Task ticks write the number into `tv_count_down`, and the
 * finish is forwarded to `listener`. `isPlaying` and the visibility of the bubbles and circles are
 * switched only by the listener on `minAnimator`. Detaching stops the task and cancels every
 * animator.
 */
package com.dorvarex.velsanor.revenue.combo.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvarex.velsanor.framework.util.CountDownTask
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.revenue.R
import com.dorvarex.velsanor.revenue.util.DimensUtils
import tv.athena.klog.api.KLog

/**
 * Acts as its own click listener and as the `CountDownTask` callback, so countdown events arrive
 * here and not at the caller.
 */
class ComboView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) ,View.OnClickListener,CountDownTask.Callback{

    companion object {
        private const val TAG = "ComboView"
        /**
         * Passed as the first argument of the `CountDownTask` constructor.
         */
        val COUNT_DOWN_MAX = 30
        /**
         * Milliseconds. Used as the duration of every AnimatorSet and passed as the second
         * `CountDownTask` argument.
         */
        val ANIMATION_DUR = 100L
    }

    /**
     * Created on first use. `onDetachedFromWindow` touches it, so a view that is never tapped
     * still builds the task when it is detached.
     */
    private val mCountDownTask : CountDownTask by lazy {
        CountDownTask(COUNT_DOWN_MAX, ANIMATION_DUR).setCallback(this)
    }

    var maxAnimator1: AnimatorSet? = null
    var maxAnimator2: AnimatorSet? = null
    var minAnimator: AnimatorSet? = null
    /**
     * Guard read by `playAnimation`. It is set true on `minAnimator` start and false on its end,
     * so taps during a running pulse do not restart the animators.
     */
    var isPlaying = false
    var listener: OnclickListener? = null

    /**
     * Filled by `generatePaopaoAniator`, which appends eight sets on each call without clearing
     * the list.
     */
    var paopaoAnimators: MutableList<AnimatorSet> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_combo1, this)
        // The defaults below apply when the attribute is absent. The TypedArray is recycled as
        // soon as the three values are read.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ComboView, defStyleAttr, 0)

        val text = typedArray.getString(R.styleable.ComboView_comboText)
        val startColor = typedArray.getColor(R.styleable.ComboView_comboStartColor, Color.parseColor("#FF7333"))
        val endColor = typedArray.getColor(R.styleable.ComboView_comboEndColor, Color.parseColor("#FF5746"))
        typedArray.recycle()

        // The eight bubbles, the three circles and the border, all tinted with the same start and
        // end colours.
        val gradientViews = mutableListOf<GradientCircleView>()
        gradientViews.add(findViewById(R.id.paopao1))
        gradientViews.add(findViewById(R.id.paopao2))
        gradientViews.add(findViewById(R.id.paopao3))
        gradientViews.add(findViewById(R.id.paopao4))
        gradientViews.add(findViewById(R.id.paopao5))
        gradientViews.add(findViewById(R.id.paopao6))
        gradientViews.add(findViewById(R.id.paopao7))
        gradientViews.add(findViewById(R.id.paopao8))
        gradientViews.add(findViewById(R.id.gcv_1))
        gradientViews.add(findViewById(R.id.gcv_2))
        gradientViews.add(findViewById(R.id.gcv_3))
        gradientViews.add(findViewById(R.id.gcv_bord))

        for (gradientView in gradientViews) {
            gradientView.setStartColor(startColor)
            gradientView.setEndColor(endColor)
        }

        findViewById<TextView>(R.id.tv_count_down).typeface = FontCache.getTypeface("DINCond-Black.otf")
        findViewById<TextView>(R.id.tv_combo).typeface = FontCache.getTypeface("DINCond-Black.otf")
        // `text` is null when `comboText` is not set, which leaves the label empty.
        findViewById<TextView>(R.id.tv_combo).text = text

        // Bubbles stay hidden until a pulse starts. `gcv_1`, `gcv_2` and `gcv_bord` are not hidden
        // here, so they show until the first pulse ends.
        findViewById<GradientCircleView>(R.id.paopao1).visibility = View.GONE
        findViewById<GradientCircleView>(R.id.paopao2).visibility = View.GONE
        findViewById<GradientCircleView>(R.id.paopao3).visibility = View.GONE
        findViewById<GradientCircleView>(R.id.paopao4).visibility = View.GONE
        findViewById<GradientCircleView>(R.id.paopao5).visibility = View.GONE
        findViewById<GradientCircleView>(R.id.paopao6).visibility = View.GONE
        findViewById<GradientCircleView>(R.id.paopao7).visibility = View.GONE
        findViewById<GradientCircleView>(R.id.paopao8).visibility = View.GONE



        // Lets the scaled circles and the outward-moving bubbles draw past this view's bounds.
        clipChildren = false
        // Must run after inflation because every animator targets views found in the inflated
        // layout.
        initAnimation()
        setOnClickListener(this)
    }

    /**
     * Order per tap: the listener is notified first, then the pulse plays unless one is running,
     * then the countdown restarts from its full count.
     */
    override fun onClick(v: View?) {
        listener?.onClick()
        playAnimation()
        mCountDownTask?.resetCount()?.start()
    }

    /**
     * Restarts the full countdown without animation and without notifying `listener`.
     */
    fun startCount() {
        KLog.i(TAG, "this:$this,visible:${this.visibility},startCount")
        mCountDownTask?.resetCount()?.start()
    }

    /**
     * Starts the task from `leftSec` through `setRemaining`, with no reset to the full count.
     */
    fun startCount(leftSec : Int) {
        mCountDownTask?.setRemaining(leftSec)?.start()
    }

    /**
     * Each set is built only while its field is null. The end listener is removed and re-added, so
     * `minAnimator` carries exactly one listener.
     */
    private fun initAnimation() {
        if (maxAnimator1 == null) {
            maxAnimator1 = AnimatorSet()
            // Three values are spread evenly over 100 ms, so `gcv_1` reaches 1.3 at 50 ms and is
            // back at 1 by 100 ms.
            val scaleX1 = ObjectAnimator.ofFloat(findViewById(R.id.gcv_1), "scaleX", 1f, 1.3f, 1f)
            val scaleY1 = ObjectAnimator.ofFloat(findViewById(R.id.gcv_1), "scaleY", 1f, 1.3f, 1f)
            maxAnimator1?.duration = ANIMATION_DUR
            maxAnimator1?.play(scaleX1)?.with(scaleY1)
        }
        if (maxAnimator2 == null) {
            maxAnimator2 = AnimatorSet()
            val scaleX2 = ObjectAnimator.ofFloat(findViewById(R.id.gcv_2), "scaleX", 1f, 1.2f, 1f)
            val scaleY2 = ObjectAnimator.ofFloat(findViewById(R.id.gcv_2), "scaleY", 1f, 1.2f, 1f)
            maxAnimator2?.duration = ANIMATION_DUR
            maxAnimator2?.play(scaleX2)?.with(scaleY2)
        }
        if (minAnimator == null) {
            minAnimator = AnimatorSet()
            // Targets this whole view, shrinking it to 0.9 and back as a press effect.
            val scaleX2 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f, 1f)
            val scaleY2 = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f, 1f)
            minAnimator?.duration = ANIMATION_DUR
            minAnimator?.play(scaleX2)?.with(scaleY2)
        }
        generatePaopaoAniator()
        minAnimator?.removeAllListeners()
        minAnimator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Hides everything shown at start. `Animator.cancel` also ends the animation, so a
            // cancel from `onDetachedFromWindow` runs this path too and clears `isPlaying`.
            override fun onAnimationEnd(animation: Animator?) {
                isPlaying = false
                findViewById<GradientCircleView>(R.id.gcv_1)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.gcv_2)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao1)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao2)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao3)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao4)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao5)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao6)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao7)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.paopao8)?.visibility = View.GONE
                findViewById<GradientCircleView>(R.id.gcv_bord)?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                isPlaying = true
                findViewById<GradientCircleView>(R.id.gcv_1)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.gcv_2)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao1)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao2)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao3)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao4)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao5)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao6)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao7)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.paopao8)?.visibility = View.VISIBLE
                findViewById<GradientCircleView>(R.id.gcv_bord)?.visibility = View.VISIBLE
            }

        })
    }

    /**
     * Offsets are 8 dp per axis, with negative Y upward. Bubbles 1 and 2 drift up-left, 3 and 4
     * up-right, 5 and 6 down-right, and 7 and 8 down-left.
     */
    fun generatePaopaoAniator() {
        findViewById<GradientCircleView>(R.id.paopao1)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, - DimensUtils.dp2px(8f).toFloat(), - DimensUtils.dp2px(8f).toFloat())) }
        findViewById<GradientCircleView>(R.id.paopao2)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, - DimensUtils.dp2px(8f).toFloat(), - DimensUtils.dp2px(8f).toFloat())) }
        findViewById<GradientCircleView>(R.id.paopao3)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, DimensUtils.dp2px(8f).toFloat(), - DimensUtils.dp2px(8f).toFloat())) }
        findViewById<GradientCircleView>(R.id.paopao4)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, DimensUtils.dp2px(8f).toFloat(), - DimensUtils.dp2px(8f).toFloat())) }
        findViewById<GradientCircleView>(R.id.paopao5)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, DimensUtils.dp2px(8f).toFloat(), DimensUtils.dp2px(8f).toFloat())) }
        findViewById<GradientCircleView>(R.id.paopao6)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, DimensUtils.dp2px(8f).toFloat(), DimensUtils.dp2px(8f).toFloat())) }
        findViewById<GradientCircleView>(R.id.paopao7)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, - DimensUtils.dp2px(8f).toFloat(), DimensUtils.dp2px(8f).toFloat())) }
        findViewById<GradientCircleView>(R.id.paopao8)?.let { paopaoAnimators.add(getTransationAnimatonSet(it, - DimensUtils.dp2px(8f).toFloat(), DimensUtils.dp2px(8f).toFloat())) }
    }

    /**
     * Each property starts from an explicit value (0 for translation, 1 for alpha). Replaying
     * therefore snaps a bubble back to its start even though it is left moved and transparent at
     * the end.
     */
    fun getTransationAnimatonSet(view : View, x : Float, y :Float) : AnimatorSet {
        val set = AnimatorSet()
        val translationx = ObjectAnimator.ofFloat(view, "translationX", 0f, x)
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, y)
        // Five keyframes sit at 0, 25, 50, 75 and 100 ms. The bubble stays opaque for 75 ms and
        // fades out only in the last 25 ms.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 1f, 1f, 0.0f)
        set.play(translationx).with(translationY).with(alpha)
        set.duration = ANIMATION_DUR
        return set
    }

    /**
     * Shows the value the task reports, as plain digits.
     */
    override fun countDown(sec: Int, tag: String) {
        KLog.i(TAG, "this:$this,visible:${this.visibility},countDown,sec:${sec}")
        findViewById<TextView>(R.id.tv_count_down)?.text = sec.toString()
    }

    override fun countDownStart(tag: String) {
    }

    /**
     * This is the only way the finish reaches the owner. It is skipped once the callback is
     * cleared on detach.
     */
    override fun countDownFinish(tag: String) {
        KLog.i(TAG, "this:$this,visible:${this.visibility},countDownFinish")
        listener?.onCountDownFinished()
    }



    /**
     * All sets share the 100 ms duration and start together. Only `minAnimator` updates
     * `isPlaying`, so the guard tracks the whole group.
     */
    private fun playAnimation() {
        if (!isPlaying) {
            maxAnimator1?.start()
            maxAnimator2?.start()
            minAnimator?.start()
            for (paopaoAnimator in paopaoAnimators) {
                paopaoAnimator.start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the callback before stopping, so no tick or finish reaches a detached view.
        mCountDownTask.setCallback(null).stop()
        maxAnimator1?.cancel()
        maxAnimator2?.cancel()
        minAnimator?.cancel()
        for (paopaoAnimator in paopaoAnimators) {
            paopaoAnimator.cancel()
        }
    }

    /**
     * `onClick` fires on every tap, including taps ignored by the pulse guard.
     * `onCountDownFinished` fires when the task finishes.
     */
    interface OnclickListener {
        fun onClick()
        fun onCountDownFinished()
    }
}
