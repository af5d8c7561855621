package com.yy.simpleui.snackbar

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A snackbar at the top of the screen: its content view is laid over the anchor's window content,
 * and it goes away after the duration (ms) or on dismiss.
 */
class TSnackbar private constructor(private val parent: ViewGroup, private val content: View, private val duration: Int) {

    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { dismiss() }

    val isShown: Boolean
        get() = content.parent === parent && content.isShown

    fun show(): TSnackbar {
        (content.parent as? ViewGroup)?.removeView(content)
        parent.addView(
            content,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        handler.removeCallbacks(hideRunnable)
        if (duration > 0) handler.postDelayed(hideRunnable, duration.toLong())
        return this
    }

    fun dismiss() {
        handler.removeCallbacks(hideRunnable)
        if (content.parent === parent) parent.removeView(content)
    }

    companion object {
        /** The snackbar goes into the nearest window content frame above view (or its root). */
        @JvmStatic
        fun make(view: View, content: View, duration: Int): TSnackbar {
            var parent: ViewGroup? = null
            var current: View? = view
            while (current != null) {
                if (current is FrameLayout && current.id == android.R.id.content) {
                    parent = current
                    break
                }
                if (current is ViewGroup) parent = current
                current = current.parent as? View
            }
            return TSnackbar(parent ?: view as ViewGroup, content, duration)
        }
    }
}
