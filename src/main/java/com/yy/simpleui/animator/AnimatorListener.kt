package com.yy.simpleui.animator

/**
 * Listeners of a SimpleAnimator's start and stop.
 */
interface AnimatorListener {
    interface Start {
        fun onStart()
    }

    interface Stop {
        fun onStop()
    }
}
