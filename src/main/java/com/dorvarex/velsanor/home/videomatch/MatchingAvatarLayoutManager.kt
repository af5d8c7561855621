package com.dorvarex.velsanor.home.videomatch

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Lays the matching avatars in one row and brings the avatar being "tried" to the middle.
 */
class MatchingAvatarLayoutManager(private val context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Scrolls smoothly until the avatar at [position] (wrapped to the item count, so the end of a
     * loop shows the first avatar again) is centred; [onArrived] runs when it is.
     */
    fun scrollToAvatar(position: Int, onArrived: (() -> Unit)?) {
        if (itemCount == 0) return
        val target = position % itemCount
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return SPEED_MS_PER_INCH / displayMetrics.densityDpi
            }

            override fun onStop() {
                super.onStop()
                onArrived?.invoke()
            }
        }
        scroller.targetPosition = target
        startSmoothScroll(scroller)
    }

    companion object {
        private const val SPEED_MS_PER_INCH = 100f
    }
}
