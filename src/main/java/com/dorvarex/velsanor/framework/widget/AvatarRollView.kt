/*
 * Shows a row of small circular avatars loaded from string sources, either laid out all at once or
 * cycling them right to left in an endless animation. A pool of four image views is reused for the
 * rolling modes, and each view carries a slot number under viewTag. applyRollProgress turns slot
 * number and animator progress into a left margin and alpha. rollAvatars shifts every slot down by
 * one at the end of each cycle, recycling the leftmost view to the right with the next source.
 * upDataAvatars picks the mode and rebuilds the views, and the animation runs only while isCanRoll
 * and isOnResume are both set.
 */
package com.dorvarex.velsanor.framework.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideLoader
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import tv.athena.klog.api.KLog

class AvatarRollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs), LifecycleObserver {
    /**
     * Pool of four views reused by the rolling modes; a view's position in this list is fixed,
     * while the slot it occupies is stored as its tag and changes every cycle.
     */
    private val views: ArrayList<ImageView> = ArrayList()
    private var rollUsers = arrayOf<String>()
    /**
     * Cursor into rollUsers for getNextAvatar; it wraps to 0, so sources repeat in a cycle.
     */
    private var nextIndex = 0
    private var anim: ValueAnimator? = null
    /**
     * True after a non-wrap update with at least one source; false after a wrap update or an empty
     * one.
     */
    private var isCanRoll = false
    /**
     * Gate for startRollAnimation: set by onResume and by each non-wrap data update, cleared by
     * onPause.
     */
    private var isOnResume = false
    private var mode = MODE_TWO_AVATAR
    /**
     * Set by rollAvatars so the next applyRollProgress call can drop a stale near-end frame;
     * shouldSkipFrame consumes it.
     */
    private var filter1Toggle = false
    /**
     * Read by onMeasure to choose between a size-based and a fixed width.
     */
    var wrapWidth = false

    companion object{
        const val TAG = "AvatarRollView"
        /**
         * Tag key under which each pooled view stores its slot number (1 is leftmost); wrap mode
         * stores the 0-based index instead.
         */
        private val viewTag = R.id.im_tag_key

        const val MODE_TWO_AVATAR = 1 //2个头像滚动
        const val MODE_MORE_AVATAR = 2 //2个以上头像滚动
        const val MODE_ONE_AVATAR = 3 //1个头像
    }

    init {
        // Four views cover the largest case, MODE_MORE_AVATAR, which uses slots 1 to 4.
        for (i in 0..3) {
            val lp = LayoutParams(DensityUtils.dp2px(22), DensityUtils.dp2px(22))
            val imageView = CircleImageView(context)
            imageView.layoutParams = lp
            views.add(imageView)
        }
        mode = MODE_TWO_AVATAR //默认设置为2个头像滚动
    }

    fun upDataAvatars(users: Array<String>) {
        upDataAvatars(users, false)
    }

    /**
     * 设置滚动头像数据
     *
     * @param users 需要处理的数据
     */
    fun upDataAvatars(users: Array<String>, wrapWidth: Boolean) {
        if (context == null) {
            return
        }
        this.wrapWidth = wrapWidth
        this.rollUsers = users
        // Static layout: new views, not the pool, are placed 22dp apart so they sit side by side
        // without overlap, e.g. the third source starts at 44dp. Animation is stopped and
        // disabled.
        if (wrapWidth) {
            isCanRoll = false
            stopRollAnimation()
            removeAllViews()
            for (index in users.indices) {
                val lp = LayoutParams(DensityUtils.dp2px(22), DensityUtils.dp2px(22))
                val imageView = CircleImageView(context)
                lp.marginStart = DensityUtils.dp2px(22) * index
                imageView.layoutParams = lp
                imageView.setTag(viewTag, index)
                loadAvatar(context, users[index], imageView)
                addView(imageView)
            }
        } else {
            KLog.i(TAG, "更新滚动头像数据 size：" + users.size)
            stopRollAnimation()
            // Mode follows the count. Three or more sources use four slots; two use three slots,
            // so one source is shown twice through getNextAvatar wrapping. One source is static,
            // and zero leaves the view empty.
            if (rollUsers.size > 2) {
                isCanRoll = true
                mode = MODE_MORE_AVATAR
            } else if (rollUsers.size == 2) {
                isCanRoll = true
                mode = MODE_TWO_AVATAR
            } else if (rollUsers.size == 1) {
                isCanRoll = true
                mode = MODE_ONE_AVATAR
            } else {
                isCanRoll = false
            }
            rebuildAvatarViews()
            // Forces the resumed flag so fresh data starts rolling right away, even if onPause ran
            // earlier.
            isOnResume = true
            startRollAnimation()
        }
    }
    /**
     * 获取处理后头像数量
     */
    fun itemsSize(): Int{
        return rollUsers.size
    }

