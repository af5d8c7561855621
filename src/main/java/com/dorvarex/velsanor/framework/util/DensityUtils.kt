package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import kotlin.jvm.internal.Ref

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

    /** The platform's status bar height, or when that cannot be read, the top of the window's visible frame. */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val statusBarHeight = Ref.IntRef()
        runCatching(StatusBarHeightFromResources(statusBarHeight, activity))
            .onFailure(StatusBarHeightFromWindow(activity, statusBarHeight))
        return statusBarHeight.element
    }

    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
