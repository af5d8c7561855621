/*
 * Converts sizes from a 375-wide design into pixels for the current screen, whose width is read
 * once and cached.
 */
package com.dorvarex.velsanor.home.globalgiftbroadcast

import com.dorvarex.velsanor.framework.util.ScreenUtil2

private val screenWidthLazy: Lazy<Int> =
    lazy { ScreenUtil2.instance.getScreenWidth() }

fun doubleToPx(width: Double): Int {
    return (width * loadScreenWidth() / 375).toInt()
}

fun designToPx(width: Int): Int {
    return scaleDesignValue(width)
}

fun getScreenWidth(): Int {
    return loadScreenWidth()
}

fun designToPxFloat(width: Int): Float {
    return designToPx(width).toFloat()
}

// Scales a value from the 375-wide design to the actual screen width.
private fun scaleDesignValue(value: Int): Int {
    // Integer division truncates: 10 on a 1080 px screen gives 10800 / 375 = 28.
    return (value * loadScreenWidth() / 375)
}

private fun loadScreenWidth(): Int = screenWidthLazy.value
