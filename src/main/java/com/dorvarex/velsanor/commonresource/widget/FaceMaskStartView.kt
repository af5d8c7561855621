/*
 * Plays a banner that slides in from the left to the horizontal centre over 1.5 s, stays there for
 * 2 s, then slides off to the right over 1 s and hides itself. Both animators are built once in
 * init and share this view as their listener. The start callback makes the view visible, and the
 * end callback chains the second animator and then hides the view. Callers only need to call
 * startAni.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import tv.athena.klog.api.KLog

class FaceMaskStartView @JvmOverloads constructor(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs), Animator.AnimatorListener {

    companion object {
        private const val TAG = "FaceMaskStartView"
    }

    val mRootView: ViewGroup = LayoutInflater.from(context).inflate(R.layout.layout_face_mask_start, this) as ViewGroup
    var animationLeftToMid: ObjectAnimator
    var animationMidToRight: ObjectAnimator

    init {
        val screenWidth = ScreenUtil2.getMinSide()
        // Half of 190 dp, taken as half the banner's width; for example, it is 285 px at density
        // 3.
        val containerWidth = ScreenUtil2.dpToPx(190) * 0.5f
        // Centres the banner: with a 1080 px short side and containerWidth 285, the target is 540
        // - 285 = 255 px.
        val targetMid = screenWidth / 2f - containerWidth

        KLog.i(TAG, "targetMid = $targetMid, width = $containerWidth")

        // The banner enters from -containerWidth. It uses the screen's short side, so the targets
        // do not change with orientation.
        animationLeftToMid = ObjectAnimator.ofFloat(this, "translationX", -containerWidth, targetMid).apply {
            duration = 1500
            addListener(this@FaceMaskStartView)
        }

        animationMidToRight = ObjectAnimator.ofFloat(this, "translationX", targetMid, screenWidth * 1f).apply {
            duration = 1000
            addListener(this@FaceMaskStartView)
        }
    }

    fun startAni() {
        // Queues the start on this view's message queue, so it begins after the caller's current
        // work instead of inside it.
        post {
            animationLeftToMid.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        // The two animators share one listener, so the finished animator is told apart by
        // comparing it with each field.
        if (animationLeftToMid == animation) {
            postDelayed({
                animationMidToRight.start()
            }, 2000)
        } else if (animationMidToRight == animation) {
            visibility = View.INVISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {
        // Visibility is set only when the entry animation starts; the exit animation's start
        // leaves it unchanged.
        if (animation == animationLeftToMid) {
            visibility = View.VISIBLE
        }
    }

}
