/*
 * Screen sizes from two sources: DensityUtils reads the system display metrics, while the real
 * width and height come from ScreenUtil2.
 */
package com.dorvarex.velsanor.framework.util

import android.content.Context

object ScreenUtils {

    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = DensityUtils.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils.dp2px(dp)

    @JvmStatic
    fun getScreenWidth(): Int = DensityUtils.getScreenWidth()

    @JvmStatic
    fun getRealWidth(): Int = ScreenUtil2.realWidth

    @JvmStatic
    fun getRealHeight(): Int = ScreenUtil2.realHeight

    /**
     * Zero when the platform's status_bar_height dimension is not found.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = DensityUtils.statusBarHeight(context)

    /**
     * percent is a fraction, not 0 to 100: 0.5f on a 1080-pixel width gives 540.
     */
    @JvmStatic
    fun screenWidthPercent(percent: Float): Int = DensityUtils.screenWidthRatio(percent)

    @JvmStatic
    fun screenHeightPercent(percent: Float): Int = DensityUtils.screenHeightRatio(percent)
}
