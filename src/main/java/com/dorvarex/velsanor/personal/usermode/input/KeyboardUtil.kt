package com.dorvarex.velsanor.personal.usermode.input

import android.content.Context
import android.view.View

/** The PIN pages' keyboard: focuses the input and opens the soft keyboard for it. */
object KeyboardUtil {

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        context ?: return
        com.dorvarex.velsanor.framework.util.KeyboardUtil.showKeyboard(view)
    }
}
