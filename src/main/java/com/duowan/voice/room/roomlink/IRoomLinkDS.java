/*
 * Contract for a room's mic seats: the live-layer apis, the LiveData that seat views observe, role
 * and mode queries, and the seat, link and room-leaving actions. RoomLinkDataSource implements it.
 * The LiveData getters return the mutable holders themselves, so callers can both observe them and
 * write to them.
 */
package com.duowan.voice.room.roomlink;

import androidx.lifecycle.MutableLiveData;

import com.duowan.voice.videochat.base.IDataSource;
import com.duowan.voice.videochat.link.LinkStatus;
import com.yy.liveplatform.proto.nano.LpfLiveinfo;
import com.yy.liveplatform.proto.nano.LpfUser;

import java.util.List;

import tv.athena.live.api.admin.AdminApi;
import tv.athena.live.api.broadcast.IBroadcastComponentApi;
import tv.athena.live.api.wath.WatchComponentApi;
import tv.athena.live.base.manager.LiveRoomComponentManager;

/**
 * The room's link (mic seat) state and operations. Declared in Java because callers read its
 * getters both as properties and as calls.
 */
public interface IRoomLinkDS extends IDataSource {

    LiveRoomComponentManager getRoomComponentManager();

    WatchComponentApi getLinkWatchApi();

    AdminApi getLinkAdminApi();

    IBroadcastComponentApi getLinkBroadcastApi();

    MutableLiveData<LinkStatus> getLinkStatus();

    MutableLiveData<Integer> getChangeSeatTypeData();

    MutableLiveData<LpfUser.UserInfo> getOwUserInfo();

    MutableLiveData<LpfLiveinfo.ChannelLiveInfo> getChannelInfo();

    MutableLiveData<LinkRoomData> getLinkRoomData();

    MutableLiveData<Boolean> getIsLinkingData();

    MutableLiveData<Boolean> getIsApplyingData();

    MutableLiveData<List<UserInfoWithLinkStatus>> getUserInfoLiveData();

    boolean isAnchor();

    boolean isRoomOwner();

    boolean isAdministor();

    /**
     * This returns a boxed Boolean, so it can be null; RoomLinkDataSource returns null for another
     * user's uid when no watch api is present.
     */
    Boolean getIsCameraOpen(long uid);

    boolean getIsMicOpen(long uid);

    /**
     * The role comes back as a string code. In RoomLinkDataSource, "1" is the owner, "2" an admin,
     * "3" a user the watch api reports live, and "4" anyone else.
     */
    String getUserRoleTypeInRoom();

    int getLinkType();

    int getLiveMode();

    int getRoomLiveMode();

    /**
     * RoomLinkDataSource returns the room's mode only when liveBzType equals the current chat
     * type; otherwise it returns 1.
     */
    int getRoomLiveMode(int liveBzType);

    int getMediaMode();

    float getSeatListViewHeightAndTopMargin();

    boolean hasEmptyMicSeat();

    void startPreviewForPrepare();

    void stopPreview();

    /**
     * In RoomLinkDataSource, mediaType 0 sets the room mode to 2 and any other value sets it to 1.
     * needChangeSeatType pushes the current chat type to the seat-type LiveData before the
     * broadcast starts.
     */
    void startLive(String title, String coverUrl, int liveMode, int mediaType, boolean needChangeSeatType);

    void inviteToLink(long uid, int type, boolean isFree);

    void sendLinkInvite(long uid, int type, int applyPosition);

    void sendLinkInvite(long uid, int type, int applyPosition, boolean free);

    void acceptLinkApply(long uid, int type, int applyPosition, boolean isFree);

    void removeLinkUser(long uid);

    void cancelApply();

    void orderMicrophone();

    void downMicrophone(long uid, boolean isFinishActivity);

    void closeLink(long uid);

    void closeLink(long uid, boolean finishActivity);

    /**
     * In RoomLinkDataSource, callback receives 0 once the server confirms, the server's code on
     * failure, or -1 with "no link" when no link-mic api is found.
     */
    void closeLink(long uid, boolean finishActivity, com.dorvarex.velsanor.commonresource.callback.IDataCallback<Integer> callback);

    void leaveLink();

    void leaveLink(long uid, boolean finishActivity);

    /**
     * In RoomLinkDataSource, uid is not used; the room is left the same way for any value.
     */
    void exitRoom(long uid, boolean finishActivity);

    void closeRoom(long uid, boolean finishActivity);
}
