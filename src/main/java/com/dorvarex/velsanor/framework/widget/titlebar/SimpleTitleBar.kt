/*
 * A FrameLayout title bar with one ImageView button at the start edge, centred vertically. The
 * button stays hidden until setLeftBtn gives it an icon and a click listener and makes it visible.
 */
package com.dorvarex.velsanor.framework.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Title bar with a button at its start.
 */
open class SimpleTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftBtn = ImageView(context).apply {
        // 12dp of padding in pixels, e.g. 36 px at density 3, which widens the touch area around
        // the icon.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        visibility = View.GONE
    }

    init {
        addView(leftBtn, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
            Gravity.START or Gravity.CENTER_VERTICAL))
    }

    fun setLeftBtn(iconRes: Int, listener: View.OnClickListener?) {
        leftBtn.setImageResource(iconRes)
        leftBtn.setOnClickListener(listener)
        leftBtn.visibility = View.VISIBLE
    }
}
