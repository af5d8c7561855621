/*
 * Runs a one-to-one audio or video call for the current user, as caller or as invitee, on a
 * live-room component manager created for the call's sid. The caller path runs call → joinRoom →
 * startLive2 → getIntimacyBefore → sendInvite. The invitee path runs accept → acceptInvite, which
 * fetches intimacy, accepts, joins the room and starts live. Both paths end with linkStatus at
 * LIVING and isLinkConnected true. Server pushes arrive through the link-mic listener overrides
 * and the Sly-bound @MessageBinding methods, and results reach the UI through the MutableLiveData
 * fields. The init block registers listeners that clearData removes, and stopChat ends the call,
 * tearing down the shared managers only if the call never connected.
 */
package com.duowan.voice.videochat.link

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.R
import com.duowan.voice.videochat.VideoChatActivity
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.api.VoiceVideoChatEndEvent
import com.duowan.voice.videochat.base.ComponentManager2
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.duowan.voice.videochat.data.MicNetworkQuality
import com.duowan.voice.videochat.data.StartLiveResultData
import com.duowan.voice.videochat.link.dialog.VideoChatEndByDiamondDialog
import com.dorvarex.velsanor.video.VideoChatReporter
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.ILiveSdkHelper
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.google.gson.Gson
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.spf.proto.nano.SpfImcustom
import java.nio.ByteBuffer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.admin.AdminApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.bean.StartLiveParams
import tv.athena.live.api.callback.IKickOutCallback
import tv.athena.live.api.chatroom.ChatRoomApi
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.manager.ComponentConfig
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener
import tv.athena.live.component.videoeffect.IVideoEffectService
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.util.CommonPref

/**
 * Gets sid, targetUid, chatType, isCall, from and playType from VideoChatParamsAccessor. It
 * registers itself as a link-mic unicast listener in init, so invite results and call ends reach
 * the overrides below.
 */
open class LinkDataSource : VideoChatParamsAccessor(), ILinkDS, ILinkMicService.LinkMicUnicastListener {

    /**
     * Values are posted into operateData so observers learn which invite or camera action just
     * happened; in this class only REFUSE, CANCEL and TIMEOUT_CALLER are ever posted.
     */
    enum class LinkOperate {
        REFUSE,                     // 拒接邀请
        CANCEL,                     // 取消邀请
        TIMEOUT_CALLER,             // 呼叫等待超时
        TIMEOUT_INVITEE,            // 接听的人超过时间后，挂断
        CLOSE_CAMERA_OTHER,         // 对方关闭摄像头
        CLOSE_CAMERA_ME,            // 自己关闭摄像头
        OPEN_CAMERA_OTHER,          // 对方开启摄像头
        OPEN_CAMERA_ME,             // 自己开启摄像头
    }

    companion object {
        private const val TAG = "LinkDataSource"
    }

    // The invite, accept, join and start-live callbacks read and set this state under these names.
    internal fun getFromPage(): String = fromPage
    internal fun isCancelledFor(): Boolean = isCancelled
    internal fun setCancelledFor(cancelled: Boolean) {
        isCancelled = cancelled
    }
    internal fun startCallerTimerFor(waitSeconds: Int) = startCallerTimer(waitSeconds)
    internal val sessionId: Long get() = sid
    /**
     * Backs a one-time volume sync flag that only these accessors read or write in this class.
     */
    internal var isVolumeSynced: Boolean
        get() = volumeSynced
        set(value) { volumeSynced = value }
    /**
     * Returns the topmost VideoChatActivity on the activity stack, or null.
     */
    internal fun getVideoChatActivity(): Activity? = findVideoChatActivity()

    /**
     * 是否取消的邀请
     */
    private var isCancelled = false
    /**
     * 对方是否已经接听，连麦是否已经开始
     */
    var isLinkConnected: Boolean = false
    /**
     * 邀请来源
     */
    var chatFrom: Long = 0L
    /**
     * 同步音量，只需要做一次
     */
    private var volumeSynced: Boolean = false
    /**
     * 挂断的类型
     */
    var endLinkType: Int = 0
    /**
     * 充值成功是否开启聊天
     */
    var rechargeDone: Boolean = false
        /**
         * Set true only by onPayConsumeConfirmEvent, for a caller whose call has not yet reached
         * LIVING.
         */
        private set
    /**
     * 呼叫等待计时器
     */
    private var callerTimerJob: Job? = null
    /**
     * 当前的连麦状况
     */
    internal val linkStatus = MutableLiveData<LinkStatus>()
    /**
     * 邀请发送结果
     */
    val inviteSent = MutableLiveData<Boolean>()
    /**
     * 被呼叫状态
     */
    val videoEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * 通话提示文案
     */
    val tipText = MutableLiveData<String>()
    /**
     * 通话提示文案的级别和背景
     */
    val tipTextLevel = MutableLiveData<Int>()
    val tipTextBackground = MutableLiveData<Int>()
    /**
     *  通话状态文案
     */
    val statusText = MutableLiveData<String>()
    /**
     * 通话时长
     */
    val subtitleText = MutableLiveData<String>()
    /**
     * 加载框提示内容
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * 对方远端视频已显示
     */
    internal val remoteVideoShown = MutableLiveData<Boolean>()
    /**
     * 本地视频已开启
     */
    internal val localVideoReady = MutableLiveData<Boolean>()
    /**
     *  视频邀请已接受
     */
    internal val acceptedState = MutableLiveData<Boolean>()
    /**
     * 操作的类型
     */
    val operateData: MutableLiveData<LinkOperate> = MutableLiveData<LinkOperate>()
    /**
     * 关闭页面
     */
    val finishRequest = MutableLiveData<Boolean>()
    /**
     * 直播间状态
     */
    val liveDataResp = MutableLiveData<LpfExtbzPayphone.GetLiveDataResp>()
    /**
     * 是否已连通
     */
    val callConnected: MutableLiveData<Boolean> = MutableLiveData()
    /**
     *  邀请状态
     */
    val inviteError: MutableLiveData<InviteOrAcceptError> = MutableLiveData()
    /**
     * 权限申请成功
     */
    val permissionGranted = MutableLiveData<Boolean>()
    /**
     * 充值提示
     */
    val rechargeTip = MutableLiveData<Boolean>()
    /**
     * 视频解锁成功
     */
    val unlockVideo = MutableLiveData<Boolean>()
    /**
     * 用户昵称
     */
    val nickNameData: MutableLiveData<String> = MutableLiveData()
    /**
     * 副标题
     */
    val subtitleData: MutableLiveData<String> = MutableLiveData()
    /**
     * 用户头像
     */
    val avatarUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * 开播结果
     */
    val startLiveResult: MutableLiveData<StartLiveResultData> = MutableLiveData()
    /**
     * 开始连麦结果推送
     */
    val chatType2: MutableLiveData<VideoChatResultData> = MutableLiveData()
    /**
     * 告白的礼物
     */
    val confessionGifts: MutableList<GiftInfo> = ArrayList()
    /**
     * 亲密度
     */
    val intimacyData: MutableLiveData<Long> = MutableLiveData()
    /**
     * 通话结束推荐用户
     */
    val recommendUsers = MutableLiveData<VelsanorLiveplay.OneToOneEndRecommendUsersUnicast>()
    /**
     * 网络质量通知
     */
    val networkStatus = MutableLiveData<MicNetworkQuality>()

