// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
// A test may set LinkMicStandIn.nextInviteQuery to answer its own next "does the invite stand" query.
package tv.athena.live.base.manager

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.yy.liveplatform.proto.nano.LpfChannel
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfMedia
import com.yy.liveplatform.proto.nano.LpfUser
import java.nio.ByteBuffer
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.audience.AudienceApi
import tv.athena.live.api.broadcast.IAudioFilePlayer
import tv.athena.live.api.broadcast.IAudioPcmPlayer
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.api.callback.Callback
import tv.athena.live.api.callback.IKickOutCallback
import tv.athena.live.api.callback.KickOutUserCallback
import tv.athena.live.api.callback.QueryChatDisableUserCallback
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.videoarea.LivePublishPlayType
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.live.api.wath.MicInfoListener
import tv.athena.live.api.wath.RoomInfoV2Listener
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.component.business.channel.repository.ChannelModel
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener
import tv.athena.live.basesdk.thunderblotwrapper.ThunderHandleManager

/** The room-server and engine side of one room: every request succeeds at once with an empty reply. */
object StandInApis {
    @JvmStatic
    fun create(context: ComponentContext): List<IComponentApi> = WatchStandIn().let { watch ->
        listOf(watch, BroadcastStandIn(context, watch), LinkMicStandIn(), AdminStandIn(context), VideoAreaStandIn(), AudienceStandIn())
    }
}

class WatchStandIn : WatchComponentApi {
    private val liveRoomInfo = LpfLiveroomtemplateV2.LiveRoomInfoV2()
    private val micInfos = LinkedHashMap<Int, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo>()
    private val micListener = MicInfoListener()
    private val roomListener = RoomInfoV2Listener()

    override fun getApiKey(): Class<out IComponentApi> = WatchComponentApi::class.java
    override fun getLiveRoomInfo(): LpfLiveroomtemplateV2.LiveRoomInfoV2 = liveRoomInfo
    override fun getMicInfo(position: Int): LpfLiveroomtemplateV2.LiveInterconnectStreamInfo? = micInfos[position]
    override fun getMicInfos(): MutableMap<Int, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo> = micInfos
    override fun getLiveStatusByUid(uid: Long): Boolean = micInfos.values.any { it.user?.uid == uid && it.liveStatus == 1 }
    override fun getChannelInfoList(channelTypes: IntArray?, roleIds: IntArray?, callback: IDataCallback<LpfLiveroomtemplateV2.GetChannelListResp>?) {
        callback?.onDataLoaded(LpfLiveroomtemplateV2.GetChannelListResp())
    }
    override fun forceNotifyChannelInfo() {
        liveRoomInfo.channelInfo?.let { roomListener.channelInfoChange?.invoke(it) }
    }
    override fun forceNotifyMicInfos() {}
    /** A live started in the room: its channel takes the live's title, and the room's handlers are told, as the room server tells them. */
    fun liveStarted(params: StartLiveParams) {
        val info = liveRoomInfo.channelInfo ?: LpfLiveinfo.ChannelLiveInfo().also { liveRoomInfo.channelInfo = it }
        info.sid = params.sid.toLongOrNull() ?: info.sid
        info.title = params.title
        roomListener.channelInfoChange?.invoke(info)
    }
    /** The room is joined: the room server is asked for its info; each part its answer names is kept and told to its handler. */
    fun roomJoined(sid: Long) {
        ServiceUtils.send(ServiceUtils.ServiceReq().apply {
            mServerName = "lpfLiveRoomTemplate"; mFunctionName = "getLiveRoomInfoV2"; mReqParam = LpfLiveroomtemplateV2.GetLiveRoomInfoReqV2().apply { bzSid = "$sid" }
        }, object : ServiceUtils.CallBack<LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2> {
            override fun get(): LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2 = LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2()
            override fun onMessageSuccess(response: NanoMessageResult<LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2>) {
                val info = response.message.liveRoomInfo ?: return
                info.owUser?.takeIf { it.uid != 0L }?.let { liveRoomInfo.owUser = it; roomListener.owUserInfoChange?.invoke(it) }
                info.channelInfo?.takeIf { it.sid != 0L }?.let { liveRoomInfo.channelInfo = it; roomListener.channelInfoChange?.invoke(it) }
                if (info.liveMode != 0) { liveRoomInfo.liveMode = info.liveMode; roomListener.liveModeChange?.invoke(info.liveMode) }
                if (info.liveBzType != 0) { liveRoomInfo.liveBzType = info.liveBzType; roomListener.liveBzTypeChange?.invoke(info.liveBzType) }
            }
            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {}
        })
    }
    override fun setMicInfoListener(setup: Function1<in MicInfoListener, Unit>) { setup.invoke(micListener) }
    override fun setRoomInfoListener(setup: Function1<in RoomInfoV2Listener, Unit>) { setup.invoke(roomListener) }
}

