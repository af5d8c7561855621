package com.dorvarex.velsanor.framework.widget.guideview

import android.content.Context

object DimenUtil {
    /**
     * dp to px with the context's display density, rounded half up.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

object DimenUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DimenUtil.dp2px(context, dp)
}

object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DimenUtil.dp2px(context, dp)
}
