/*
 * Runs one translation-X animation on a view from recorded settings: the setters store the
 * duration, the start and end offsets and two listeners, and start() turns them into a fresh
 * ObjectAnimator. Settings changed after start() take effect on the next start().
 */
package com.yy.simpleui.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * A fluent view animation: animate(view).duration(ms).translationX(from, to)
 * .onStart(...).onStop(...).start(); cancel stops it without calling onStop.
 */
class SimpleAnimator private constructor(private val view: View) {

    private var duration = 300L
    private var fromX = 0f
    private var toX = 0f
    private var startListener: AnimatorListener.Start? = null
    private var stopListener: AnimatorListener.Stop? = null
    /**
     * The animator made by the last start(). It is null before the first start and after cancel().
     */
    private var animator: Animator? = null

    fun duration(duration: Long): SimpleAnimator {
        this.duration = duration
        return this
    }

    fun translationX(from: Float, to: Float): SimpleAnimator {
        fromX = from
        toX = to
        return this
    }

    fun onStart(listener: AnimatorListener.Start): SimpleAnimator {
        startListener = listener
        return this
    }

    fun onStop(listener: AnimatorListener.Stop): SimpleAnimator {
        stopListener = listener
        return this
    }

    fun start(): SimpleAnimator {
        // Cancelling the previous run first keeps two animators from moving the same view at once.
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, toX).apply {
            duration = this@SimpleAnimator.duration
            addListener(object : AnimatorListenerAdapter() {
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {
                    startListener?.onStart()
                }

                // The platform calls onAnimationEnd after onAnimationCancel, so this flag is what
                // keeps a cancelled run from calling onStop. Each run has its own flag, so
                // cancelling one run never silences a later one.
                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!canceled) stopListener?.onStop()
                }
            })
            start()
        }
        return this
    }

    fun cancel() {
        animator?.cancel()
        animator = null
    }

    companion object {
        @JvmStatic
        fun animate(view: View): SimpleAnimator = SimpleAnimator(view)
    }
}
