/*
 * Shows an optional title above a custom wrapping layout of tag TextViews. updateData rebuilds
 * every tag view from its TagInfo and chooses shared or normal styling. WrapLayout then measures
 * and places the tags row by row with 8dp gaps. Its onLayout repeats the row breaks that onMeasure
 * computed, so the two must stay in step.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A title over tags laid out in wrapping rows.
 */
class TagsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val titleView = TextView(context).apply {
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }
    /**
     * The same 8dp spacing is used between tags in a row and between rows.
     */
    private val tagsLayout = WrapLayout(context, (8 * density).toInt())

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(tagsLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (10 * density).toInt()
        })
    }

    fun setTagName(name: String?) {
        titleView.text = name
        // The title takes no space when the name is null or empty.
        titleView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the tags. A non-empty title replaces the tag name; with highlightShared false,
     * shared tags are drawn like the others.
     */
    fun updateData(title: String?, tags: List<TagInfo>, highlightShared: Boolean) {
        // A null or empty title leaves the previous title in place, so updateData cannot clear it;
        // setTagName(null) does.
        if (!title.isNullOrEmpty()) {
            setTagName(title)
        }
        tagsLayout.removeAllViews()
        for (tag in tags) {
            // Shared styling also needs a sharedBackground. For example, isShared true and
            // highlightShared true with a null sharedBackground still gives the normal background
            // and textColor.
            val shared = highlightShared && tag.isShared && tag.sharedBackground != null
            // Vertical padding is paddingDp and horizontal padding is twice that: the default 6dp
            // at density 2 gives 12px top and bottom and 24px left and right.
            val padding = (tag.paddingDp * density).toInt()
            tagsLayout.addView(TextView(context).apply {
                text = tag.desc
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(padding * 2, padding, padding * 2, padding)
                background = if (shared) tag.sharedBackground else tag.background
                setTextColor(if (shared) tag.sharedTextColor else tag.textColor)
                // iconRes defaults to -1, so only a positive resource id adds a start icon.
                if (tag.iconRes > 0) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(tag.iconRes, 0, 0, 0)
                }
            })
        }
    }

    /**
     * Lays children left to right and starts a new row when one does not fit.
     */
    private class WrapLayout(context: Context, private val spacing: Int) : ViewGroup(context) {

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Each child may be as wide as the space inside the padding and picks its own height.
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            var x = 0
            var y = 0
            var rowHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                // The x > 0 test keeps a child wider than the row on a row of its own, so no break
                // is made before the first child of a row.
                if (x > 0 && x + child.measuredWidth > maxWidth) {
                    x = 0
                    y += rowHeight + spacing
                    rowHeight = 0
                }
                // x carries a trailing gap after each child. With maxWidth 300, spacing 16 and
                // widths 120, 150 and 50: after the first child x is 136, and 136+150=286 fits. x
                // then becomes 302, and 302+50 > 300, so the third child wraps.
                x += child.measuredWidth + spacing
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            // The height is the last row's top plus its tallest child plus the vertical padding;
            // with no children it is just the padding. The width always takes the spec size.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + paddingTop + paddingBottom)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Rows break against the laid-out width here. If it differs from the width onMeasure
            // received, rows can break differently from how they were measured.
            val maxWidth = r - l - paddingLeft - paddingRight
            var x = 0
            var y = 0
            var rowHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (x > 0 && x + child.measuredWidth > maxWidth) {
                    x = 0
                    y += rowHeight + spacing
                    rowHeight = 0
                }
                // Each position is offset by the padding that the break logic leaves out of
                // maxWidth.
                child.layout(paddingLeft + x, paddingTop + y,
                    paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
                x += child.measuredWidth + spacing
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
        }
    }
}
