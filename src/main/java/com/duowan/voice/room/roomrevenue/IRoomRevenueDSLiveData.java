package com.duowan.voice.room.roomrevenue;

import androidx.lifecycle.MutableLiveData;

import com.duowan.voice.videochat.base.IDataSource;
import com.velsanor.proto.nano.FindYouMission;
import com.velsanor.proto.nano.VelsanorLiveplay;

import java.util.List;

/**
 * The room revenue data source's live data. Declared in Java because callers read these getters
 * both as properties and as calls.
 */
public interface IRoomRevenueDSLiveData extends IDataSource {

    MutableLiveData<List<FindYouMission.UserReceiveScoreInfo>> getUserScoreInfoLiveData();

    MutableLiveData<Boolean> getApplyNeedPayData();

    MutableLiveData<Boolean> getAllowSetApplyPayData();

    MutableLiveData<VelsanorLiveplay.QueryMicroInfoResp> getSelfApplyPayConfig();
}
