/*
 * Extensions for throttled clicks and a one-shot layout callback; setClick, setOnClick and
 * SingleClickUtils all end in onClick, which a null view skips.
 */
package com.dorvarex.velsanor.framework.widget

import android.view.View

/**
 * Click handler that ignores repeated clicks within ThrottledClickListener's window.
 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(object : ThrottledClickListener() {
        override fun onValidClick(v: View) {
            action(v)
        }

        // Rapid clicks are dropped silently.
        override fun onRapidClick() {
        }
    })
}

fun View.setClick(action: (View) -> Unit) = onClick(action)

fun View.setOnClick(action: (View) -> Unit) = onClick(action)

/**
 * Runs the action once, after the view's next layout pass.
 */
fun View.runOnLayout(action: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removed before action runs, so it fires once even if action causes another layout.
            v.removeOnLayoutChangeListener(this)
            action()
        }
    })
    // Requests a pass, so the callback runs even if nothing else would lay the view out again.
    requestLayout()
}

object SingleClickUtils {
    @JvmStatic
    fun setOnSingleClickListener(view: View?, action: (View) -> Unit) {
        view?.onClick(action)
    }
}
