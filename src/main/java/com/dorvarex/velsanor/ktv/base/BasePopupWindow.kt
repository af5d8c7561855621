package com.dorvarex.velsanor.ktv.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The KTV module's popups: sized to their content, focusable, closed by a touch outside.
 */
open class BasePopupWindow(protected val context: Context) : PopupWindow(context) {
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
