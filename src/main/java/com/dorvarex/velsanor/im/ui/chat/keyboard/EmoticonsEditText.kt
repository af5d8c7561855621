/*
 * Adds a listener hook to the chat text field. It checks key events before the input method sees
 * them and reports back releases to the listener.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The chat input; tells its listener when back is pressed while the keyboard is up.
 */
class EmoticonsEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnBackKeyClickListener {
        fun onBackKeyClick()
    }

    private var onBackKeyClickListener: OnBackKeyClickListener? = null

    fun setOnBackKeyClickListener(listener: OnBackKeyClickListener?) {
        onBackKeyClickListener = listener
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // Only ACTION_UP fires the listener, so one press gives one callback instead of two.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onBackKeyClickListener?.onBackKeyClick()
        }
        // The event is still passed to super and not consumed, so the input method can still close
        // itself on back.
        return super.dispatchKeyEventPreIme(event)
    }
}
