/*
 * Toggles between an empty page built in code and a content view kept only by reference;
 * setContentLayout does not add that view, so it must already sit in the hierarchy, and until it
 * is set the show methods only change the empty page.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows either its content view or an empty page (image above text).
 */
open class PageStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var contentLayout: View? = null
    private val emptyImage = ImageView(context)
    /**
     * A generated id lets callers find this text view through emptyTextView.
     */
    private val emptyText = TextView(context).apply { id = View.generateViewId() }
    private val emptyLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // Hidden at start; content visibility is left alone until a show call.
        visibility = View.GONE
        addView(emptyImage)
        addView(emptyText)
    }

    /**
     * Id of the empty page's text view.
     */
    val emptyTextView: Int
        get() = emptyText.id

    init {
        // Fills this layout, with image and text centred in it.
        addView(emptyLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setContentLayout(view: View?) {
        contentLayout = view
    }

    fun setEmptyImage(resId: Int) {
        emptyImage.setImageResource(resId)
    }

    fun setEmptyText(resId: Int) {
        emptyText.setText(resId)
    }

    fun showContentLayout() {
        emptyLayout.visibility = View.GONE
        contentLayout?.visibility = View.VISIBLE
    }

    fun showEmptyLayout() {
        contentLayout?.visibility = View.GONE
        emptyLayout.visibility = View.VISIBLE
    }
}
