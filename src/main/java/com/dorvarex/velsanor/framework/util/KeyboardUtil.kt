package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    private const val PREF_NAME = "keyboard_util"
    private const val KEY_HEIGHT = "keyboard_height"

    @JvmStatic
    fun saveKeyboardHeight(context: Context, height: Int) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply()
    }

    /**
     * The last saved height, or a keyboard's usual height (250dp) when none was saved, so a panel
     * sized by it shows before the keyboard has ever been measured.
     */
    @JvmStatic
    fun getKeyboardHeight(context: Context): Int {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getInt(KEY_HEIGHT, (250 * context.resources.displayMetrics.density).toInt())
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard of the activity's focused window; other contexts are ignored.
     */
    @JvmStatic
    fun hideSoftKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
