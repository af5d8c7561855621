/*
 * Gives callers thin entry points over ChannelModel and posts the system common info to the event
 * bus. sendEntranceWater sends the extended entrance request with its own callback, which turns
 * response code 1 into IKickOff.onKickOff. The other entry points forward directly and pass the
 * caller's callback through.
 */
package tv.athena.live.component.business.channel.repository;

import android.text.TextUtils;

import com.yy.liveplatform.proto.nano.LpfChannel;

import tv.athena.core.sly.SlyBus;
import tv.athena.live.basesdk.channel.IKickOff;
import tv.athena.live.basesdk.config.BaseDataConfig;
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent;
import tv.athena.live.utils.ALog;
import tv.athena.live.utils.ServiceUtils;
import tv.athena.service.api.NanoMessageResult;
import tv.athena.service.api.ServiceFailResult;

public class ChannelModelHepler {

    private final static String TAG = "ChannelModelHepler";

    public static void requestCommonInfo() {

        // The event is posted only for a non-empty string, but the value is logged in every case,
        // including null.
        String systemInfo = BaseDataConfig.getSystemCommonInfo();
        if (!TextUtils.isEmpty(systemInfo)) {
            SlyBus.getDefault().post(new ChatSystemMessageEvent(systemInfo));
        }
        ALog.i(TAG, "systemNotice = " + systemInfo);
    }

    public static void editChannelPassword(long sid, String password,ServiceUtils.CallBack<LpfChannel.EditChannelPasswordResp> callback) {
        ChannelModel.editChannelPassword(sid, password, callback);
    }

    public static void sendEntranceWater(long myUid, String myNickName, final long topId, final String subId, long streamerId, String streamerNickName, boolean shouldCreate, final IKickOff kickOff) {
        ALog.d(TAG, "channelmodelhelper.sendEntranceWater() myUid=" + myUid + ", topId=" + topId + ",channeName=" + subId + ",streamerId=" + streamerId + ",streamerNickName=" + streamerNickName);
        // This catches only exceptions thrown while the entrance call runs; they are logged and
        // otherwise swallowed.
        try {
            ChannelModel.entranceChannel(myUid, myNickName, topId, subId, streamerId, streamerNickName, shouldCreate, new ServiceUtils.CallBack<LpfChannel.EntranceChannelResp>() {
                @Override
                public void onMessageFail(ServiceFailResult fail, Exception e) {
                    // A failure is only logged, and kickOff is not notified.
                    ALog.i(TAG, "entranceChannelfail %s" ,"failed");
                }

                @Override
                public void onMessageSuccess(NanoMessageResult<LpfChannel.EntranceChannelResp> result) {
                    ALog.i(TAG, "entrance water" );
                    // Only code 1 triggers the kick-off, and every other code is ignored. kickOff
                    // must be non-null whenever the service answers with 1.
                    if(result.getMessage().code == 1)
                    {
                        kickOff.onKickOff();
                    }
                }

                @Override
                public LpfChannel.EntranceChannelResp get() {
                    // Each call returns a new, empty response instance.
                    return new LpfChannel.EntranceChannelResp();
                }
            });
        } catch (Exception e) {
            ALog.i(TAG, "entranceChannelResp error" );
        }
    }

    public static void entranceChannelReq(final long uid, final String username, final long sid, final boolean shouldCreate,
                                     final String password, final String token, final String positionToken,
                                     final ServiceUtils.CallBack<LpfChannel.EntranceChannelResp> callback) {
        // extend is always sent as an empty string from here, and the username fallback and id
        // guard of ChannelModel still apply.
        ChannelModel.entranceChannel(uid, username, sid, shouldCreate, password, token, positionToken, "", callback);
    }
}
