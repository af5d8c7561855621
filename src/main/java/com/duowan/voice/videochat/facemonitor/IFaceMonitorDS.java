package com.duowan.voice.videochat.facemonitor;

import androidx.lifecycle.MutableLiveData;

import com.duowan.voice.videochat.base.IDataSource;

/**
 * Face-detection state for the call target, plus report-trigger flags. Declared in Java because
 * callers read these getters both as properties and as calls.
 */
public interface IFaceMonitorDS extends IDataSource {

    MutableLiveData<Boolean> getTargetHasFaceData();

    boolean getShouldReportDurationTooShort();

    boolean hasTriggerReport();
}
