package com.duowan.appupdatelib.statistics

import com.duowan.appupdatelib.config.RetryConfig

/** The stage reported with a patch merge result. */
class StageHolder private constructor() {
    var stage: Int = RetryConfig.longTimeout

    companion object {
        @JvmStatic
        val instance = StageHolder()
    }
}
