package com.duowan.voice.videochat.facemonitor

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.IDataSource

/**
 * Face-detection state for the call target, plus report-trigger flags.
 */
interface IFaceMonitorDS: IDataSource {
    fun getTargetHasFaceData(): MutableLiveData<Boolean>
    val shouldReportDurationTooShort: Boolean
    fun hasTriggerReport(): Boolean
}
