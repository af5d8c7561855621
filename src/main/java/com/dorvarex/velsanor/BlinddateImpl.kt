/*
 * Answers room questions for other modules by asking the video chat service, which is looked up
 * through Axis on each access. It reaches the room's components and channel list through the room
 * link data source. When the service is absent, each query on it falls back to a fixed value:
 * false, 0, -1, an empty string or role 4. Entering a room by a given sid or the current one goes
 * through toBlinddate, which sends the sid to the service as an invite from IM. The blind-date
 * flag is the only state kept here.
 */
package com.dorvarex.velsanor

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.share.ShareLauncher
import com.dorvarex.velsanor.share.api.ShareData
import com.dorvarex.velsanor.share.api.ShowType
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import java.util.HashMap
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.base.arch.IComponentApi

/**
 * The party/blind-date room as other modules use it: entering rooms, the current room's state
 * (through IVideoChatService and the room's link data source) and sharing.
 */
class BlinddateImpl : IBlinddate {

    private val tag = "BlinddateImpl"

    /**
     * Changed only through setIsInBlinddateRoom and not derived from the service, so it can
     * disagree with isInFreeChatRoom.
     */
    private var inBlinddateRoom = false

    /**
     * A fresh lookup on every read, so each caller below handles a null service itself.
     */
    private val videoChat: IVideoChatService?
        get() = Axis.getService(IVideoChatService::class.java)

    private val roomLinkDS: IRoomLinkDS?
        get() = DataSourceManager.getDataSource(IRoomLinkDS::class.java)

    override fun isInBlinddateRoom(): Boolean = inBlinddateRoom

    /**
     * Comparing with true turns a missing service into false.
     */
    override fun isInFreeChatRoom(): Boolean = videoChat?.isInLiveRoom() == true

    override fun isResumeFromMinimize(): Boolean = videoChat?.isLiveRoomMinimized() == true

    override fun onUserLogout() {
        videoChat?.leaveCurrentRoom()
    }

    override fun setIsInBlinddateRoom(isInChikenRoom: Boolean, from: Int) {
        KLog.i(tag, "setIsInBlinddateRoom $isInChikenRoom from:$from")
        inBlinddateRoom = isInChikenRoom
    }

    override fun roomAnchorCheck(targetSid: Long?): Boolean = videoChat?.roomAnchorCheck(targetSid) == true

    override fun amIOpenLive(): Boolean = videoChat?.amIOpenLive() == true

    override fun amIOnMicSeat(): Boolean = videoChat?.amIOnMicSeat() == true

    override fun hasJoinRoom(): Boolean = videoChat?.hasJoinRoom() == true

    override fun hasJoinMediaRoom(): Boolean = videoChat?.hasJoinMediaRoom() == true

    override fun enterCurrentRoom(context: Context) {
        // roomSid is 0 with no service or no room, and then nothing is entered; sid 12345 leads to
        // toBlinddate(context, "-1", 12345).
        val sid = roomSid
        if (sid != 0L) toBlinddate(context, "-1", sid)
    }

    override fun curRoomLiveMode(): Int = videoChat?.curRoomLiveMode() ?: -1

    override fun showGuideApplyMicCompoent(context: Context) {
        KLog.i(tag, "showGuideApplyMicCompoent")
    }

    override fun openGiftBar(): Boolean = false

    override fun fetchRoomEmotions() {
        KLog.i(tag, "fetchRoomEmotions")
    }

    override fun showShareDialog(activity: Activity) {
        // The room title serves as both title and description, with url, image url and channel
        // empty and type 0.
        val title = roomTitle
        showShareDialog(activity, "", title, "", "", 0, title)
    }

    override fun showShareDialog(
        activity: Activity, url: String, title: String, imageUrl: String, channel: String, type: Int,
        description: String, schemeUri: String, showType: ShowType, isFromLiveRoom: Boolean
    ) {
        // The share dialog needs a FragmentActivity; any other Activity returns quietly and shows
        // nothing.
        val fragmentActivity = activity as? FragmentActivity ?: return
        ShareLauncher.showShareDialog(
            fragmentActivity,
            ShareData(title, imageUrl, url, roomSid, 0, type, description, schemeUri, showType, isFromLiveRoom)
        )
    }

    /**
     * Null when the link data source or its component manager is absent.
     */
    override fun <T : IComponentApi> getLiveComponentApi(apiClass: Class<T>): T? =
        roomLinkDS?.roomComponentManager?.getComponentApi(apiClass)

    override fun leaveCurrentRoom(callback: ((Boolean) -> Unit)?) {
        videoChat?.leaveCurrentRoom()
        // Called with true right after the leave request, whether or not a service was there to
        // take it.
        callback?.invoke(true)
    }

    override fun fetchChannelInfoList(
        channelTypes: IntArray,
        roleIds: IntArray,
        callback: (LpfLiveroomtemplateV2.GetChannelListResp) -> Unit
    ) {
        // With no data source or watch api, callback is never called; a failure only writes a log
        // line, so callers get no reply in either case.
        roomLinkDS?.linkWatchApi?.getChannelInfoList(channelTypes, roleIds, object : IDataCallback<LpfLiveroomtemplateV2.GetChannelListResp> {
            override fun onDataLoaded(result: LpfLiveroomtemplateV2.GetChannelListResp) {
                callback(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(tag, "fetchChannelInfoList failed $errorCode $desc")
            }
        })
    }

    override fun getGuardGiftExtendMap(toUid: Long, callback: (HashMap<String, Long>) -> Unit) {
        // Built and handed over at once: sid is the current room, 0 when none, and toUid is passed
        // through.
        callback(HashMap<String, Long>().apply {
            put("sid", roomSid)
            put("toUid", toUid)
        })
    }

    override val roomSid: Long
        get() = videoChat?.getRoomSid() ?: 0L

    override val roomTitle: String
        get() = videoChat?.getRoomTitle() ?: ""

    override val chatRoomUsersMaxSize: Int
        get() = 100

    override fun getMP3Phone(): String = "http://audio-cdn.example/common/video_chat/voice/mp3_phone.aac"

    override fun getMP3AnswerPhone(): String = "http://audio-cdn.example/common/video_chat/voice/mp3_answer_phone.aac"

    /**
     * Role 4 when the service is absent.
     */
    override val roomRole: Int
        get() = videoChat?.getRoomRole() ?: 4

    override fun enterRoom(context: Context, from: String, sid: Long, isHome: Boolean) {
        toBlinddate(context, from, sid)
    }

    override fun toBlinddate(
        context: Context, from: String, sid: Long?, position: String?, requestSeat: Boolean?,
        showBeautyPrepare: Boolean?, showGift: Boolean?, showChatRoom: Boolean?
    ) {
        KLog.i(tag, "toBlinddate from:$from sid:$sid position:$position")
        // Only sid reaches the service, with null becoming 0, and the entry source sent is always
        // INVITE_FROM_IM whatever from says.
        videoChat?.toLiveRoom(VideoChatFrom.INVITE_FROM_IM, sid ?: 0L)
    }
}
