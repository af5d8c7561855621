package com.dorvarex.velsanor.commonresource.widget.voicecard

import tv.athena.klog.api.KLog

/**
 * Voice card recording statistics, written to the log.
 */
object VoiceCardStatistics {

    private const val TAG = "VoiceCardStatistics"

    fun reportRecordStart() {
        KLog.i(TAG, "record start")
    }

    /**
     * result: 1 uploaded, 2 recorded but left without upload.
     */
    fun reportRecordResult(result: Int) {
        KLog.i(TAG, "record result $result")
    }
}
