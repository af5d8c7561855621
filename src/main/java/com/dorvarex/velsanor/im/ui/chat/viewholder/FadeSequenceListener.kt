/*
 * Chains a fade-in after the fade-out started by AbsMsgHolder.animateFadeOut. When the first set
 * ends, it runs onFirstEnd and rebuilds the shared animator list as 0-to-1 alpha animators for the
 * same views. It then plays them together over 500 ms and runs onSecondEnd when they finish.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 *
 *
 * @property onFirstEnd Runnable?
 * @property animators ArrayList<Animator>
 * @property views Array<out View>
 * @property onSecondEnd Runnable?
 * @property onStart Runnable?
 */
class FadeSequenceListener(private val onFirstEnd: Runnable?,
                           private val animators:ArrayList<Animator>,
                           private val views: Array<out View>,
                           private val onSecondEnd:Runnable?,
                           private val onStart: Runnable?) : Animator.AnimatorListener {
    /**
     * Android also calls onAnimationEnd after a cancel, so the fade-in and both callbacks run then
     * too.
     */
    override fun onAnimationEnd(animation: Animator) {
        onFirstEnd?.run()
        val animatorSet2 = AnimatorSet()
        // Cleared first so the old fade-out animators are not played again alongside the new ones.
        animators.clear()
        views.forEach {
            animators.add(ObjectAnimator.ofFloat(it, "alpha", 0f, 1f))
        }
        animatorSet2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onSecondEnd?.run()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animatorSet2.duration = 500
        animatorSet2.playTogether(animators)
        animatorSet2.start()
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        onStart?.run()
    }
}
