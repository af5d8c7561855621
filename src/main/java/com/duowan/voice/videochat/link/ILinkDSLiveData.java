package com.duowan.voice.videochat.link;

import androidx.lifecycle.MutableLiveData;

import com.duowan.voice.videochat.base.IDataSource;

/**
 * The link data source's live data. Declared in Java because callers read these getters both as
 * properties and as calls.
 */
public interface ILinkDSLiveData extends IDataSource {

    MutableLiveData<LinkStatus> getLinkStatusLiveData();

    MutableLiveData<LinkDataSource.LinkOperate> getOperateLiveData();

    MutableLiveData<Boolean> getTargetUserCameraOpenData();
}
