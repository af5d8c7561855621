package com.dorvarex.velsanor.framework.util

/**
 * Screen sizes kept by ScreenUtil2 (set up in ScreenUtil2.init).
 */
object ScreenUtil {

    @JvmStatic
    fun dpToPx(dp: Int): Int = ScreenUtil2.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = ScreenUtil2.dpToPx(dp)

    @JvmStatic
    fun percentOfMaxSide(percent: Float): Int = ScreenUtil2.percentOfMaxSide(percent)
}
