/*
 * Carries out the room-information calls by wrapping each protobuf request in a
 * ServiceUtils.ServiceReq. Each wrapper is tagged with one fixed server name and a per-call
 * function name, then handed to ServiceUtils.send with the caller's callback. Incoming broadcasts
 * are matched by function name and decoded from their payload. The room info is then written into
 * the given LiveData with setValue on the calling thread.
 */
package tv.athena.live.component.business.roominfo.repository.service.impl;

import androidx.lifecycle.MutableLiveData;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.yy.liveplatform.proto.nano.LpfLiveinfo;
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate;

import tv.athena.live.component.business.roominfo.repository.service.IRoomInfoService;
import tv.athena.live.utils.ALog;
import tv.athena.live.utils.ServiceUtils;
import tv.athena.service.api.IMessageCallback;
import tv.athena.service.api.event.BroadcastMessage;

@Deprecated
public class RoomInfoService implements IRoomInfoService {

    /**
     * All calls share this one server name; only the function name tells them apart on the wire.
     */
    private static final String SERVICE_NAME = "lpfLiveRoomTemplate";

    private static final String FUNC_GET_LIVE_ROOM_INFO = "getLiveRoomInfo";

    private static final String FUNC_UPDATE_LIVE_ROOM_INFO_BROADCAST = "updateLiveRoomInfoBroadcast";

    private static final String FUNC_GET_LIVE_INFO_BY_SID = "getLiveInfoBySid";

    private static final String FUNC_GET_LIVE_INFO_BY_UID = "getLiveInfoByUid";

    @Override
    public void getLiveRoomInfo(LpfLiveroomtemplate.GetLiveRoomInfoReq mReqParam, IMessageCallback<LpfLiveroomtemplate.GetLiveRoomInfoResp> callback) {
        ServiceUtils.ServiceReq req = new ServiceUtils.ServiceReq();
        req.mReqParam = mReqParam;
        req.mFunctionName = FUNC_GET_LIVE_ROOM_INFO;
        req.mServerName = SERVICE_NAME;

        ServiceUtils.send(req, callback);
    }

    @Override
    public void getLiveInfoBySidReq(LpfLiveinfo.GetLiveInfoBySidReq mReqParam, IMessageCallback<LpfLiveinfo.GetLiveInfoBySidResp> callback) {
        ServiceUtils.ServiceReq req = new ServiceUtils.ServiceReq();
        req.mReqParam = mReqParam;
        req.mFunctionName = FUNC_GET_LIVE_INFO_BY_SID;
        req.mServerName = SERVICE_NAME;

        ServiceUtils.send(req, callback);
    }

    @Override
    public void getLiveInfoByUidReq(LpfLiveinfo.GetLiveInfoByUidReq mReqParam, IMessageCallback<LpfLiveinfo.GetLiveInfoByUidResp> callback) {
        ServiceUtils.ServiceReq req = new ServiceUtils.ServiceReq();
        req.mReqParam = mReqParam;
        req.mFunctionName = FUNC_GET_LIVE_INFO_BY_UID;
        req.mServerName = SERVICE_NAME;

        ServiceUtils.send(req, callback);
    }

    @Override
    public boolean handleUpdateLiveRoomInfoBroadcast(MutableLiveData<LpfLiveroomtemplate.LiveRoomInfo> data, BroadcastMessage message) {
        // A null message counts as not handled, so the caller sees false rather than an exception.
        if (message == null) {
            return false;
        }
        try {
            // A message for any other function falls through to return false, which lets the
            // caller offer it to other handlers.
            if (FUNC_UPDATE_LIVE_ROOM_INFO_BROADCAST.equals(message.getFunctionName())) {
                ALog.i(RoomInfoService.class.getSimpleName(), FUNC_UPDATE_LIVE_ROOM_INFO_BROADCAST);
                // A malformed payload throws InvalidProtocolBufferNanoException, which is caught
                // below, and the method then returns false.
                LpfLiveroomtemplate.UpdateLiveRoomInfoBroadcast broadcast = LpfLiveroomtemplate.UpdateLiveRoomInfoBroadcast.parseFrom(message.getPayload());
                if (broadcast != null) {
                    ALog.i(RoomInfoService.class.getSimpleName(), "liveRoomInfo " + broadcast.liveRoomInfo);
                    // setValue must be called on the main thread, so this handler must be invoked
                    // there. A nano message field left unset is null, and that null is stored as
                    // the new value.
                    data.setValue(broadcast.liveRoomInfo);
                    return true;
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return false;
    }
}
