package com.dorvarex.velsanor.home.videomatch

import tv.athena.klog.api.KLog

/**
 * Log lines of the video match flow.
 */
object VideoMatchLog {
    private const val TAG = "VideoMatch"

    fun countDownFinished() {
        KLog.i(TAG, "match notify count down finished, closing")
    }
}
