package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/**
 * Sizes from the display metrics of the device.
 */
object DensityUtils {

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun px2dp(px: Int): Int = (px / metrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    /**
     * ratio is a fraction of the screen width, e.g. 0.5f is half of it.
     */
    @JvmStatic
    fun screenWidthRatio(ratio: Float): Int = (metrics.widthPixels * ratio).toInt()

    @JvmStatic
    fun screenHeightRatio(ratio: Float): Int = (metrics.heightPixels * ratio).toInt()

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int = statusBarHeight(activity)

    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
