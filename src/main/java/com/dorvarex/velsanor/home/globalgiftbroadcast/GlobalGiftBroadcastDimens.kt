package com.dorvarex.velsanor.home.globalgiftbroadcast

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import com.dorvarex.velsanor.framework.util.ContextHolder

/**
 * Sizes of the gift broadcast banner: dp to px on the app's display, and the screen's longer side.
 */
private fun metrics(): DisplayMetrics = (ContextHolder.getContext()?.resources ?: Resources.getSystem()).displayMetrics

internal fun Int.dp2pxFloat(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics())

internal fun Int.dp2px(): Int = (dp2pxFloat() + 0.5f).toInt()

internal fun Double.dp2px(): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics()) + 0.5f).toInt()

internal fun screenLongSide(): Int {
    val metrics = metrics()
    return maxOf(metrics.widthPixels, metrics.heightPixels)
}
