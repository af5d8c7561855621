/*
 * Caches display measurements from the first non-null Activity passed to init, and converts
 * between dp and px with the cached density. Before init runs, density is 0, so dpToPx returns 0,
 * and the cached sizes read as 0. Other helpers work on the Activity they are given: they read the
 * status bar height from the platform dimen resource, take a screenshot of the decor view, and set
 * the status bar color.
 */
package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import com.dorvarex.velsanor.framework.hugo.DebugLog

/**
 * des: 屏幕工具
 */
object ScreenUtil2 {
    /**
     * Shorter and longer of the displayMetrics width and height, set once by init; for example,
     * 1080x2340 gives 1080 and 2340.
     */
    var minSide = 0
        @DebugLog get
        private set
    var maxSide = 0
        @DebugLog get
        private set
    /**
     * Physical display size from Display.getRealSize, read in init; 0 before then.
     */
    var realWidth = 0
        @DebugLog get
        private set
    var realHeight = 0
        @DebugLog get
        private set

    private var density = 0f

    private var displayMetrics: DisplayMetrics? = null

    /**
     * The decor view's measured size at init; a view that is not yet laid out reports 0.
     */
    private var decorWidth = 0
    private var decorHeight = 0

    /**
     * Set after the first init with an Activity; later calls, even with another Activity, change
     * nothing.
     */
    private var initialized = false

    @JvmField
    val instance: ScreenUtil2 = this

    @JvmStatic
    fun getInstance(): ScreenUtil2 = this

    @JvmName("minSideOf")
    fun getMinSide(): Int = minSide

    @JvmName("maxSideOf")
    fun getMaxSide(): Int = maxSide

    @JvmName("realWidthOf")
    fun getRealWidth(): Int = realWidth

    @JvmName("realHeightOf")
    fun getRealHeight(): Int = realHeight

    /**
     * Display width and height in px; 0 until init.
     */
    fun getScreenWidth(): Int = displayMetrics?.widthPixels ?: 0

    fun getScreenHeight(): Int = displayMetrics?.heightPixels ?: 0

    fun dp2px(dp: Int): Int = dpToPx(dp)

    fun dip2px(dp: Int): Int = dpToPx(dp)

    /**
     * px of a fractional dp value, rounded like dpToPx.
     */
    fun dpToPxFloat(dp: Float): Int = dpToPx(dp)

    @DebugLog
    fun init(activity: Activity?) {
        if (activity != null && !initialized) {
            TimeLogUtil.log("ScreenUtil init start")
            displayMetrics = activity.resources.displayMetrics
            // density is px per dp, for example 2.75 on a 440 dpi screen.
            density = displayMetrics!!.density
            minSide = Math.min(displayMetrics!!.widthPixels, displayMetrics!!.heightPixels)
            maxSide = Math.max(displayMetrics!!.widthPixels, displayMetrics!!.heightPixels)
            decorWidth = getDecorWidth(activity)
            decorHeight = getDecorHeight(activity)
            val wm = activity.windowManager
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            realWidth = point.x
            realHeight = point.y
            initialized = true

            TimeLogUtil.log("ScreenUtil init end")
        }
    }

    fun dpToPx(dp: Int): Int {
        // Adding 0.5 before truncating rounds half up for positive values: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (dp * density + 0.5f).toInt()
    }

    fun pxToDp(px: Int): Int {
        // The same rounding in reverse: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return (px / density + 0.5f).toInt()
    }

    fun dpToPx(dp: Float): Int {
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 获取最长边的百分比值
     */
    @DebugLog
    fun percentOfMaxSide(percent: Float): Int {
        // percent is a fraction, not 0 to 100: 0.5 of a maxSide of 2340 gives 1170, truncated, not
        // rounded.
        return (maxSide * percent).toInt()
    }

    /**
     * 获取屏幕宽的百分比值
     */
    @DebugLog
    fun percentOfRealWidth(percent: Float): Int {
        // Uses the real width from getRealSize, so 0.25 of 1080 gives 270.
        return (realWidth * percent).toInt()
    }

    @DebugLog
    private fun getDecorWidth(activity: Activity): Int {
        // measuredWidth stays 0 until the first layout pass, so an early init records 0.
        return activity.window.decorView.measuredWidth
    }

    @DebugLog
    private fun getDecorHeight(activity: Activity): Int {
        return activity.window.decorView.measuredHeight
    }

    @DebugLog
    fun captureScreen(activity: Activity): Bitmap {
        val view = activity.window.decorView
        // Enables the drawing cache so that drawingCache yields a bitmap of the whole decor view;
        // the cache is destroyed once the crop is made.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val shot = view.drawingCache
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // Crops from the top-left corner to the size from getMetrics, which is the display size
        // and not the real size.
        val bmp = Bitmap.createBitmap(shot, 0, 0, dm.widthPixels, dm.heightPixels)
        view.destroyDrawingCache()
        return bmp
    }

    /**
     * 获取状态栏高度
     */
    @DebugLog
    fun getStatusBarHeight(mActivity: Activity): Int {
        // getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        val resourceId = mActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return mActivity.resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 获取状态栏高度
     */
    @DebugLog
    fun getStatusBarHeight(context: Context): Int {
        // Same lookup as the Activity overload, but it works with any Context.
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    @DebugLog
    fun setStatusBarColor(activity: Activity, color: Int) {
        try {
            // statusBarColor exists from API 21 on; older versions skip the call, and any
            // exception is only printed.
            if (Build.VERSION.SDK_INT >= 21) {
                val window = activity.window
                window.statusBarColor = color
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
