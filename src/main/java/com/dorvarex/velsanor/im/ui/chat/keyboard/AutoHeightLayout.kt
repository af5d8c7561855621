package com.dorvarex.velsanor.im.ui.chat.keyboard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/**
 * Watches the soft keyboard through the window's visible frame: reports when it pops up (with
 * its height), when its height changes and when it closes.
 */
abstract class AutoHeightLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var softKeyboardHeight = 0
    private var isSoftPop = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        getWindowVisibleDisplayFrame(frame)
        val screenHeight = rootView.height
        val keyboardHeight = screenHeight - frame.bottom
        // Less than a fifth of the screen is taken as system bars, not a keyboard.
        if (screenHeight > 0 && keyboardHeight > screenHeight / 5) {
            if (keyboardHeight != softKeyboardHeight) {
                softKeyboardHeight = keyboardHeight
                onSoftKeyboardHeightChanged(keyboardHeight)
            }
            if (!isSoftPop) onSoftPop(keyboardHeight)
        } else if (isSoftPop) {
            onSoftClose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    abstract fun onSoftKeyboardHeightChanged(height: Int)

    open fun onSoftPop(height: Int) {
        isSoftPop = true
    }

    open fun onSoftClose() {
        isSoftPop = false
    }
}
