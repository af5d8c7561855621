/*
 * Converts dp to pixels and reports the screen height. Both read display metrics from AppContext's
 * context when init has set it, and from system Resources otherwise.
 */
package com.dorvarex.velsanor.ktv.utils

import android.content.res.Resources

object ScreenUtil2 {
    /**
     * dp 转 px
     */
    fun dpToPx(dp: Float): Int {
        val scale = if (AppContext.context != null) {
            AppContext.context?.resources?.displayMetrics?.density!!
        } else {
            Resources.getSystem().displayMetrics.density
        }
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 is 27.5 + 0.5, which gives 28.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(): Int {
        return AppContext.context?.resources?.displayMetrics?.heightPixels
                ?: Resources.getSystem().displayMetrics.heightPixels
    }
}
