// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.wath;

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.athena.live.api.IDataCallback;
import tv.athena.live.base.arch.IComponentApi;

public interface WatchComponentApi extends IComponentApi {
    LpfLiveroomtemplateV2.LiveRoomInfoV2 getLiveRoomInfo();

    LpfLiveroomtemplateV2.LiveInterconnectStreamInfo getMicInfo(int position);

    Map<Integer, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo> getMicInfos();

    boolean getLiveStatusByUid(long uid);

    void getChannelInfoList(int[] channelTypes, int[] roleIds, IDataCallback<LpfLiveroomtemplateV2.GetChannelListResp> callback);

    /** The channels of the given business types too; the room server answers as for the others. */
    default void getChannelInfoList(int[] channelTypes, int[] roleIds, int[] businessTypes, IDataCallback<LpfLiveroomtemplateV2.GetChannelListResp> callback) {
        getChannelInfoList(channelTypes, roleIds, callback);
    }

    void forceNotifyChannelInfo();

    void forceNotifyMicInfos();

    void setMicInfoListener(Function1<? super MicInfoListener, Unit> setup);

    void setRoomInfoListener(Function1<? super RoomInfoV2Listener, Unit> setup);
}
