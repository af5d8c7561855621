package com.dorvarex.velsanor

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.time.Duration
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

/** A finger's tap at the middle of [view], where it shows on the screen. */
fun tap(view: View) {
    touch(view, MotionEvent.ACTION_DOWN)
    touch(view, MotionEvent.ACTION_UP)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger put down at the middle of [view] (held past the tap timeout in a list) and taken off
 * (cancelled): true when it pressed [view], so [view] is not 0 wide or high, no other view takes
 * the touch, and its middle is on the screen.
 */
fun takesTouch(view: View): Boolean {
    val (x, y) = touch(view, MotionEvent.ACTION_DOWN)
    // In a list (a scrolling container) a view shows itself pressed once the tap timeout has passed.
    val pressed = view.isPressed || run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong())); view.isPressed }
    touch(view, MotionEvent.ACTION_CANCEL)
    val screen = view.resources.displayMetrics
    return pressed && x >= 0 && y >= 0 && x < screen.widthPixels && y < screen.heightPixels
}

private fun touch(view: View, action: Int): Pair<Float, Float> {
    val at = IntArray(2).also(view::getLocationOnScreen)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val window = IntArray(2).also(view.rootView::getLocationOnScreen)
    val time = SystemClock.uptimeMillis()
    MotionEvent.obtain(time, time, action, x - window[0], y - window[1], 0).run { view.rootView.dispatchTouchEvent(this); recycle() }
    return x to y
}

/** The pairs of [views] that overlap where they show on the screen, each with the two places. */
fun overlaps(views: List<View>): List<String> {
    val places = views.map { v -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
    return places.indices.flatMap { i -> (i + 1 until places.size).filter { Rect.intersects(places[i], places[it]) }.map { "${views[i]} ${places[i]} ~ ${views[it]} ${places[it]}" } }
}
