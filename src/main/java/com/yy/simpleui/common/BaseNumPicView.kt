package com.yy.simpleui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Shows a number as a row of digit images: subclasses pick each digit's image and how far
 * neighbouring digits overlap.
 */
abstract class BaseNumPicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    protected abstract fun updateImageView(num: Int, imageView: ImageView)

    /** How many px each digit overlaps the one before it. */
    protected abstract fun getOverLay(): Int

    /** Shows num (negative as its absolute value), one image per digit. */
    fun setNum(num: Int) {
        val digits = Math.abs(num.toLong()).toString()
        while (childCount > digits.length) removeViewAt(childCount - 1)
        while (childCount < digits.length) addView(ImageView(context))
        digits.forEachIndexed { index, c ->
            val imageView = getChildAt(index) as ImageView
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.leftMargin = if (index == 0) 0 else -getOverLay()
            imageView.layoutParams = params
            updateImageView(c - '0', imageView)
        }
    }
}
