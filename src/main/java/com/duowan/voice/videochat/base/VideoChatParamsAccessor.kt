/*
 * Gives subclasses read access to the current chat session without holding any state of its own.
 * Every getter reads DataSourceManager's shared chat params, or looks up a registered data source,
 * at the moment it is called. Chat values fall back to defaults when no params are set. Room-level
 * APIs are reached through the room link data source's roomComponentManager, so they are null
 * until that source is registered. The properties at the top wrap the getters so they can be read
 * in property style.
 */
package com.duowan.voice.videochat.base

import com.duowan.voice.commoncomponent.music.IMusicDS
import com.duowan.voice.room.banner.IBannerDS
import com.duowan.voice.room.chat.IChatDS
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomrevenue.IRoomRevenueDS
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.userinfo.IUserInfoDS
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.audience.AudienceApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.channel.ChannelApi
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.wath.WatchComponentApi

abstract class VideoChatParamsAccessor {

    // Property forms of the getters below, as subclasses and callers read them.
    val chatType: ChatType @JvmName("chatTypeValue") get() = getChatType()
    val playType: Int? @JvmName("playTypeValue") get() = getPlayType()
    val from: VideoChatFrom @JvmName("fromValue") get() = getFrom()
    val sid: Long @JvmName("sidValue") get() = getSid()
    val targetUid: Long @JvmName("targetUidValue") get() = getTargetUid()
    val targetUserInfo2: VelsanorUser.UserInfo? @JvmName("targetUserInfo2Value") get() = getTargetUserInfo2()
    val linkDS: ILinkDS? @JvmName("linkDSValue") get() = getLinkDS()
    val roomLinkDS: IRoomLinkDS? @JvmName("roomLinkDSValue") get() = getRoomLinkDS()
    val roomRevenueDS: IRoomRevenueDS? @JvmName("roomRevenueDSValue") get() = getRoomRevenueDS()
    val musicDS: IMusicDS? @JvmName("musicDSValue") get() = getMusicDS()
    val chatDS: IChatDS? @JvmName("chatDSValue") get() = getChatDS()
    val linkMicApi: ILinkMicApi? @JvmName("linkMicApiValue") get() = getLinkMicApi()
    val watchComponentApi: WatchComponentApi? @JvmName("watchComponentApiValue") get() = getWatchComponentApi()
    val broadcastComponentApi: IBroadcastComponentApi? @JvmName("broadcastComponentApiValue") get() = getBroadcastComponentApi()
    val channelApi: ChannelApi? @JvmName("channelApiValue") get() = getChannelApi()
    val chatRoomApi: ChatRoomApi? @JvmName("chatRoomApiValue") get() = getChatRoomApi()
    val audienceApi: AudienceApi? @JvmName("audienceApiValue") get() = getAudienceApi()
    /**
     * A property named isCall gets a JVM getter called isCall, which would clash with the isCall()
     * function, so every property here is renamed with JvmName.
     */
    val isCall: Boolean @JvmName("isCallValue") get() = isCall()
    val isVideoChat: Boolean @JvmName("isVideoChatValue") get() = isVideoChat()
    val isAutoAnswer: Boolean @JvmName("isAutoAnswerValue") get() = isAutoAnswer()

    fun getChatType(): ChatType {
        // With no params set, the chat counts as AUDIO, so isVideoChat returns false.
        return DataSourceManager.getChatParams()?.chatType ?: ChatType.AUDIO
    }

    fun isVideoChat() = getChatType() == ChatType.VIDEO

    fun getTargetUid(): Long {
        // Returns 0 when no params are set.
        return DataSourceManager.getChatParams()?.targetUid ?: 0
    }

    fun getSid(): Long {
        // The check is false when params are null, because null never equals 0L, so that case
        // returns 0. Example: params sid 0 and room view model sid 5 give params.sid = 5 and a
        // return of 5. Later calls skip the lookup because the stored value is no longer 0.
        if (DataSourceManager.getChatParams()?.sid == 0L) {
            // take the sid from the room when the params have none yet
            getRoomLinkDS()?.roomComponentManager?.commonViewModel?.sid?.toLong()?.let {
                DataSourceManager.getChatParams()?.sid = it
            }
        }
        return DataSourceManager.getChatParams()?.sid ?: 0
    }

