package com.dorvarex.velsanor.home.globalgiftbroadcast

import android.util.TypedValue
import com.dorvarex.velsanor.framework.util.ContextHolder

/**
 * Sizes of the gift broadcast banner: dp to px on the app's display, and the screen's longer side.
 */
internal fun Int.dp2pxFloat(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), ContextHolder.getContext().resources.displayMetrics)

internal fun Int.dp2px(): Int = (dp2pxFloat() + 0.5f).toInt()

internal fun screenLongSide(): Int {
    val metrics = ContextHolder.getContext().resources.displayMetrics
    return maxOf(metrics.widthPixels, metrics.heightPixels)
}
