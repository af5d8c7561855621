/*
 * Builds protobuf request objects from plain ids and hands each one, with the caller's callback,
 * to a single RoomInfoService. That service does the sending. Replies come back only through the
 * callback, so every query method returns void. The broadcast method passes a LiveData holder and
 * a message straight through and reports whether the message was consumed.
 */
package tv.athena.live.component.business.roominfo.repository;

import androidx.lifecycle.MutableLiveData;

import com.yy.liveplatform.proto.nano.LpfLiveinfo;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate;

import tv.athena.live.component.business.roominfo.repository.service.impl.RoomInfoService;
import tv.athena.service.api.IMessageCallback;
import tv.athena.service.api.event.BroadcastMessage;

@Deprecated
public class RoomInfoRepository {

    /**
     * RoomInfoService keeps only static constants, so this one instance carries no per-call state
     * between requests.
     */
    private final RoomInfoService mRoomInfoService = new RoomInfoService();

    /**
     * 获取直播房间信息
     */
    public void getLiveRoomInfo(long sid, IMessageCallback<LpfLiveroomtemplate.GetLiveRoomInfoResp> callback) {
        LpfLiveroomtemplate.GetLiveRoomInfoReq req = new LpfLiveroomtemplate.GetLiveRoomInfoReq();
        req.sid = sid;

        mRoomInfoService.getLiveRoomInfo(req, callback);
    }

    /**
     * 根据sid获取直播房间信息
     */
    public void getLiveInfoBySidReq(long sid, IMessageCallback<LpfLiveinfo.GetLiveInfoBySidResp> callback) {
        LpfLiveinfo.GetLiveInfoBySidReq req = new LpfLiveinfo.GetLiveInfoBySidReq();
        req.sid = sid;

        mRoomInfoService.getLiveInfoBySidReq(req, callback);
    }

    /**
     * 根据uid获取直播房间信息
     */
    public void getLiveInfoByUidReq(long uid, int liveBzType, IMessageCallback<LpfLiveinfo.GetLiveInfoByUidResp> callback) {
        LpfLiveinfo.GetLiveInfoByUidReq req = new LpfLiveinfo.GetLiveInfoByUidReq();
        req.uid = uid;
        // liveBzType is copied as given, with no range check on this side.
        req.liveBzType = liveBzType;

        mRoomInfoService.getLiveInfoByUidReq(req, callback);
    }

    /**
     * 房间信息更新
     */
    public boolean handleUpdateLiveRoomInfoBroadcast(MutableLiveData<LpfLiveroomtemplate.LiveRoomInfo> data, BroadcastMessage message) {
        // True only when the service matched the message's function name, decoded it, and wrote a
        // new value into data.
        return mRoomInfoService.handleUpdateLiveRoomInfoBroadcast(data, message);
    }


}
