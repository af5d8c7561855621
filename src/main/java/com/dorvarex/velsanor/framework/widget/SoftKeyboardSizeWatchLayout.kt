/*
 * Runs on every global layout, compares the root view's height with the bottom of the activity's
 * visible frame and tells listeners when the keyboard state flips.
 */
package com.dorvarex.velsanor.framework.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Watches the visible window height and tells its listeners when the soft keyboard opens (with
 * its height) or closes.
 */
open class SoftKeyboardSizeWatchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnResizeListener {
        fun onSoftPop(height: Int)
        fun onSoftClose()
    }

    private val listeners = ArrayList<OnResizeListener>()
    /**
     * Keeps each open or close reported once per transition, not once per layout.
     */
    private var keyboardShown = false

    init {
        viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            (context as? Activity)?.window?.decorView?.getWindowVisibleDisplayFrame(rect) ?: return@addOnGlobalLayoutListener
            val screenHeight = rootView.height
            val keyboardHeight = screenHeight - rect.bottom
            // Example: root 2000 px and visible bottom 1300 give 700, above 500, so shown.
            if (keyboardHeight > screenHeight / 4) {
                if (!keyboardShown) {
                    keyboardShown = true
                    listeners.forEach { it.onSoftPop(keyboardHeight) }
                }
            } else if (keyboardShown) {
                keyboardShown = false
                listeners.forEach { it.onSoftClose() }
            }
        }
    }

    fun addOnResizeListener(listener: OnResizeListener) {
        // A listener added twice is called once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnResizeListener(listener: OnResizeListener) {
        listeners.remove(listener)
    }
}