    /**
     * 最小化状态
     */
    val minimizeData = MutableLiveData<Boolean>()

    /**
     * Seconds of the call already elapsed when it reaches LIVING.
     */
    var lastTimeStamp: Long = 0L

    /**
     * -1 means not fetched yet. getIntimacyBefore fills it once and then keeps it, so it holds the
     * value from before the call while intimacyData follows later pushes.
     */
    var originIntimacy: Long = -1L
        private set

    /**
     * Starts true. operateMic inverts it, and both paths read it on reaching LIVING to choose a
     * media type with or without audio.
     */
    internal val micOpen = MutableLiveData(true)
    val audioReady = MutableLiveData(true)

    /**
     * Initialized to true, so the non-null assertion in switchCamera always has a value to invert.
     */
    private val frontCamera = MutableLiveData(true)
    /**
     * Starts true to match the setLoudspeaker(200) call in init; switchLoudspeaker flips this flag
     * and the speaker together.
     */
    val loudspeakerOn = MutableLiveData(true)

    /**
     * Created once in init, keyed by this call's sid. If the ILiveSdkHelper service is missing it
     * stays null, every component getter below yields null, and their safe calls do nothing.
     */
    var liveRoomManager: LiveRoomComponentManager? = null
        private set

    /**
     * Read by startLive2, getInviteMediaType and both LIVING transitions. operateCamera keeps it
     * in step with its media-type switches.
     */
    internal val cameraOpen = MutableLiveData(true)
    /**
     * Starts false and is handed out through getTargetUserCameraOpenData.
     */
    val targetCameraOpen = MutableLiveData(false)

    /**
     * Read from IVideoChatService in init. refuseInvite uses its inviteUserInfo and sends no
     * refusal request while it is null.
     */
    var inviteUnicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast? = null
        private set

