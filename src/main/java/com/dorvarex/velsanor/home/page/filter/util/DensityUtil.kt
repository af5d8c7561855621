package com.dorvarex.velsanor.home.page.filter.util

import android.content.Context
import com.dorvarex.velsanor.framework.widget.guideview.DimenUtil

object DensityUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DimenUtil.dp2px(context, dp)
}