    /**
     * 根据模式重新添加头像视图
     */
    private fun rebuildAvatarViews() {
        removeAllViews()
        if (!isCanRoll) {
            return
        }
        // Restarting the cursor makes the first source always go into the highest slot.
        nextIndex = 0
        // Views are added from the highest slot down, so slot 1, added last, is drawn on top. With
        // two sources A and B, slot 3 gets A, slot 2 gets B and slot 1 gets A again after the
        // cursor wraps.
        if (mode == MODE_TWO_AVATAR) {
            views.getOrNull(2)?.let {imageView ->
                imageView.setTag(viewTag, 3)
                loadAvatar(context, getNextAvatar(), imageView)
                addView(imageView)
            }
            views.getOrNull(1)?.let {imageView ->
                imageView.setTag(viewTag, 2)
                loadAvatar(context, getNextAvatar(), imageView)
                addView(imageView)
            }
            views.getOrNull(0)?.let {imageView ->
                imageView.setTag(viewTag, 1)
                // Fresh 22dp params replace any WRAP_CONTENT params left on view 0 by
                // MODE_ONE_AVATAR, so later margin changes act on a 22dp view.
                imageView.layoutParams = LayoutParams(DensityUtils.dp2px(22), DensityUtils.dp2px(22))
                val lp = imageView.layoutParams as LayoutParams?
                lp?.gravity = Gravity.LEFT
                loadAvatar(context, getNextAvatar(), imageView)
                addView(imageView)
            }
        } else if (mode == MODE_MORE_AVATAR) {
            views.getOrNull(3)?.let {imageView ->
                imageView.setTag(viewTag, 4)
                loadAvatar(context, getNextAvatar(), imageView)
                addView(imageView)
            }
            views.getOrNull(2)?.let {imageView ->
                imageView.setTag(viewTag, 3)
                loadAvatar(context, getNextAvatar(), imageView)
                addView(imageView)
            }
            views.getOrNull(1)?.let {imageView ->
                imageView.setTag(viewTag, 2)
                loadAvatar(context, getNextAvatar(), imageView)
                addView(imageView)
            }
            views.getOrNull(0)?.let {imageView ->
                imageView.setTag(viewTag, 1)
                imageView.layoutParams = LayoutParams(DensityUtils.dp2px(22), DensityUtils.dp2px(22))
                val lp = imageView.layoutParams as LayoutParams?
                lp?.gravity = Gravity.LEFT
                loadAvatar(context, getNextAvatar(), imageView)
                addView(imageView)
            }
        } else if (mode == MODE_ONE_AVATAR) {
            views.getOrNull(0)?.let {imageView ->
                imageView.setTag(viewTag, 1)
                loadAvatar(context, getNextAvatar(), imageView)
                // The single avatar is right-aligned at its own size, with alpha reset because an
                // earlier roll may have faded it; no margins are animated.
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.RIGHT
                imageView.alpha = 1f
                addView(imageView, lp)
            }
        }
        if (mode != MODE_ONE_AVATAR) {
            // Puts every slot at its starting position before the first animator frame.
            applyRollProgress(0f)
        }
    }

    /**
     * Skips loading when no context is given.
     */
    private fun loadAvatar(context: Context?, s: String, it: ImageView) {
        context?.let { context ->
            GlideLoader.with(context)
                    .load(s)
                    .into(it)
        }

    }

