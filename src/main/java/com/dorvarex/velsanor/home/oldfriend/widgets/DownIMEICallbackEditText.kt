/*
 * EditText that tells a listener when the Back key is released while the input method is active,
 * because onKeyPreIme sees the key before the IME does.
 */
package com.dorvarex.velsanor.home.oldfriend.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent

/**
 * on down IME callback for [android.widget.EditText]
 * @see androidx.appcompat.widget.AppCompatEditText
 */
class DownIMEICallbackEditText(context: Context, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatEditText(context, attrs) {
    companion object {
        interface DownIMEICallback {
            fun onDownIMEIClick()
        }
    }

    val TAG = "DownIMEICallbackEditText"
    var downIMEICallback: DownIMEICallback? = null
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Matching only ACTION_UP gives one notification per press. The super call still runs, so
        // the default Back handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            Log.i(TAG, "onKeyPreIme key code back.")
            downIMEICallback?.onDownIMEIClick()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listener on detach stops this view from holding on to it afterwards.
        downIMEICallback = null
    }
}
