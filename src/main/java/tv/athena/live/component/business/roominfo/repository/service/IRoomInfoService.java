/*
 * Declares the room-information contract. Three asynchronous queries each take a ready-built
 * protobuf request and report through an IMessageCallback. One handler checks a broadcast message
 * and, on a match, pushes the decoded room info into the supplied MutableLiveData, returning
 * whether it did so.
 */
package tv.athena.live.component.business.roominfo.repository.service;

import androidx.lifecycle.MutableLiveData;

import com.yy.liveplatform.proto.nano.LpfLiveinfo;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate;

import tv.athena.service.api.IMessageCallback;
import tv.athena.service.api.event.BroadcastMessage;

@Deprecated
public interface IRoomInfoService {

    /**
     * 获取直播房间信息
     */
    void getLiveRoomInfo(LpfLiveroomtemplate.GetLiveRoomInfoReq reqParam, IMessageCallback<LpfLiveroomtemplate.GetLiveRoomInfoResp> callback);

    /**
     * 根据sid获取直播房间信息
     */
    void getLiveInfoBySidReq(LpfLiveinfo.GetLiveInfoBySidReq reqParam, IMessageCallback<LpfLiveinfo.GetLiveInfoBySidResp> callback);

    /**
     * 根据uid获取直播房间信息
     */
    void getLiveInfoByUidReq(LpfLiveinfo.GetLiveInfoByUidReq reqParam, IMessageCallback<LpfLiveinfo.GetLiveInfoByUidResp> callback);

    /**
     * 房间信息更新
     */
    boolean handleUpdateLiveRoomInfoBroadcast(MutableLiveData<LpfLiveroomtemplate.LiveRoomInfo> data, BroadcastMessage message);
}
