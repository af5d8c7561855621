package com.dorvarex.velsanor.framework.util

import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils
import java.util.Random

object MathUtil {
    private const val TAG = "VelsaNorMathUtil"

    fun getRandom(min: Int, max: Int): Int {
        try {
            val random = Random()
            // 上限小于下限时，以下限加50dp作为上限
            val bound = if (max >= min) max else min + SizeUtils.dp2px(50f)
            // For example, min 5 and max 10 give nextInt(6) + 5, which is 5..10. A
            // range wider than Int can hold throws and yields 0.
            return random.nextInt(bound - min + 1) + min
        } catch (e: Exception) {
            KLog.errorWithThrowable(TAG, "getRandom error,min:$min,max:$max", e)
        }
        return 0
    }
}
