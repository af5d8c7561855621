/*
 * Builds LpfChannel requests for the remote channel service and passes them to ServiceUtils.send.
 * Each static method fills in one request object and wraps it in a ServiceUtils.ServiceReq. That
 * wrapper names the service in CHANNEL_SERVICE_NAME and one remote function from the string
 * constants below, and it is sent with the caller's callback. Results come back only through that
 * callback. Several methods return early on non-positive ids or empty uid arrays, and in that case
 * nothing is sent and the callback is never invoked. The class keeps no state apart from these
 * names.
 */
package tv.athena.live.component.business.channel.repository;

import android.text.TextUtils;

import com.yy.liveplatform.proto.nano.LpfChannel;

import tv.athena.live.utils.ALog;
import tv.athena.live.utils.ServiceUtils;

public class ChannelModel {
    private static final String TAG = "ChannelModel";
    /**
     * Public and not final, and every method reads it at send time, so reassigning it redirects
     * every later request.
     */
    public static String CHANNEL_SERVICE_NAME = "lpfChannel";
    /**
     * These function names are package-visible and not final. Each method sends the one it names
     * as mFunctionName.
     */
    static String FUN_GET_ENTRANCE_CHANNEL = "entranceChannel";
    static String FUN_GET_CHANNEL_MANAGER = "getChannelManagers";
    static String FUN_GET_CHANNEL_USER = "getChannelUsers";
    static String FUN_SET_CHANNEL_PASSWORD = "editChannelPassword";
    static String FUN_SET_CHANNEL_MANAGER = "editChannelManager";
    static String FUN_GET_LIVEROOM_HEARTBEAT = "heartbeat";
    static String FUN_INVITE_USER_T0_CHANNEL = "inviteUserToChannel";
    static String FUN_GET_BAN_USER = "banUser";
    static String FUN_GET_KICK_USER = "kickUser";
    static String FUN_GET_DISABLE_SIGNAL_USER = "disableUser";
    static String FUN_GET_DISABLE_TEXT_USER = "getDisableTextUsers";
    /**
     * This holds the same string as FUN_IS_DISABLE_TEXT_USER, so isDisable and isChatDisableUser
     * call the same remote function.
     */
    static String FUN_GET_ISDISABLE_CHAT_USER = "isDisableTextUser";
    static String FUN_IS_DISABLE_TEXT_USER = "isDisableTextUser";

