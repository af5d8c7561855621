package com.dorvarex.velsanor.revenue.util

import android.content.res.Resources

/**
 * Dimension conversion for the gift views.
 */
object DimensUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
