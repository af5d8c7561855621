package com.dorvarex.velsanor

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * A finger drags up across [view], from near its bottom to near its top, and rests before it lifts
 * (no fling): a list under it scrolls on, and at the list's end the drag pulls it up.
 */
fun dragUp(view: View) {
    val x = view.width / 2f
    val from = view.height - 1f
    val start = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float, at: Long) =
        MotionEvent.obtain(start, start + at, action, x, y, 0).run { view.dispatchTouchEvent(this); recycle() }
    send(MotionEvent.ACTION_DOWN, from, 0)
    for (i in 1..10) send(MotionEvent.ACTION_MOVE, from - i * (from - 1) / 10, i * 20L)
    send(MotionEvent.ACTION_MOVE, 1f, 1000)
    send(MotionEvent.ACTION_UP, 1f, 1000)
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger's tap at the middle of [view], where it shows in its window: whatever is on top there takes it. */
fun tap(view: View) {
    val at = IntArray(2).also(view::getLocationInWindow)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}
