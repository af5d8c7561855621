/*
 * Converts dp and sp values to whole pixel counts from a context's display metrics. The overloads
 * without a context use the shared RichTextContext.appContext, so RichTextContext.initialize must
 * run first.
 */
package com.ixnezo.richtextparser.framework.util

import android.content.Context
import android.graphics.Point
import android.util.TypedValue

import com.ixnezo.richtextparser.richtext.RichTextContext

object DimenUtils {

    /**
     * Convert dip to pixels
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (dpValue * density + 0.5f).toInt()
    }

    fun dpToPx(dpValue: Float): Int {
        return dpToPx(RichTextContext.appContext, dpValue)
    }

    /**
     * Convert sp to pixels
     */
    fun spToPx(context: Context, sp: Float): Int {
        // The result is truncated, not rounded as dpToPx does.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
    }

    fun spToPx(sp: Float): Int {
        return spToPx(RichTextContext.appContext, sp)
    }

    private val pointCache = arrayOfNulls<Point>(2)

}