    override fun onInviteLiveInterconnect(info: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {
    }

    /**
     * @param receiveLinkInviteUnicastData  邀请信息
     */
    override suspend fun accept(receiveLinkInviteUnicastData: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {

        // Delegates to the ordered accept sequence; a failure at any step returns without reaching
        // LIVING.
        acceptInvite(receiveLinkInviteUnicastData)
    }

    override fun loadData() {
    }

    override fun onApplyConnectListUpdated(info: LpfLiveinterconnect.ApplyConnectUpdateUnicast) {
    }

    val allLiveData = arrayOf(
            linkStatus,
            inviteSent,
            videoEnabled,
            tipText,
            statusText,
            subtitleText,
            isLoading,
            remoteVideoShown,
            localVideoReady,
            liveRoomManager,
            acceptedState,
            operateData,
            finishRequest,
            liveDataResp,
            inviteUnicast,

            callConnected,
            inviteError,
            permissionGranted,
            rechargeTip,
            unlockVideo,
            nickNameData,
            subtitleData,
            avatarUrl,
            startLiveResult,
            chatType2,
            intimacyData,
            recommendUsers,
            networkStatus
    )

    /**
     * Computed from chatType on each read, separately from the isVideoChat flag of the params
     * accessor that call() checks.
     */
    val  isVideoChat2: Boolean
        get() = chatType == ChatType.VIDEO

    /**
     * Each getter looks the component up again on every access instead of caching it, and yields
     * null whenever liveRoomManager is null.
     */
    val  broadcastApi: IBroadcastComponentApi? get() = liveRoomManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
    val  chatRoomApi2: ChatRoomApi? get() = liveRoomManager?.getOtherComponentApi(ChatRoomApi::class.java)
    val  adminApi2: AdminApi? get() = liveRoomManager?.getOtherComponentApi(AdminApi::class.java)
    val  linkMicApi2: ILinkMicApi? get() = liveRoomManager?.getOtherComponentApi(ILinkMicApi::class.java)
    val  videoAreaApi: VideoAreaComponentApi? get() = liveRoomManager?.getOtherComponentApi(VideoAreaComponentApi::class.java)
    val  watchApi: WatchComponentApi? get() = liveRoomManager?.getOtherComponentApi(WatchComponentApi::class.java)

    /**
     * Sent as the last column of the analytics events; init overwrites this default with "2" for
     * video and "1" for audio.
     */
    private var fromPage: String = "2"

    /**
     * Set true by call() when the confirmation check stops the call before any room is joined.
     */
    internal val noticeData: MutableLiveData<Boolean> = MutableLiveData()

    init {
        tv.athena.core.sly.Sly.subscribe(this)
        KLog.e(TAG, "sly subscribe $this")
        val compoenentConfig = ComponentConfig.Builder().allComponent().build()

        // The manager must exist before initComponentListeners and the component setup below,
        // because every API getter reads liveRoomManager.
        liveRoomManager = Axis.getService(ILiveSdkHelper::class.java)?.createComponentManager(sid.toString(), compoenentConfig.getComponents())

        Axis.getService(IVideoEffectService::class.java)?.init()

        initComponentListeners()

        broadcastApi?.setRemotePlayType(0)

        broadcastApi?.setVideoEncoderConfig(ThunderVideoEncoderConfiguration(0, 3))

        // 不显示进入频道通知
        chatRoomApi2?.ignoreEntranceChannelWaterMessage(true)

        broadcastApi?.setRoomMode(1)

        //设置播放音量
        broadcastApi?.setLoudspeaker(200, null)
        KLog.i(TAG, "init sid:$sid")

        // 监听单播
        Axis.getService(ILinkMicService::class.java)?.addLinkMicUnicastListener(this@LinkDataSource)
        // The stored invite is read before the invitee checks below, so refuseInvite can use it
        // later.
        inviteUnicast = Axis.getService(IVideoChatService::class.java)?.getInviteInfo()
        // For an invitee acceptedState starts true; acceptInvite sets it again once the accept
        // sequence succeeds.
        if(!isCall) {
            acceptedState.value = true
        }

        if (!isCall) {
            // Asks the server whether this invite is still open. If the caller already hung up,
            // isInvited is false and the call is stopped with the activity finished. Errors are
            // ignored and leave the screen as it is.
            linkMicApi2?.getInviteLiveInterconnectReq(targetUid, intArrayOf(chatType.value), object : IDataCallback<LpfLiveinterconnect.GetInviteLiveInterconnectResp> {
                override fun onDataLoaded(result: LpfLiveinterconnect.GetInviteLiveInterconnectResp) {
                    KLog.i(TAG, "queryPhoneIsHungUp() isInvited: ${result.isInvited}")
                    if (!result.isInvited) {
                        ToastUtil.showToast(ContextHolder.getString(R.string.invite_has_hung_up))
                        KLog.i(TAG, "queryPhoneIsHungUp ${ContextHolder.getString(R.string.invite_has_hung_up)}")
                        stopChat(true)
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                }
            })
        }
        fromPage = if (isVideoChat2) "2" else "1"

        // PRE is published last, after the manager, listeners and invite state are in place.
        linkStatus.value = LinkStatus.PRE
    }

    /**
     * 本地预览视频已显示
     */
    fun markLocalVideoReady() {
        localVideoReady.value = true
    }

    /**
     * Destroys the local broadcast view for both chat types. Only a video chat also removes the
     * peer's entry from the video area, keyed by sid and targetUid.
     */
    fun stopPreview() {
        KLog.i(TAG, "stopPreview")
        //调用接口隐藏video
        broadcastApi?.destroyBroadcastView()
        if (isVideoChat2) {
            KLog.i(TAG, "removeVideo sid:$sid targetUid:$targetUid")
            videoAreaApi?.removeVideo(sid.toString(), targetUid.toString())
        }
    }

    /**
     * 主动呼叫
     * call()->joinRoom()->startLive()->getIntimacyBefore()->sendInvite()
     */
    override suspend fun call() {
        // Each step is a suspend call that returns false on failure, and the chain stops at the
        // first false without undoing earlier steps.
        KLog.i(TAG, "call()")
        // On a video call by a user not reported as male, the call cannot go on until a per-uid
        // preference flag is set. Until then noticeData is raised and no room is joined.
        if(!Axis.getService(IUserService::class.java)?.currentIsMale().isTrue() && isVideoChat) {
            val key = String.format("BLACK_SCREEN_TIPS_%s", tv.athena.auth.api.AuthModelHolder.getUid().toString())
            val hasConfirmTips = CommonPref.instance().getBoolean(key, false)
            KLog.i(TAG, "key:$key hasConfirmTips:$hasConfirmTips")
            if (!hasConfirmTips) {
                KLog.i(TAG, "not confirm tips return")
                noticeData?.value = true
                return
            }
        }
        if (!joinRoom()) {
            return
        }
        if (!startLive2()) {
            return
        }
        if (!getIntimacyBefore()) {
            return
        }
        // Only the caller sends an invite; with isCall false this method stops after the intimacy
        // step.
        if (isCall) {
            sendInvite()
        }
    }

    /**
     * 接受邀请：获取亲密度、接受、进房、开播
     */
    private suspend fun acceptInvite(unicast: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {
        // Intimacy is read before accepting, so originIntimacy holds the pre-call value. The
        // accept request comes before joining, so a rejected accept leaves the room unjoined and
        // live not started.
        KLog.i(TAG, "acceptInvite receiveLinkInviteUnicastData$unicast")
        //获取亲密度
        if (!getIntimacyBefore()) return
        //接受
        if (!acceptInviteReq(unicast)) return
        //join room
        if (!joinRoom()) return
        // start
        if (!startLive2()) return

        KLog.i(TAG, "accept suc")
        acceptedState.value = true
        // Cancels the service's invitee timer now that the call is live.
        Axis.getService(IVideoChatService::class.java)?.cancelInviteeTimer()

        // In this code media type 0 pairs with camera and mic on, 1 with mic only, 2 with camera
        // only and 3 with neither. For example, video with the camera on and the mic off gives 2.
        // The caller makes the same choice in onInviteLiveInterconnectResult.
        if (isVideoChat2) {
            remoteVideoShown.value = true
            if (cameraOpen.value.isTrue()) {
                KLog.i(TAG, "setupMediaTypeChangedByPreView AV ${micOpen.value}")
                localVideoReady.postValue(true)
                changeMediaType(if (micOpen.value.isTrue()) 0 else 2)
            } else {
                KLog.i(TAG, "setupMediaTypeChangedByPreView MT_AUD ${micOpen.value}")
                changeMediaType(if (micOpen.value.isTrue()) 1 else 3)
            }

        } else {
            KLog.i(TAG, "setupMediaTypeChangedByPreView AUD ${micOpen.value}")
            changeMediaType(if (micOpen.value.isTrue()) 1 else 3)
            // Audio calls add the peer's audio stream here, while video calls instead flag
            // remoteVideoShown.
            addRemoteAudioStream()
        }
        linkStatus.value = LinkStatus.LIVING
        isLinkConnected = true
        //存储本次使用视频聊天的时间
        val key = String.format("USE_VIDEO_CHAT_TIMESTAMP_%s", tv.athena.auth.api.AuthModelHolder.getUid())
        // Stores the wall-clock millis at which this call connected, under a per-uid key; the
        // caller path writes the same key.
        CommonPref.instance().putLong(key, System.currentTimeMillis())
    }

    /**
     * Turns the room-join callback into a suspend Boolean: success resumes true and any error
     * resumes false, dropping the error code.
     */
    suspend fun joinRoom(): Boolean = suspendCancellableCoroutine { cont ->
        KLog.i(TAG, "joinRoom startTime ${System.currentTimeMillis()}")
        liveRoomManager?.joinRoom(tv.athena.auth.api.AuthModelHolder.getUid(), sid = sid, callback = object : IDataCallback<Boolean> {
            override fun onDataLoaded(result: Boolean) {
                cont.resume(true)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                cont.resume(false)
            }
        })
    }

    /**
     * 获取通话前的亲密度，已有值时不再获取
     */
    suspend fun getIntimacyBefore(): Boolean {
        // If the IM service is absent the value stays -1, intimacyData is set to -1, and the next
        // call tries again.
        if (originIntimacy == -1L) {
            originIntimacy = Axis.getService(IIMChatService::class.java)?.getUserIntimacyFor1v1(targetUid) ?: -1L
            KLog.i(TAG, "getIntimacyBefore originIntimacy $originIntimacy")
            // setValue must run on the main thread, so the LiveData write is wrapped in the Main
            // dispatcher.
            withContext(Dispatchers.Main) {
                intimacyData.value = originIntimacy
            }
        }
        KLog.i(TAG, "getIntimacyBefore ${intimacyData.value} $originIntimacy")
        // Always true; the Boolean only lets it sit in the same short-circuit chain as the other
        // steps.
        return true
    }

    /**
     * 获取亲密度
     */
    suspend fun getIntimacy(): Long {
        // Unlike getIntimacyBefore, this always queries, leaves originIntimacy untouched, and
        // returns -1 when the service is absent.
        var intimacyValue: Long
        intimacyValue = Axis.getService(IIMChatService::class.java)?.getUserIntimacyFor1v1(targetUid) ?: -1L
        withContext(Dispatchers.Main) {
            intimacyData.value = intimacyValue
        }
        KLog.i(TAG, "getIntimacy intimacyValue:$intimacyValue")
        return intimacyValue
    }

    /**
     * mediaType is 1 for an audio chat or when cameraOpen is not true, with null counted as
     * closed, and 0 otherwise. For example, video with the camera off gives 1.
     */
    suspend fun startLive2(): Boolean = suspendCancellableCoroutine { cont ->
        val mediaType = if (chatType == ChatType.AUDIO || cameraOpen.value != true) 1 else 0

        KLog.i(TAG, "startLive(), isOpenCamera: ${cameraOpen.value}, mediaType: $mediaType")

        broadcastApi?.startLive(StartLiveParams("", "", "", chatType.value, sid.toString()
                , avMainType = mediaType
                , startLiveCallback = object : IDataCallback<Boolean> {
                    override fun onDataLoaded(result: Boolean) {
                        cont.resume(true)
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        cont.resume(false)
                    }
                }
        ))
    }

    /**
     * The result arrives through LinkDataSourceInviteCallback, which gets the continuation and
     * this instance. The extend field is the JSON of an InviteExtend built from playType (0 when
     * null) and from.value. The argument after chatType is 1 for audio and 0 for video.
     */
    suspend fun sendInvite(): Boolean = suspendCancellableCoroutine { cont ->
        KLog.i(TAG, "sendInvite $sid")
        linkMicApi2?.sendInviteReq(targetUid, sid, intArrayOf(0), chatType.value
                , if (chatType == ChatType.AUDIO) 1 else 0
                , 0L
                , Gson().toJson(InviteExtend(1, playType ?: 0, from.value))
                , LinkDataSourceInviteCallback(cont, this))
    }

    fun reportChatEvent(action: Int) {
        // Action codes come from the callers. A second event is sent only when the invite came
        // from the guide dialog.
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0022", "2", action.toString(), from.value.toString(), targetUid.toString(), fromPage)
        if (from == VideoChatFrom.INVITE_FROM_GUIDE_DIALOG) {
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0008", "0")
        }
    }

    fun reportInviteEvent() {
        // Sends the same event as reportChatEvent with an empty action column.
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0022", "1", "", from.value.toString(), targetUid.toString(), fromPage)
        if (from == VideoChatFrom.INVITE_FROM_GUIDE_DIALOG) {
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0008", "1")
        }
    }

    /**
     * A kick-out ends the call and finishes the activity. The thunder listener is given this
     * instance, and clearData unregisters all such listeners.
     */
    private fun initComponentListeners() {
        //设置麦位信息监听
        watchApi?.setMicInfoListener(MicInfoListenerSetup(this))
        adminApi2?.setUserKickOutCallback(object : IKickOutCallback {
            override fun onKickOut(kickOutExpireAt: Long) {
                KLog.i(TAG, "onKickOut")
                stopChat(true)
            }
        })
        broadcastApi?.registerAbsThunderEventListener(LinkDataSourceNetworkListener(this))
    }

    /**
     * Both outcomes stop the chat and finish the activity. Only success posts CANCEL, sends the
     * type-1 conclusion message when sendMessage is true, and reports the cancel event.
     */
    override fun cancelInvite(sendMessage: Boolean?) {
        isCancelled = true
        linkMicApi2?.cancelInviteReq(targetUid, sid, chatType.value, object : IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp> {
            override fun onDataLoaded(result: LpfLiveinterconnect.InviteLiveInterconnectResp) {
                KLog.i(TAG, "取消邀请")
                operateData.value = LinkOperate.CANCEL
                if(sendMessage.isTrue()) {
                    send1v1Message(1, ContextHolder.getString(R.string.to_cancel_video_chat))
                }
                stopChat(true)
                Axis.getService(IHiido::class.java)?.sendEvent("20603", "0022", "3", "", from.value.toString(), targetUid.toString(), fromPage)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(TAG, "cancelInvite(), errorCode: $errorCode, desc: $desc")
                stopChat(true)
            }
        })
    }

    /**
     * Both sides store the response and post VoiceVideoChatEndEvent with liveDuration truncated to
     * Int seconds, but only the caller sends the duration summary message. Failures are ignored.
     */
    fun loadLiveData() {
        KLog.i(TAG, "getLiveDataResp")
        LinkRepository.getLiveData(sid, chatType.value, chatType.value, object : com.dorvarex.velsanor.commonresource.callback.IDataCallback<LpfExtbzPayphone.GetLiveDataResp> {
            override fun onDataLoaded(result: LpfExtbzPayphone.GetLiveDataResp) {
                liveDataResp.value = result
                if (isCall) {
                    KLog.i(TAG, "getLiveDataResp result: $result")
                    val duration = formatDuration(result.liveDuration.toInt())
                    val text = if (ChatType.VIDEO == chatType) {
                        String.format(ContextHolder.getString(R.string.video_chat_duration), duration)
                    } else {
                        String.format(ContextHolder.getString(R.string.voice_chat_duration), duration)
                    }
                    send1v1Message(0, text)
                }
                tv.athena.core.sly.Sly.postMessage(VoiceVideoChatEndEvent(targetUid, result.liveDuration.toInt(), chatType))
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
            }
        })
    }

    /**
     * Formats seconds as [h:]mm:ss with no hour part below one hour. For example, 3725 gives hour
     * 1, minute 2, second 5 and so "1:02:05", while 125 gives "02:05".
     */
    private fun formatDuration(liveTime: Int): String {
        var durationTime = ""
        val second = liveTime % 60
        val tempMinute = liveTime / 60
        val hour = tempMinute / 60
        val minute = tempMinute - hour * 60
        durationTime = "$durationTime${if (hour > 0) "$hour:" else ""}"
        durationTime = "$durationTime${if (minute >= 10) "$minute" else "0$minute"}:"
        durationTime = "$durationTime${if (second >= 10) "$second" else "0$second"}"
        return durationTime
    }

    /**
     * Runs on GlobalScope, so clearData does not cancel it. The result is only logged, and
     * recommendUsers is filled by the recommendation unicast in onIncomeUnicast.
     */
    fun loadRecommendUser() {
        GlobalScope.launch {
            val result = LinkRepository.getChatEndRecommendUserList(targetUid)
            if (result != null) {
                when (result) {
                    is ServiceResult.Success -> {
                        KLog.i(TAG, "getChatEndRecommendUserList suc")
                    }
                    is ServiceResult.Failure -> {
                        KLog.i(TAG, "getChatEndRecommendUserList fail")
                        val rsp = VelsanorLiveplay.QueryOneToOneRecommendUsersResp()
                        rsp.code = result.errorCode
                    }
                }
            }

        }
    }

    /**
     * The types used in this class are 0 for the duration summary, 1 for cancel and 2 for refuse.
     * Empty text is dropped before any message is built, and mediaChatType is 1 for video and 0
     * otherwise.
     */
    override fun send1v1Message(type: Int, text: String) {
        KLog.i(TAG, "send1v1Message type$type text$text")
        if (text.isEmpty()) return
        val mediaChatConclusionMsg = SpfImcustom.MediaChatConclusionMsg()
        mediaChatConclusionMsg.conclusionTypeType = type
        mediaChatConclusionMsg.text = text
        mediaChatConclusionMsg.mediaChatType = getMediaTypeValue()
        Axis.getService(IIMChatService::class.java)?.sendVideoChatMsg(targetUid, mediaChatConclusionMsg)
    }

    override fun getOperateLiveData(): MutableLiveData<LinkOperate> {
        return operateData
    }

    /**
     * Returns false when there is no room manager.
     */
    override fun hasJoinRoom(): Boolean {
        return liveRoomManager?.hasJoinRoom().isTrue()
    }

    override fun getCurrentSid(): Long {
        return sid
    }

    /**
     * @return 0 语音 1 视频
     */
    internal fun getMediaTypeValue(): Int {
        return when (chatType) {
            ChatType.VIDEO -> 1
           else -> 0
        }
    }

    override fun onBackPressed() {
        // postValue lets this be called off the main thread.
        finishRequest.postValue(true)
    }

    /**
     * 开关麦克风，并按当前媒体类型切换
     */
    fun operateMic(uid: Long) {
        // micOpen is inverted before the seat lookup, even if the uid holds no mic seat; a null
        // value stays null.
        micOpen.value = micOpen.value?.let { !it }

        // Only seats whose user uid matches are switched. Each switch flips the audio half of the
        // media type (0↔2, 1↔3) and keeps the camera half.
        val map = watchApi?.getMicInfos()?.filter { it.value?.user?.uid == uid }

        map?.forEach {

            KLog.i(TAG, "operateMic uid${uid} mediaType${it.value.mediaType}")
            when(it.value.mediaType) {
                0 -> {
                    changeMediaType(2)
                    // Turning the mic off copies the voice-call volume ratio onto the music
                    // stream, and turning it on does the reverse.
                    synMicVolume(false)
                }
                1 -> {
                    changeMediaType(3)
                    synMicVolume(false)
                }
                2 -> {
                    changeMediaType(0)
                    synMicVolume(true)
                }
                3 -> {
                    changeMediaType(1)
                    synMicVolume(true)
                }
            }
        }
    }

    /**
     * 切换前后摄像头
     */
    fun switchCamera() {
        frontCamera.value = !frontCamera.value!!
        // Sends the new value to the broadcast component after the LiveData has changed.
        broadcastApi?.switchFrontCamera(frontCamera.value.isTrue())
    }

    /**
     * 切换扬声器
     */
    fun switchLoudspeaker() {
        // The reporter gets 1 when the speaker is turned off and 2 when it is turned on.
        if (loudspeakerOn.value.isTrue()) {
            broadcastApi?.setLoudspeaker(-1, null)
            loudspeakerOn.value = false
            ToastUtil.showToast(ContextHolder.getString(R.string.loudspeaker_closed))
            VideoChatReporter.reportLoudspeaker(1)
        } else {
            broadcastApi?.setLoudspeaker(200, null)
            loudspeakerOn.value = true
            ToastUtil.showToast(ContextHolder.getString(R.string.loudspeaker_opened))
            VideoChatReporter.reportLoudspeaker(2)
        }
    }

    fun changeMediaType(mediaType: Int) {
        KLog.i(TAG, "changeLiveMediaType $mediaType")
        // The result is ignored: both callback branches are empty, and callers update micOpen and
        // cameraOpen without waiting for it.
        broadcastApi?.changeLiveMediaType(mediaType, object : IDataCallback<Boolean> {
            override fun onDataLoaded(result: Boolean) {
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
            }
        })
    }

    /**
     * 使两边的音量同步(编码和播放模式)
     * 语音音量STREAM_VOICE_CALL == 音乐音量STREAM_MUSIC
     */
    fun synMicVolume(isOpen: Boolean) {
        // Returns without change when there is no app context or audio service. With isOpen true
        // the music level maps onto the voice-call stream by the ratio of the two maxima; with
        // false it maps back. Only the first direction floors the result at 1.
        val audioManager = BasicConfig.appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return
        if (isOpen) {
            //获得当前的STREAM_MUSIC音量大小
            val mLastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            //获得当前的STREAM_MUSIC最大音量
            val mLastMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            //获得当前的STREAM_VOICE_CALL最大音量
            val mCanChangeMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            //按最大音量的比例换算STREAM_VOICE_CALL 音量
            var mChangeVolume = (mLastVolume / (mLastMaxVolume * 1f) * mCanChangeMaxVolume).roundToInt()
            // For example, music 7 of 15 with a voice-call maximum of 5 gives 7/15×5 = 2.33,
            // rounded to 2. Music 1 of 15 gives 0.33, rounded to 0 and raised here to 1.
            if (mChangeVolume == 0) {
                mChangeVolume = 1
            }
            //修改音量使一样
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mChangeVolume, 0)
            KLog.i(TAG, "synMicVolume STREAM_MUSIC lastVolume$mLastVolume lastMaxVolume$mLastMaxVolume changeVolume:$mChangeVolume changeMaxVolume$mCanChangeMaxVolume")
        } else {
            // 获得当前的STREAM_VOICE_CALL音量大小
            val mLastVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            //获得当前的STREAM_VOICE_CALL最大音量
            val mLastMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            //获得当前的STREAM_MUSIC最大音量
            val mCanChangeMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            //按最大音量的比例换算STREAM_MUSIC 音量
            val mChangeVolume = (mLastVolume / (mLastMaxVolume * 1f) * mCanChangeMaxVolume).roundToInt()
            //修改音量使一样,修改上层音乐相关的类型的音量
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mChangeVolume, 0)
            KLog.i(TAG, "synMicVolume STREAM_VOICE_CALL lastVolume$mLastVolume lastMaxVolume$mLastMaxVolume changeVolume:$mChangeVolume changeMaxVolume$mCanChangeMaxVolume")
        }

    }

    /**
     * 开关摄像头，并按当前媒体类型切换
     */
    fun operateCamera(uid: Long) {

        // 0→1 and 2→3 turn the camera off; 1→0 and 3→2 turn it on and set localVideoReady; the mic
        // half is kept. Unlike operateMic, cameraOpen changes only when a matching seat is found.
        val map = watchApi?.getMicInfos()?.filter { it.value?.user?.uid == uid }

        map?.forEach {

            KLog.i(TAG, "operateCamera uid${uid} mediaType${it.value.mediaType}")
            when(it.value.mediaType) {
                0 -> {
                    changeMediaType(1)
                    cameraOpen.value = false
                }
                1 -> {
                    localVideoReady.value = true
                    changeMediaType(0)
                    cameraOpen.value = true
                }
                2 -> {
                    changeMediaType(3)
                    cameraOpen.value =false
                }
                3 -> {
                    localVideoReady.value = true
                    changeMediaType(2)
                    cameraOpen.value =true
                }
            }
        }
    }

    override fun getLinkStatusLiveData(): MutableLiveData<LinkStatus> {
        return linkStatus
    }

    override fun getCurrentChatType(): ChatType {
        return chatType
    }

    override fun getIsCall(): Boolean {
        return isCall
    }

    override fun getTargetUserUid(): Long {
        return targetUid
    }

    override fun isCameraOpen(): MutableLiveData<Boolean> {
        return cameraOpen
    }

    /**
     * Uses the non-cancellable suspendCoroutine. The InviteExtend parsed from the invite's extend
     * JSON and the unicast itself go to LinkDataSourceAcceptCallback, which resumes it. The media
     * type comes from getInviteMediaType.
     */
    private suspend fun acceptInviteReq(receiveLinkInviteUnicastData: LpfLiveinterconnect.InviteLiveInterconnectUnicast): Boolean = suspendCoroutine { cont ->
        val extend = JsonUtils.fromJson(receiveLinkInviteUnicastData.extend, InviteExtend::class.java)
        linkMicApi2?.acceptInviteLiveInterconnectReq(receiveLinkInviteUnicastData.inviteUserInfo, chatType.value, intArrayOf(0), getInviteMediaType()
                , callback = LinkDataSourceAcceptCallback(cont, extend, this, receiveLinkInviteUnicastData))
    }

    /**
     * 拒接音视频邀请
     */
    override fun refuseInvite() {
        // REFUSE is posted and the type-2 message sent only on success. The analytics event below
        // is sent in every case, including when inviteUnicast is null.
        KLog.i(TAG, "拒接 refuseInvite $inviteUnicast")
        inviteUnicast?.let {
            KLog.i(TAG, "refuseInvite replyInviteUserInfo ${it.inviteUserInfo}")
            linkMicApi2?.refuseInviteLiveInterconnectReq(it.inviteUserInfo, chatType.value, intArrayOf(0), callback = object : IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp> {
                override fun onDataLoaded(result: LpfLiveinterconnect.ReplyInviteLiveInterconnectResp) {
                    KLog.i(TAG, "refuseInvite onDataLoaded: $result")
                    operateData.value = LinkOperate.REFUSE
                    send1v1Message(2, ContextHolder.getString(R.string.to_refuse_video_chat))
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.i(TAG, "refuseInvite() errorCode: $errorCode, desc: $desc")
                }
            })
        }
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0023", "3", "", from.value.toString(), targetUid.toString(), fromPage)
    }

    /**
     * 开始呼叫等待计时器
     */
    private fun startCallerTimer(waitSeconds: Int) {
        // The previous job is cancelled first, so only one timeout is pending. The delay is
        // computed in Long, so 30 gives 30000 ms. postValue is used because the job runs on a
        // GlobalScope worker. The timer only posts TIMEOUT_CALLER; it does not stop the chat
        // itself.
        KLog.i(TAG, "startCallerTimer() timer start, waitSeconds: $waitSeconds, thread: ${Thread.currentThread()}")
        stopCallerTimer()   //确保上次的任务已经取消
        callerTimerJob = GlobalScope.launch {
            delay(waitSeconds * 1000L)
            operateData.postValue(LinkOperate.TIMEOUT_CALLER)
        }
    }

    /**
     * 停止呼叫等待计时
     */
    internal fun stopCallerTimer() {
        KLog.i(TAG, "stopCallerTimer")
        // Cancelling a finished job, or a null reference, does nothing; the job reference is kept.
        callerTimerJob?.cancel()
    }

    override fun setMediaExtraInfoCallback(callback: IThunderMediaExtraInfoCallback?): Int {
        // Returns -1 when no broadcast component is available, here and in sendMediaExtraInfo.
        return broadcastApi?.setMediaExtraInfoCallback(callback) ?: -1
    }

    override fun sendMediaExtraInfo(data: ByteBuffer, dataLen: Int): Int {
        return broadcastApi?.sendMediaExtraInfo(data, dataLen) ?: -1
    }

    override fun addRemoteAudioStream() {
        KLog.i(TAG, "addRemoteAudioStream targetUid:$targetUid")
        // Calls stopRemoteAudioStream with false for the target user; this is how this class turns
        // on the peer's audio.
        broadcastApi?.stopRemoteAudioStream(targetUid.toString(), false)
    }

    override fun addRemoteVideoStream(view: ViewGroup?) {
        KLog.i(TAG, "addRemoteVideoStream sid:$sid, targetUid:$targetUid, view:$view")
        // A null view is ignored and no video is added.
        if (view != null) {
            videoAreaApi?.addVideo(sid.toString(), targetUid.toString(), view)

        }
    }

    override fun getTargetUserCameraOpenData(): MutableLiveData<Boolean> {
        return targetCameraOpen
    }

    override fun hasConnected(): Boolean {
        return isLinkConnected
    }

    @DontProguardClass
    data class InviteOrAcceptError(val extend: String, val message: String)

    @DontProguardClass
    data class VideoChatResultData(val code: Int, val message: String, val waitSeconds: Int? = 0,
                                   val responseData: LpfLiveinterconnect.ReplyInviteLiveInterconnectResp? = null)

    @DontProguardClass
    data class MoneyData(val currencyType: Int, val money: Long, val addBtnVisible: Boolean)

    /**
     * 获取当前邀请的媒体类型
     */
    private fun getInviteMediaType(): Int {
        /**
         * Returns 0 only for video with the camera open. Audio and camera-off video both give 1,
         * matching startLive2.
         */
        return if (chatType == ChatType.VIDEO) {
            if (cameraOpen.value.isTrue()) 0 else 1
        }else
            1
    }

    @MessageBinding
    fun onPayConsumeConfirmEvent(currencyCharge: CurrencyChargeRequest?) {

        // A null request is logged as a failed recharge and changes nothing.
        if (currencyCharge == null) {
            KLog.i(TAG, "充值失败！")
            return
        }
        KLog.i(TAG, "充值广播成功！$isCall CurrencyChargeMessage:value = ${currencyCharge.activity.toString()}")

        // Once LIVING, a recharge changes nothing. Before that a caller gets rechargeDone and
        // unlockVideo, while an invitee gets only the rechargeTip prompt.
        if (LinkStatus.LIVING == linkStatus.value) {
            KLog.i(TAG, "onPayConsumeConfirmEvent() already startLive")
            return
        }

        if (isCall) {
            rechargeDone = true
            unlockVideo.value = true
        } else {
            rechargeTip.value = true
        }
    }

    @MessageBinding
    fun networkConnect(event: NetworkConnectEvent) {
        KLog.i(TAG, "networkConnect() state is: ${event.isConnected}")
        // The catch keeps an exception from the toast inside this handler.
        try {
            if (!event.isConnected) {
                ToastUtil.showToast(ContextHolder.getString(R.string.network_error))
            }
        } catch (e: Exception) {
            KLog.e(TAG, "networkConnect() error is: ${e.message}")
        }
    }

    @MessageBinding
    fun onIncomeUnicast(event: tv.athena.service.api.event.UnicastMessage) {

        // Unicasts whose uid does not match are dropped before any payload is parsed.
        if (tv.athena.auth.api.AuthModelHolder.getUid() != event.uid) {
            return
        }

        when {
            // Unlock is applied only when the unicast's targetUid is this call's peer.
            event.serverName == "velsanorLivePlay" && event.funcName == "unlockOneToOneVideoUnicast" -> {
                KLog.i(TAG, "unlockOneToOneVideoUnicast()")
                val rsp = VelsanorLiveplay.UnlockOneToOneVideoUnicast.parseFrom(event.data)
                if (rsp != null && rsp.targetUid == targetUid) {
                    unlockVideo.value = true
                }
            }
            // Intimacy updates for other users are parsed and dropped; matching ones replace
            // intimacyData but not originIntimacy.
            event.serverName == "velsanorNotice" && event.funcName == "updateUserIntimacyUnicast" -> {
                val rsp = VelsanorNotice.UpdateUserIntimacyUnicast.parseFrom(event.data)
                if (rsp != null) {
                    if (rsp.userIntimacy.targetUid == targetUid) {
                        KLog.i(TAG, "updateUserIntimacyUnicast(), rsp:$rsp")
                        intimacyData.value = rsp.userIntimacy.intimacy
                    }
                }
            }
            "oneToOneEndRecommendUsersUnicast" == event.funcName && "velsanorLivePlay" == event.serverName -> {
                // Recommendation pushes are taken without a peer check.
                val rsp: VelsanorLiveplay.OneToOneEndRecommendUsersUnicast = VelsanorLiveplay.OneToOneEndRecommendUsersUnicast.parseFrom(event.data)
                KLog.i(TAG, "onRecommendUserUnicast() $rsp.")
                recommendUsers.value = rsp
            }
        }
    }

    /**
     * Undoes the init registrations and stops the timer. The room manager and its components are
     * left for destroyDataSource.
     */
    override fun clearData() {
        KLog.i(TAG, "clearData $this")
        KLog.e(TAG, "sly unSubscribe $this")
        stopCallerTimer()
        Axis.getService(ILinkMicService::class.java)?.removeLinkMicUnicastListener(this@LinkDataSource)
        tv.athena.core.sly.Sly.unSubscribe(this)

        broadcastApi?.unRegisterAllAbsThunderEventListener()
    }

    fun destroyDataSource() {
        KLog.i(TAG, "destroyDataSourceAndComponent")
        // Clears every component and data source held by the global managers, not just this
        // instance's.
        ComponentManager2.destroyAll()
        DataSourceManager.clearAll()
    }

    override fun onInviteLiveInterconnectResult(info: LpfLiveinterconnect.InviteLiveInterconnectResultUnicast) {

        KLog.i(TAG, "onInviteLiveInterconnectResult $info")
        // Results for another sid or business type are ignored and leave the caller timer running.
        if (info.inviteUserInfo.sid != sid || info.businessType != chatType.value) {
            return
        }
        // Stopped before branching, so TIMEOUT_CALLER cannot fire after either result.
        stopCallerTimer()

        if (info.isAccept) {
            KLog.i(TAG, "对方接受邀请了")
            linkStatus.value = LinkStatus.LIVING
            isLinkConnected = true
            if (isVideoChat2) {
                remoteVideoShown.value = true
            } else {
                addRemoteAudioStream()
            }
            KLog.i(TAG, "onInviteLiveInterconnectResult chatType: $chatType ${micOpen.value} ${cameraOpen.value}")
            // Same media-type choice as in acceptInvite: audio uses 1 or 3 by mic state, and video
            // uses 0 or 2 with the camera on, or 1 or 3 with it off.
            if (chatType == ChatType.AUDIO) {
                changeMediaType(if (micOpen.value.isTrue()) 1 else 3)
            } else {
                if (cameraOpen.value.isTrue()) {
                    changeMediaType(if (micOpen.value.isTrue()) 0 else 2)
                } else {
                    changeMediaType(if (micOpen.value.isTrue()) 1 else 3)
                }
            }
            //存储本次使用视频聊天的时间
            val key = String.format("USE_VIDEO_CHAT_TIMESTAMP_%s", tv.athena.auth.api.AuthModelHolder.getUid())
            CommonPref.instance().putLong(key, System.currentTimeMillis())

        } else {
            // On rejection stopChat(true) runs before REFUSE is posted.
            KLog.i(TAG, "对方没有接受邀请")
            ToastUtil.showToast(ContextHolder.getString(R.string.invite_fail_response))
            stopChat(true)
            operateData.value = LinkOperate.REFUSE
        }
    }

    /**
     * 麦位断开连麦
     * 是由服务器发过来的
     */
    override fun onLiveInterconnectEnd(info: LpfLiveinterconnect.LiveInterconnectEndUnicast) {

        KLog.i(TAG, "断开连麦单播 onLiveInterconnectEnd $info")

        // A male user gets 6 for end type 18 and 2 otherwise; anyone else gets 5 or 4.
        if (Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {
            endLinkType = if (info.endType == 18) 6 else 2
        } else {
            endLinkType = if (info.endType == 18) 5 else 4
        }

        KLog.i(TAG, "onLiveInterconnectEnd endLinkType: $endLinkType")

        // Only a matching business type stops the chat, and stopChat() with no argument does not
        // finish the activity.
        if(info.businessType == chatType.value) {
            stopChat()
        }

        // This dialog is shown on the top activity whether or not the business type matched.
        if (info.endType == 18) {
            val activity = BasicConfig.topActivity
            activity?.apply {
                VideoChatEndByDiamondDialog().configure(targetUid, isVideoChat2).show(activity)
            }
        }
    }

    override fun stopChat(finishChatActivity: Boolean?) {

        KLog.i(TAG, "stopChat $finishChatActivity $this topActivity: ${BasicConfig.topActivity} isBackground: ${BasicConfig.isInitialized()}")

        // StopChatAction runs in its own tryCatch, so an exception there does not skip stopping
        // the timer or finishing the activity.
        TryCatchUtils.tryCatch {
            StopChatAction(this, finishChatActivity).invoke()
        }
        TryCatchUtils.tryCatch {
            stopCallerTimer()
            // A null finishChatActivity counts as false.
            if (finishChatActivity.isTrue()) {
                findVideoChatActivity()?.finish()
            }
            // This clears every component and data source held by the managers, not just this
            // instance. A connected call keeps them for its end page, which shows the call's data
            // that StopChatAction asks for.
            if (!isLinkConnected) destroyDataSource()
        }
    }

    protected fun loadConfessionGifts() {
        // A successful load replaces the list's contents, while a failure leaves the previous
        // gifts in place.
        Axis.getService(IGiftUIService::class.java)?.queryConfessionGifts(sid, tv.athena.auth.api.AuthModelHolder.getUid(), 2033, object : com.dorvarex.velsanor.commonresource.callback.IDataCallback<List<GiftInfo>> {
            override fun onDataLoaded(result: List<GiftInfo>) {
                KLog.i(TAG, "load ${result.size} ConfessionGifts")
                confessionGifts.clear()
                confessionGifts.addAll(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {

            }

        })
    }

    /**
     * Walks the activity stack from the last index down and returns the first VideoChatActivity
     * found, which is the topmost one. It returns null when the stack is null or holds none.
     */
    private   fun findVideoChatActivity():Activity? {
        val activityStack = BasicConfig.activityStack
        if (activityStack != null) {
            KLog.i(TAG,  activityStack.toString())
            for (index in activityStack.size - 1 downTo 0) {
                if(activityStack[index] is VideoChatActivity) {
                    return activityStack[index]
                }
            }
        }
        return null
    }

    override fun networkStatusLiveData(): MutableLiveData<MicNetworkQuality> {
        return networkStatus
    }
}