    /**
     * 开始滚动动画
     */
    private fun startRollAnimation() {
        // Needs sources and a resumed state; one-avatar mode stays static.
        if (!isCanRoll || !isOnResume || mode == MODE_ONE_AVATAR) {
            return
        }
        // Cancelling first keeps two animators from driving the same views.
        anim?.cancel()
        anim = ValueAnimator.ofFloat(0f, 1f)
        anim?.duration = 1000
        anim?.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            applyRollProgress(progress)
        }
        // Each 1000ms cycle moves every slot one step left; onAnimationRepeat then relabels the
        // slots so the next cycle continues from where this one ended.
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {
                rollAvatars()
            }
        })
        anim?.start()
    }
    /**
     * 关闭滚动动画
     */
    private fun stopRollAnimation() {
        // Cancel does not fire onAnimationRepeat, so stopping never triggers a roll.
        anim?.cancel()
        anim = null
    }

    private fun applyRollProgress(progress: Float) {
        // Progress outside 0..1 is ignored.
        if (progress > 1 || progress < 0) {
            return
        }
        if (shouldSkipFrame(progress)) {
            return
        }
        // Two-source mode shows slots 1 and 2 at 40dp and 58dp, filling up to the 80dp width,
        // while slot 3 enters from 80dp. At progress 0.5, slot 1 sits at 31dp with alpha 0.5, slot
        // 2 at 49dp, and slot 3 at 69dp with alpha 0.5.
        if (mode == MODE_TWO_AVATAR) {
            for (i in 0..2) {
                views.getOrNull(i)?.let {imageView ->
                    when (imageView.getTag(viewTag)) {
                        1 -> {
                            setViewLeftMargin(imageView, 40 - 18 * progress)
                            imageView.alpha = 1 - progress
                        }
                        2 -> {
                            setViewLeftMargin(imageView, 58 - 18 * progress)
                            imageView.alpha = 1f
                        }
                        3 -> {
                            setViewLeftMargin(imageView, 80 - 22 * progress)
                            imageView.alpha = progress
                        }
                    }
                }

            }
        } else if (mode == MODE_MORE_AVATAR) {
            for (i in 0..3) {
                views.getOrNull(i)?.let { imageView ->
                    when(imageView.getTag(viewTag)) {
                        1 -> {
                            setViewLeftMargin(imageView, 22 - 18 * progress)
                            imageView.alpha = 1 - progress
                        }
                        2 -> {
                            setViewLeftMargin(imageView, 40 - 18 * progress)
                            imageView.alpha = 1f
                        }
                        3 -> {
                            setViewLeftMargin(imageView, 58 - 18 * progress)
                            imageView.alpha = 1f
                        }
                        4 -> {
                            setViewLeftMargin(imageView, 80 - 22 * progress)
                            imageView.alpha = progress
                        }
                    }
                }

            }
        }
    }

    /**
     * 头像切换后的第一帧若进度仍接近结束则跳过
     */
    private fun shouldSkipFrame(progress: Float): Boolean {
        // After a relabel, the first frame of the new cycle can still carry a value near 1.
        // Applied to the new slots, it would flash each view at its next slot's end position, e.g.
        // the new slot 1 at 0.95 in two-source mode would jump to 22.9dp. Only the first frame
        // after a roll is checked, and the flag is cleared either way.
        if (filter1Toggle) {
            filter1Toggle = false
            return progress > 0.9
        }
        return false
    }

    private fun setViewLeftMargin(view: View, leftMargin: Float) {
        val layoutParams = view.layoutParams as LayoutParams
        // The margin is given in dp and converted through DensityUtils.dp2px; requestLayout
        // applies the new position.
        layoutParams.leftMargin = DensityUtils.dp2px(leftMargin)
        view.requestLayout()
    }

    /**
     * 切换头像，内存中完成
     */
    private fun rollAvatars() {
        if (context == null) return
        // No roll while the hosting Activity is finishing or destroyed; tags then stay unchanged
        // and the next cycle replays the same positions.
        if ((context as? Activity)?.isDestroyed == true || (context as? Activity)?.isFinishing == true) {
            return
        }
        filter1Toggle = true
        // Slot 1 has reached the left edge and faded out. It is moved to child index 0, under the
        // others, gets the next source and becomes the last slot; every other slot shifts down by
        // one, matching where the previous cycle left it.
        if (mode == MODE_TWO_AVATAR) {
            for (i in 0..2) {
                views.getOrNull(i)?.let { imageView ->
                    when (imageView.getTag(viewTag)) {
                        1 -> {
                            removeView(imageView)
                            addView(imageView, 0)
                            loadAvatar(context, getNextAvatar(), imageView)
                            imageView.setTag(viewTag, 3)
                        }
                        2 -> {
                            imageView.setTag(viewTag, 1)
                        }
                        3 -> {
                            imageView.setTag(viewTag, 2)
                        }
                    }
                }
            }
        } else if (mode == MODE_MORE_AVATAR) {
            for (i in 0..3) {
                views.getOrNull(i)?.let {imageView ->
                    when (imageView.getTag(viewTag)) {
                        1 -> {
                            removeView(imageView)
                            addView(imageView, 0)
                            loadAvatar(context, getNextAvatar(), imageView)
                            imageView.setTag(viewTag, 4)
                        }
                        2 -> {
                            imageView.setTag(viewTag, 1)
                        }
                        3 -> {
                            imageView.setTag(viewTag, 2)
                        }
                        4 -> {
                            imageView.setTag(viewTag, 3)
                        }
                    }
                }

            }
        }
    }

    private fun getNextAvatar(): String {
        val size = rollUsers.size
        if (size == 0) {
            return ""
        }
        // Wrapping before the read keeps the index in range, e.g. with three sources the fourth
        // call returns the first again.
        if (nextIndex >= size) {
            nextIndex = 0
        }
        val uid = rollUsers[nextIndex]
        nextIndex ++
        return uid
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Overrides the parent's result. Wrap mode is 22dp wide per source, e.g. 66dp for three,
        // and otherwise the width is fixed at 80dp; height is always 22dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (wrapWidth) {
            setMeasuredDimension(DensityUtils.dp2px(rollUsers.size * 22), DensityUtils.dp2px(22))
        } else {
            setMeasuredDimension(DensityUtils.dp2px(80), DensityUtils.dp2px(22))
        }
    }

    fun onResume() {
        // The flag guard keeps repeated calls from restarting or double-stopping the animator.
        if (!isOnResume) {
            isOnResume = true
            startRollAnimation()
        }
    }

    fun onPause() {
        if (isOnResume) {
            isOnResume = false
            stopRollAnimation()
        }
    }

    /**
     * Registers as an observer when the host is a FragmentActivity and tries to start the roll,
     * which still needs the flags set by upDataAvatars or onResume.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? FragmentActivity)?.lifecycle?.addObserver(this)
        startRollAnimation()
    }

    /**
     * Undoes the attach: the observer is removed and the animator cancelled, so a detached view
     * stops moving its avatars.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? FragmentActivity)?.lifecycle?.removeObserver(this)
        stopRollAnimation()
    }
}
