package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Popup that wraps its content, closes on an outside touch and has a transparent background.
 * initBasePopupWindow runs each time a content view is set, so subclasses adjust the window
 * there.
 */
open class BasePopupWindow(protected val context: Context) : PopupWindow(context) {

    override fun setContentView(contentView: View?) {
        super.setContentView(contentView)
        if (contentView != null) {
            initBasePopupWindow()
        }
    }

    open fun initBasePopupWindow() {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Measures the content view at its wrapped size, so its measured width and height can place
     * the popup before it is shown.
     */
    fun showMeasure() {
        contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }
}
