package com.dorvarex.velsanor.home.videomatch

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * The video-match page's row of rolling avatars: scrollToAvatar slides the row until that avatar
 * sits in the middle, then calls onArrived.
 */
class MatchingAvatarLayoutManager(private val context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    fun scrollToAvatar(position: Int, onArrived: (() -> Unit)?) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            override fun onStop() {
                super.onStop()
                onArrived?.invoke()
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
