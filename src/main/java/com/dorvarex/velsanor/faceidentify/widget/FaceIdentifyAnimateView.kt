/*
 * Shows one child view that takes one of three backgrounds and either sits still or spins.
 * updateView swaps the background and passes the view to updateRotation, which owns the single
 * ObjectAnimator. The attach and detach callbacks stop and resume that animator, and they use
 * currentAction to decide whether a resume is due.
 */
package com.dorvarex.velsanor.faceidentify.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.aivacom.tcduiai.R
import tv.athena.klog.api.KLog

/**
 * 识别的view
 */
class FaceIdentifyAnimateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "FaceIdentifyAnimateView"
    }

    enum class Type {
        DASH, BLUE, ORANGE
    }

    enum class Action {
        STATIC, ANIMATE
    }

    /**
     * The view starts as DASH and STATIC, so a first updateView(DASH, STATIC) returns early and
     * the inflated view keeps its layout's background.
     */
    private var currentType = Type.DASH
    private var currentAction = Action.STATIC

    init {
        LayoutInflater.from(context).inflate(2131427799, this)
    }

    private var animator: ObjectAnimator? = null

    fun updateView(type: Type, action: Action) {
        KLog.i(TAG, "updateView,type:$type,action:$action,currentType:$currentType,currentAction:$currentAction")
        if (type == currentType && action == currentAction) return
        when (type) {
            Type.DASH -> {
                findViewById<View>(R.id.view_animate).setBackgroundResource(2131165476)
            }
            Type.BLUE -> {
                findViewById<View>(R.id.view_animate).setBackgroundResource(2131165916)
            }
            Type.ORANGE -> {
                findViewById<View>(R.id.view_animate).setBackgroundResource(2131165917)
            }
        }

        updateRotation(findViewById(R.id.view_animate), action == Action.ANIMATE)
        this.currentType = type
        this.currentAction = action
    }

    /**
     * Any earlier spin is cancelled first, so only one animator drives the rotation. One 0 to 360
     * turn takes 2000 ms and is linear, so the view turns a steady 180 degrees per second and
     * repeats without end. Otherwise rotation snaps back to 0.
     */
    private fun updateRotation(view: View, animated: Boolean) {
        animator?.cancel()
        if (animated) {
            animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
            animator?.repeatCount = ObjectAnimator.INFINITE
            animator?.repeatMode = ObjectAnimator.RESTART
            animator?.interpolator = LinearInterpolator()
            animator?.setDuration(2000)

            animator?.start()
        } else {
            view.rotation = 0f
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach cancelled the animator, so isStarted is false and a re-attach restarts it. The
        // currentAction check stops an animator left over from an earlier spin from starting again
        // after a STATIC update.
        if (currentAction == Action.ANIMATE && animator?.isStarted == false) animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }



}
