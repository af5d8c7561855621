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