class BroadcastStandIn(private val context: ComponentContext, private val watch: WatchStandIn) : IBroadcastComponentApi {
    private var extraInfoCallback: IThunderMediaExtraInfoCallback? = null
    private val filePlayer = IAudioFilePlayer()
    private val pcmPlayer = IAudioPcmPlayer()
    var previewContainer: View? = null
    var living = false
    var localAudioStopped = false
    var localVideoStopped = false
    var frontCamera = true
    private var micVolume = 100
    var loudspeakerVolume = 0
    var mediaType = 0
    var audioSource = 0
    var startedWith: StartLiveParams? = null

    override fun getApiKey(): Class<out IComponentApi> = IBroadcastComponentApi::class.java
    // The engine tells its event listeners when the camera preview starts and stops.
    override fun startPreview(container: View?) {
        previewContainer = container
        ThunderHandleManager.mIsOnPreview = true
        ThunderHandleManager.mAthLiveThunderEventCallback.listeners.forEach { it.onStartPreview() }
    }
    override fun stopPreview() {
        previewContainer = null
        ThunderHandleManager.mIsOnPreview = false
        ThunderHandleManager.mAthLiveThunderEventCallback.listeners.forEach { it.onStopPreview() }
    }
    override fun setPreviewZOrderOnTop(onTop: Boolean) {}
    override fun switchLocalVideoContainer(container: ViewGroup?) { previewContainer = container }
    override fun switchFrontCamera(front: Boolean) { frontCamera = front }
    override fun startLive(params: StartLiveParams) {
        living = true
        startedWith = params
        mediaType = params.avMainType
        watch.liveStarted(params)
        params.startLiveCallback?.onDataLoaded(true)
    }
    override fun stopLive() { living = false }
    override fun stopLive(extend: String?, keepPreview: Boolean, callback: IDataCallback<Boolean>?) {
        living = false
        callback?.onDataLoaded(true)
    }
    override fun changeLiveMediaType(mediaType: Int, callback: IDataCallback<Boolean>?) {
        this.mediaType = mediaType
        callback?.onDataLoaded(true)
    }
    override fun stopLocalAudioStream(stop: Boolean) { localAudioStopped = stop }
    override fun stopLocalVideoStream(stop: Boolean) { localVideoStopped = stop }
    override fun stopRemoteAudioStream(uid: String?, stop: Boolean) {}
    override fun setAudioSourceType(type: Int) { audioSource = type }
    override fun setAudioConfig(profile: Int, commutMode: Int, scenarioMode: Int) {}
    override fun setMicVolume(volume: Int) { micVolume = volume }
    override fun setLoudspeaker(volume: Int, callback: IDataCallback<Boolean>?) {
        loudspeakerVolume = volume
        callback?.onDataLoaded(true)
    }
    override fun setRemotePlayType(type: Int) {}
    override fun setRoomMode(mode: Int) {}
    override fun setVideoEncoderConfig(config: ThunderVideoEncoderConfiguration?) {}
    override fun setMediaExtraInfoCallback(callback: IThunderMediaExtraInfoCallback?): Int {
        extraInfoCallback = callback
        return 0
    }
    override fun sendMediaExtraInfo(data: ByteBuffer?, dataLen: Int): Int = 0
    override fun registerAbsThunderEventListener(listener: AbscThunderEventListener?) {
        context.thunderHandle.registerThunderEventListener(listener)
    }
    override fun unRegisterAllAbsThunderEventListener() { context.thunderHandle.unRegisterAllListeners() }
    override fun destroyBroadcastView() { previewContainer = null }
    override fun getAudioFilePlayer(): IAudioFilePlayer = filePlayer
    override fun getAudioPcmPlayer(): IAudioPcmPlayer = pcmPlayer
    // The room server's answer: success with an empty payload.
    override fun uploadCoverUrl(filePath: String?, callback: IDataCallback<String>?) {
        callback?.onDataLoaded("")
    }
    override fun updateUserAudioControlStatus(sid: Long, uid: Long, operator: Int, liveBzType: Int, callback: IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>?) {
        callback?.onDataLoaded(LpfMedia.UpdateUserAudioControlStatusResp())
    }
}