    /**
     * * 获取聊天室禁言用户
     *
     * @param topId 顶级频道id
     */
    public static void getDisableUsers(final long topId, ServiceUtils.CallBack<LpfChannel.GetDisableTextUsersResp> callback) {
        // A topId of zero or below returns before any request is built, and the callback is never
        // called.
        if (topId <= 0) {
            return;
        }
        LpfChannel.GetDisableTextUsersReq req = new LpfChannel.GetDisableTextUsersReq();
        req.sid = topId;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_DISABLE_TEXT_USER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 禁言用户
     * @param topId 顶级频道id
     * @param uids 要禁止的uid
     * @param banOp 禁言操作
     * @param reason 操作原因
     * @param callback 回调
     */
    public static void blockUser(final long topId, final long[] uids, final boolean banOp, final String reason, ServiceUtils.CallBack<LpfChannel.DisableUserResp> callback) {
        // The call is dropped without notice when topId is not positive or uids is null or empty;
        // the callback stays silent.
        if (topId<=0 || uids == null || uids.length <=0 ) {
            return;
        }
        LpfChannel.DisableUserReq req = new LpfChannel.DisableUserReq();
        req.sid = topId;
        req.uids = uids;
        // The flag is copied unchanged into req.op, and reason goes through as given, even when it
        // is null.
        req.op = banOp;
        req.reason = reason;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        // The remote function here is "disableUser", not the getDisableTextUsers function used by
        // getDisableUsers.
        serviceReq.mFunctionName = FUN_GET_DISABLE_SIGNAL_USER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 是否禁言用户
     * @param topId 顶级频道id
     * @param uid
     * @param callback
     */
    public static void isDisable(final long topId, final long uid, ServiceUtils.CallBack<LpfChannel.IsDisableTextUserResp> callback) {
        // Both ids must be positive. Otherwise nothing is sent and the callback gets no reply.
        if (topId <= 0 || uid <=0 ) {
            return;
        }
        LpfChannel.IsDisableTextUserReq req = new LpfChannel.IsDisableTextUserReq();
        req.sid = topId;
        req.uid = uid;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_ISDISABLE_CHAT_USER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 踢人
     * @param topId 顶级频道id
     * @param uid 需要设置的uid
     * @param seconds 时长
     * @param reason 操作原因
     * @param callback 回调
     */
    public static void kickOutUser(final long topId, final long[] uid, int seconds, String reason, ServiceUtils.CallBack<LpfChannel.KickUserResp> callback) {
        // Despite its name, uid is an array and must hold at least one entry. The seconds and
        // reason values are not checked.
        if (topId <= 0 || uid == null || uid.length <=0) {
            return;
        }
        LpfChannel.KickUserReq req = new LpfChannel.KickUserReq();
        req.sid = topId;
        req.uids = uid;
        req.seconds = seconds;
        req.reason=reason;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_KICK_USER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }


    /**
     * 频道扩展协议（类似于用来进来水波）
     * @param uid
     * @param userName
     * @param topId
     * @param subId 频道名
     * @param streamerId 主播uid
     * @param streamerNickName 主播的nickname
     * @param shouldCreate
     * @param callback
     */
    public static void entranceChannel(final long uid, String userName, final long topId, final String subId, final long streamerId, String streamerNickName, boolean shouldCreate, final ServiceUtils.CallBack<LpfChannel.EntranceChannelResp> callback) {
        // Only topId and uid are checked. streamerId may be zero or negative and is still sent.
        if (topId <=0 || uid <=0) {
            return;
        }
        ALog.i(TAG, "channelModel.entranceChannel***less   sid: " + topId + ",uid: " + uid + ", streamerId: " + streamerId + ", username: " + userName);
        // The check runs after the log line, so the log shows the original name. A null or empty
        // name becomes the uid in decimal, so uid 12345 sends "12345".
        if (TextUtils.isEmpty(userName)) {
            userName = String.valueOf(uid);
            ALog.i(TAG, "entranceChannel userName = %s", userName);
        }
        // The same fallback applies to the anchor: a null or empty nickname with streamerId 42
        // sends "42".
        if (TextUtils.isEmpty(streamerNickName)) {
            streamerNickName = String.valueOf(streamerId);
            ALog.i(TAG, "entranceChannel streameNickName = %s", streamerNickName);
        }

        LpfChannel.EntranceChannelReq req = new LpfChannel.EntranceChannelReq();
        req.sid = topId;  //topId
        // subId is stored as the channel name.
        req.channelName = subId; //subId
        req.uid = uid;
        req.op = shouldCreate;
        req.userName = userName;

        req.anchorUid = streamerId;
        req.anchorName = streamerNickName;

        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_ENTRANCE_CHANNEL;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }


    /**
     * 获取房间管理员列表
     * @param topId
     */
    public static void getLiveRoomManagerList(final long topId, ServiceUtils.CallBack<LpfChannel.GetChannelManagersResp> callback) {
        // There is no early return, so any topId, including zero, is sent as given.
        LpfChannel.GetChannelManagersReq req = new LpfChannel.GetChannelManagersReq();
        req.sid = topId;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_CHANNEL_MANAGER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 管理员设置协议
     * @param topId 唯一频道号
     * @param targetUid 目标uid
     * @param op 是否设置为管理
     * @param channelRole 角色
     */
    public static void editChannelManager(final long topId, final long targetUid, final boolean op, int channelRole, ServiceUtils.CallBack<LpfChannel.EditChannelManagerResp> callback) {
        // All four arguments are copied into the request unchanged. channelRole is a raw int
        // passed through to the service.
        LpfChannel.EditChannelManagerReq req = new LpfChannel.EditChannelManagerReq();
        req.sid = topId;
        req.targetUid = targetUid;
        req.op = op;
        req.channelRole = channelRole;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_SET_CHANNEL_MANAGER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 查询频道内成员
     * @param topId
     */
    public static void queryChannelUsers(final long topId, ServiceUtils.CallBack<LpfChannel.GetChannelUsersResp> callback) {
        LpfChannel.GetChannelUsersReq req = new LpfChannel.GetChannelUsersReq();
        req.sid = topId;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_CHANNEL_USER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 修改密码
     * @param topId 唯一频道号
     * @param password 密码
     * @param callback
     */
    public static void editChannelPassword(final long topId, final String password, ServiceUtils.CallBack<LpfChannel.EditChannelPasswordResp> callback) {
        // There is no check on topId or password, so a null password goes into the request as is.
        LpfChannel.EditChannelPasswordReq req = new LpfChannel.EditChannelPasswordReq();
        req.sid = topId;
        req.password = password;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_SET_CHANNEL_PASSWORD;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 发送心跳协议
     * @param streamerId 主播uid
     * @param topId
     * @param uid
     */
    public static void sendJoinChannelHeartBeat(long streamerId, final long topId, final long uid, ServiceUtils.CallBack<LpfChannel.HeartbeatResp> callback) {
        // The heartbeat carries the anchor uid, top channel id and own uid with no range check.
        // Each call sends one request.
        LpfChannel.HeartbeatReq req = new LpfChannel.HeartbeatReq();
        req.anchorUid = streamerId;
        req.sid = topId;
        req.uid = uid;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_LIVEROOM_HEARTBEAT;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 频道标准协议（类似于用来进来水波）
     * @param uid
     * @param userName
     * @param topId
     * @param shouldCreate
     * @param password
     * @param token
     * @param positionToken
     * @param extend
     * @param callback
     */
    public static void entranceChannel(final long uid, String userName, final long topId, final boolean shouldCreate,
                                        final String password, final String token, final String positionToken, final String extend,
                                        final ServiceUtils.CallBack<LpfChannel.EntranceChannelResp> callback) {
        // This overload shares the guard and username fallback of the one above. It sends
        // password, token, positionToken and extend instead of a channel name and anchor fields.
        if (topId <=0 || uid <=0) {
            return;
        }
        ALog.i(TAG, "channelModel.entranceChannel()  sid: " + topId + ",uid: " + uid   + ", username: " + userName + ", extend: " + extend);
        if (TextUtils.isEmpty(userName)) {
            userName = String.valueOf(uid);
            ALog.i(TAG, "entranceChannel userName = %s", userName);
        }
        LpfChannel.EntranceChannelReq req = new LpfChannel.EntranceChannelReq();
        req.sid = topId;  //topId
        req.uid = uid;
        req.op = shouldCreate;
        req.userName = userName;
        req.password = password;
        req.token = token;
        req.positionToken = positionToken;
        // Only extend is normalised, with null becoming an empty string. password, token and
        // positionToken go through as given.
        req.extend = extend == null? "" : extend;

        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_GET_ENTRANCE_CHANNEL;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 邀请好友加入频道
     * @param anchorUid
     * @param topId
     * @param toUids 邀请的好友uid
     * @param extend
     * @param callback
     */
    @Deprecated
    public static void inviteUserToChannelReq(final long anchorUid, final long topId, final long[] toUids, final String extend, final ServiceUtils.CallBack<LpfChannel.InviteUserToChannelResp> callback) {
        // toUids and extend are not checked, so a null or empty array is still sent.
        LpfChannel.InviteUserToChannelReq req = new LpfChannel.InviteUserToChannelReq();
        req.anchorUid = anchorUid;
        req.sid = topId;
        req.toUids = toUids;
        req.extend = extend;

        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_INVITE_USER_T0_CHANNEL;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }

    /**
     * 该uid是否被禁言
     * @param uid
     * @param topId
     * @param callback
     */
    public static void isChatDisableUser(final long uid, long topId, ServiceUtils.CallBack<LpfChannel.IsDisableTextUserResp> callback) {
        // This uses the same remote function as isDisable but with no guard, and the argument
        // order is uid first, then topId.
        LpfChannel.IsDisableTextUserReq req = new LpfChannel.IsDisableTextUserReq();
        req.sid = topId;
        req.uid = uid;
        ServiceUtils.ServiceReq serviceReq = new ServiceUtils.ServiceReq();
        serviceReq.mFunctionName = FUN_IS_DISABLE_TEXT_USER;
        serviceReq.mServerName = CHANNEL_SERVICE_NAME;
        serviceReq.mReqParam = req;
        ServiceUtils.send(serviceReq, callback);
    }
}