    fun isCall() = DataSourceManager.getChatParams()?.isCall ?: false

    /**
     * The elvis default means the result is never null, despite the Int? return type.
     */
    fun getPlayType(): Int? = DataSourceManager.getChatParams()?.playType ?: 0

    fun getFrom(): VideoChatFrom {
        return DataSourceManager.getChatParams()?.from ?: VideoChatFrom.INVITE_FROM_IM
    }

    fun isAutoAnswer() = DataSourceManager.getChatParams()?.autoAnswer ?: false

    fun getTargetUserInfo2(): VelsanorUser.UserInfo? {
        // Null when no IUserInfoDS is registered or its targetUserInfo holder has no value yet.
        return DataSourceManager.getDataSource(IUserInfoDS::class.java)?.targetUserInfo?.value
    }

    fun getLinkDS(): ILinkDS? {
        return DataSourceManager.getDataSource(ILinkDS::class.java)
    }

    // 房间连麦DS
    fun getRoomLinkDS(): IRoomLinkDS? {
        return DataSourceManager.getDataSource(IRoomLinkDS::class.java)
    }

    fun getRoomRevenueDS(): IRoomRevenueDS? {
        return DataSourceManager.getDataSource(IRoomRevenueDS::class.java)
    }

    //获取 Banner ds
    fun getBannerDS(): IBannerDS? {
        // getBannerDS, getAdminApi and getVideoAreaComponentApi have no property form above.
        return DataSourceManager.getDataSource(IBannerDS::class.java)
    }

    //获取音乐 Music ds
    fun getMusicDS(): IMusicDS? {
        return DataSourceManager.getDataSource(IMusicDS::class.java)
    }

    fun getChatDS(): IChatDS? {
        return DataSourceManager.getDataSource(IChatDS::class.java)
    }

    fun getLinkMicApi(): ILinkMicApi? {
        val roomLinkDS = getRoomLinkDS()
        // Each API getter from here on goes through the room link data source. It returns null
        // when that source is not registered or its roomComponentManager is null.
        return roomLinkDS?.roomComponentManager?.getOtherComponentApi(ILinkMicApi::class.java)
    }

    fun getWatchComponentApi(): WatchComponentApi? {
        val roomLinkDS = getRoomLinkDS()
        return roomLinkDS?.roomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
    }

    fun getBroadcastComponentApi(): IBroadcastComponentApi? {
        val roomLinkDS = getRoomLinkDS()
        return roomLinkDS?.roomComponentManager?.getOtherComponentApi(
            IBroadcastComponentApi::class.java
        )
    }

    fun getAdminApi(): AdminApi? {
        val roomLinkDS = getRoomLinkDS()
        return roomLinkDS?.roomComponentManager?.getOtherComponentApi(AdminApi::class.java)
    }

    fun getVideoAreaComponentApi(): VideoAreaComponentApi? {
        val roomLinkDS = getRoomLinkDS()
        return roomLinkDS?.roomComponentManager?.getOtherComponentApi(VideoAreaComponentApi::class.java)
    }

    fun getChannelApi(): ChannelApi? {
        val roomLinkDS = getRoomLinkDS()
        return roomLinkDS?.roomComponentManager?.getOtherComponentApi(ChannelApi::class.java)
    }

    fun getChatRoomApi(): ChatRoomApi? {
        val roomLinkDS = getRoomLinkDS()
        // Unlike the getters around it, this one uses getComponentApi rather than
        // getOtherComponentApi.
        return roomLinkDS?.roomComponentManager?.getComponentApi(ChatRoomApi::class.java)
    }

    fun getAudienceApi(): AudienceApi? {
        val roomLinkDS = getRoomLinkDS()
        return roomLinkDS?.roomComponentManager?.getOtherComponentApi(AudienceApi::class.java)
    }
}