class LinkMicStandIn : ILinkMicApi {
    /** The users this room invited to a seat (an accepted applicant is invited), in order. */
    val invited = mutableListOf<Long>()
    override fun getApiKey(): Class<out IComponentApi> = ILinkMicApi::class.java
    override fun sendInviteReq(targetUid: Long, sid: Long, positions: IntArray, liveBzType: Int, mediaType: Int, connectId: Long, extend: String, callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?) {
        invited.add(targetUid)
        callback?.onDataLoaded(LpfLiveinterconnect.InviteLiveInterconnectResp())
    }
    override fun cancelInviteReq(targetUid: Long, sid: Long, liveBzType: Int, callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?) {
        callback?.onDataLoaded(LpfLiveinterconnect.InviteLiveInterconnectResp())
    }
    override fun getInviteLiveInterconnectReq(targetUid: Long, liveBzTypes: IntArray, callback: IDataCallback<LpfLiveinterconnect.GetInviteLiveInterconnectResp>?) {
        callback?.onDataLoaded(nextInviteQuery ?: LpfLiveinterconnect.GetInviteLiveInterconnectResp())
        nextInviteQuery = null
    }
    override fun acceptInviteLiveInterconnectReq(inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo?, liveBzType: Int, positions: IntArray, mediaType: Int, extend: String, callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>?) {
        callback?.onDataLoaded(LpfLiveinterconnect.ReplyInviteLiveInterconnectResp())
    }
    override fun refuseInviteLiveInterconnectReq(inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo?, liveBzType: Int, positions: IntArray, extend: String, callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>?) {
        callback?.onDataLoaded(LpfLiveinterconnect.ReplyInviteLiveInterconnectResp())
    }
    override fun closeLiveInterconnectReq(uid: Long, sid: Long?, callback: IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp>?) {
        callback?.onDataLoaded(LpfLiveinterconnect.CloseLiveInterconnectResp())
    }
    override fun closeLiveInterconnectReq(uid: Long, liveBzType: Int, callback: IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp>?) {
        callback?.onDataLoaded(LpfLiveinterconnect.CloseLiveInterconnectResp())
    }
    override fun takeMic(uid: String, open: Boolean, liveBzType: Int, mediaType: Int, callback: IDataCallback<Boolean>?) {
        callback?.onDataLoaded(true)
    }
    override fun switchVideoContainer(sid: String, uid: String, container: ViewGroup, position: Int) {}

    companion object {
        /** Only a test sets this. */
        var nextInviteQuery: LpfLiveinterconnect.GetInviteLiveInterconnectResp? = null
    }
}

class AdminStandIn(private val context: ComponentContext) : AdminApi {
    private val role = MutableLiveData<Int>()
    private val disabled = HashSet<Long>()
    private var kickOutCallback: IKickOutCallback? = null

    override fun getApiKey(): Class<out IComponentApi> = AdminApi::class.java
    override fun getSelfChannelRole(): MutableLiveData<Int> = role
    override fun isAdministor(uid: Long, sid: Long): Boolean = false
    /** The chat mute goes to the channel server for this room, as the SDK's ChannelModel sends it. */
    override fun blockUserSpeaker(uid: Long, block: Boolean, callback: Callback?) {
        ChannelModel.blockUser(context.commonViewModel.sid, longArrayOf(uid), block, "", object : ServiceUtils.CallBack<LpfChannel.DisableUserResp> {
            override fun get(): LpfChannel.DisableUserResp = LpfChannel.DisableUserResp()
            override fun onMessageSuccess(response: NanoMessageResult<LpfChannel.DisableUserResp>) {
                if (block) disabled.add(uid) else disabled.remove(uid)
                callback?.onSuccess()
            }
            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) { callback?.onFailed() }
        })
    }
    override fun isChatDisableUser(uid: Long, sid: Long?, callback: QueryChatDisableUserCallback?) {
        callback?.onQuery(disabled.contains(uid))
    }
    /** The kick goes to the channel server for this room, as the SDK's ChannelModel sends it. */
    override fun kickOutUser(uid: Long, seconds: Int, reason: String?, callback: KickOutUserCallback?) {
        ChannelModel.kickOutUser(context.commonViewModel.sid, longArrayOf(uid), seconds, reason, object : ServiceUtils.CallBack<LpfChannel.KickUserResp> {
            override fun get(): LpfChannel.KickUserResp = LpfChannel.KickUserResp()
            override fun onMessageSuccess(response: NanoMessageResult<LpfChannel.KickUserResp>) { callback?.onSuccess(response.message) }
            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) { callback?.onFailed() }
        })
    }
    override fun setUserKickOutCallback(callback: IKickOutCallback?) { kickOutCallback = callback }
}

class VideoAreaStandIn : VideoAreaComponentApi {
    val videos = HashMap<String, Any>()
    override fun getApiKey(): Class<out IComponentApi> = VideoAreaComponentApi::class.java
    override fun addVideo(sid: String?, uid: String?, container: View?) { videos["$uid"] = container ?: Unit }
    override fun removeVideo(sid: String?, uid: String?) { videos.remove("$uid") }
    override fun addMultiVideo(sid: String?, uid: String?, position: Int) { videos["$uid"] = position }
    override fun removeMultiVideo(sid: String?, uid: String?, position: Int) { videos.remove("$uid") }
    override fun updateMultiVideoViewLayoutParam(positions: MutableList<VideoPositionWrapper>?, background: VideoPositionWrapper?, backgroundBitmap: Bitmap?, container: ViewGroup?) {}
    override fun updateVideoEncoderConfig(playType: LivePublishPlayType?) {}
    override fun destroyView() { videos.clear() }
}

class AudienceStandIn : AudienceApi {
    /** The room's audience list; a test may set it as the live layer would. */
    val users = MutableLiveData<List<LpfUser.UserInfo>>(emptyList())
    private val count = MutableLiveData("0")
    override fun getApiKey(): Class<out IComponentApi> = AudienceApi::class.java
    override fun observeChannelUsers(owner: LifecycleOwner, observer: Observer<List<LpfUser.UserInfo>>) { users.observe(owner, observer) }
    override fun observeUserCount(owner: LifecycleOwner, observer: Observer<String>) { count.observe(owner, observer) }
    override fun getChannelUsers(pageSize: Int, offset: Int, listener: AudienceApi.OnChannelQueryListener?) {
        listener?.onSuccess(0, ArrayList())
    }
    override fun getChannelUsers(sid: Long, pageSize: Int, offset: Int, listener: AudienceApi.OnChannelQueryListener?) {
        listener?.onSuccess(0, ArrayList())
    }
}
