/*
 * Runs the 1v1 audio and video call flow and entry into live rooms, and answers queries about the
 * current room and link state. An outgoing call runs start1v1WithUid, then
 * LinkRepository.getEmptyRoomSid2, then requestPermissionThenCall, then toVideoChatActivity, which
 * checks the audio/video ban before the call page opens. An incoming invite arrives by unicast in
 * registerUnicast or by push in handlerVideoChatPush. It is kept in localInviteInfo, and
 * processStartVCActivityTask either opens the answer page or shows an invite dialog; for unicasts,
 * inviteeTimer drops the invite when it times out. Room and link state is read from
 * DataSourceManager data sources on each call. Only curChatParam, the deferred end-dialog flag,
 * the last cost standard and the throttle timestamps live here, and init must run first so the
 * @MessageBinding handlers get SlyBus messages.
 */
package com.duowan.voice.videochat

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.duowan.voice.room.KeepAliveRoom
import com.duowan.voice.room.LiveRoomActivity
import com.duowan.voice.room.exitminimize.IExitMinimizeDS
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.share.view.RoomInviteDialog
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.event.VCCancelInviteEvent
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkRepository
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.link.dialog.VCEndDialog
import com.duowan.voice.videochat.link.dialog.VCInviteDialog
import com.duowan.voice.videochat.minimize.IMinimizeDS
import com.duowan.voice.videochat.utils.KtvServiceManager
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorLiveplay.QueryOne2oneUserAccountBalanceResp
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.event.VCInviteDialogEvent
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone.CostStandard
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.InviteLiveInterconnectUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectInfo

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import com.duowan.voice.videochat.isShareRoomEnable as isShareRoomEnableSuspend
import com.duowan.voice.videochat.queryOpenLiveEntrance as queryOpenLiveEntranceSuspend
import kotlinx.coroutines.launch

import org.json.JSONObject

import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.toast.ToastUtils

/**
 * Registered as the IVideoChatService implementation, so
 * Axis.getService(IVideoChatService::class.java) calls elsewhere in this class, such as in
 * fetchHasFreeVideoTime, reach this service.
 */
@ServiceRegister(serviceInterface = IVideoChatService::class)
class VideoChatServiceImpl : IVideoChatService {

    /**
     * Time in milliseconds of the last start1v1WithUid call that passed the throttle. It starts at
     * 0, so the first call always passes because the current time minus 0 is far above 5000.
     */
    private var lastStart1v1RequestTime: Long = 0

    /**
     * Last cost standard loaded by getVideoChatCost. A later failed request hands this value back
     * instead, so it is null until one request succeeds.
     */
    private var costStandard: CostStandard? = null

    /**
     * Only stored and returned by the two shouldShowFaceMaskBackup overloads; nothing else in this
     * class reads it.
     */
    private var faceMaskBackup = false
    /**
     * Set when showVCEndDialog defers the end dialog. The next foreground event shows the dialog
     * for curChatParam and clears the flag.
     */
    private var shouldShowEndDialog: Boolean = false

    /**
     * Pending incoming invite from a unicast or a push. While it is non-null, handlerVideoChatPush
     * ignores new pushes and each foreground event retries opening the answer page. It is cleared
     * on cancel, on timeout, by clearInviteInfo, and when a live 1v1 is already running.
     */
    private var localInviteInfo: InviteLiveInterconnectUnicast? = null

    /** 上次请求进入房间的时间 */
    private var lastJoinRoomRequestTime: Long = 0

    /**
     * 被叫方超时定时器
     */
    private var inviteeTimer: Timer? = null

    /**
     * Params of the latest toVideoChatActivity call. A deferred end dialog later reads its sid,
     * chat type and target uid from here.
     */
    private var curChatParam: ChatParams? = null

    internal val tag = "VideoChatServiceImpl"

    /**
     * Whether the user has free video time. It is written with postValue so the IO coroutine in
     * fetchHasFreeVideoTime can update it off the main thread.
     */
    private val freeVideoTimeLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun init() {
        SlyBus.subscribe(this)
        // The room keep-alive hears the app go to the background for as long as the app runs.
        KeepAliveRoom.register()
    }

    /**
     * Opens live room sid after a series of guards. Repeat taps within 3000 ms are dropped, and
     * the app must be in the foreground with no 1v1 running. When no room is joined,
     * LiveRoomActivity starts at once. Otherwise an anchor may not switch rooms, a minimized copy
     * of the same room is restored, and any other case closes the current link first.
     */
    @SuppressLint("MissingPermission")
    override fun toLiveRoom(from: VideoChatFrom, sid: Long) {
        KLog.info(tag, "toLiveRoom from$from sid:$sid")
        val currentTimeMillis = System.currentTimeMillis()
        KLog.info(
            tag,
            "toLiveRoom currentTime $currentTimeMillis, lastJoinRoomRequestTime $lastJoinRoomRequestTime, interval: ${currentTimeMillis - lastJoinRoomRequestTime}"
        )
        // Worked case: last request at 10000 and now 12500 gives 2500, which is below 3000, so the
        // method returns without moving the timestamp.
        if (currentTimeMillis - lastJoinRoomRequestTime < 3 * 1000) {
            KLog.warn(tag, "频繁操作，return")
            return
        }

        // The timestamp is updated before the foreground and 1v1 checks, so an attempt rejected by
        // those checks still starts a new 3-second window.
        lastJoinRoomRequestTime = currentTimeMillis
        if (!ActivityUtils.isActForeground(RuntimeInfo.getAppContext())) {
            ToastUtil.showToastRes(R.string.disable_button_tip)
            return
        }
        if (isTrue(isIn1v1Function())) {
            ToastUtil.showToast("正在通话中，暂无法进入房间")
            return
        }

        // Both flags come from the room link data source's component manager. If either is true,
        // the user is still attached to a room and must leave it before entering another.
        val hasJoinRoom = hasJoinRoom()
        val hasJoinMediaRoom = hasJoinMediaRoom()
        if (!hasJoinMediaRoom && !hasJoinRoom) {
            KLog.info(tag, "toLiveRoom startActivity")
            LiveRoomActivity.start(
                ChatParams(true, 0L, sid, false, from, ChatType.LIVE_ROOM_5)
            )
        } else {
            KLog.info(tag, "toLiveRoom hasJoinMediaRoom:$hasJoinMediaRoom hasJoinRoom:$hasJoinRoom")
            // roomAnchorCheck shows its own toast and returns true when the user is live in a room
            // other than sid, so this path only logs.
            if (roomAnchorCheck(sid)) {
                KLog.info(tag, "toLiveRoom 开播中不能进入其他房间")
                return
            }
            // 如果此时已在房间中
            val currentSid: Long = getRoomSid()
            val exitMinimizeDS = DataSourceManager.getDataSource(IExitMinimizeDS::class.java)
            // When the room is minimized and sid matches the current room, restoring it avoids a
            // leave and rejoin. A different sid falls through to closing the link.
            if (isTrue(exitMinimizeDS?.isMinimize())) {
                if (sid == currentSid) {
                    KLog.info(tag, "toLiveRoom is minimize, is the same room, restore")
                    DataSourceManager.getDataSource(IExitMinimizeDS::class.java)?.restore()
                    return
                } else {
                    KLog.info(tag, "toLiveRoom not the same room, closeLinkWhenInMinimizeByOuter")
                }
            }
            // The floating window is removed before the room switch so it does not stay over the
            // new room.
            FloatWindowManager.getInstanceLazy().removeFloatWindow()

            // A loading indicator stays up while closeLink runs; each callback hides it on
            // whatever activity is on top at that moment.
            val topActivity = BasicConfig.getNotDestroyedTopActivity()
            if (topActivity != null) {
                showLoading(topActivity)
            }
            val linkDS = DataSourceManager.getDataSource(IRoomLinkDS::class.java)
            // Both callbacks start LiveRoomActivity, so a failed close still lets the user into
            // the new room. ChatParams here is an outgoing-style entry with target uid 0,
            // autoAnswer false and type LIVE_ROOM_5.
            linkDS?.closeLink(AuthModelHolder.getUid(), true, object : IDataCallback<Int> {
                override fun onDataLoaded(result: Int) {
                    KLog.info(tag, "closeLink onDataLoaded $result")
                    val topActivity = BasicConfig.getNotDestroyedTopActivity()
                    if (topActivity != null) {
                        LoadingDialogUtils.hide(topActivity)
                    }
                    LiveRoomActivity.start(
                        ChatParams(true, 0L, sid, false, from, ChatType.LIVE_ROOM_5)
                    )
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.info(tag, "closeLink onDataNotAvailable $errorCode")
                    val topActivity = BasicConfig.getNotDestroyedTopActivity()
                    if (topActivity != null) {
                        LoadingDialogUtils.hide(topActivity)
                    }
                    LiveRoomActivity.start(
                        ChatParams(true, 0L, sid, false, from, ChatType.LIVE_ROOM_5)
                    )
                }
            })
        }
    }

    /**
     * Starts an outgoing 1v1 call to targetUid. The request is throttled to one per 5000 ms, and
     * it is refused during a 1v1, inside a blind-date room, or during a system phone call. It then
     * asks the server for an empty room sid and hands off to the permission flow.
     */
    override fun start1v1WithUid(
        context: Context,
        targetUid: Long,
        from: VideoChatFrom,
        type: ChatType,
        playType: Int?
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        KLog.info(
            tag,
            "start1v1WithUid currentTime $currentTimeMillis, lastStart1v1RequestTime $lastStart1v1RequestTime, interval: ${currentTimeMillis - lastStart1v1RequestTime}"
        )
        // Worked case: previous request at 20000 and this one at 23000 gives 3000, which is below
        // 5000, so the "dialing" toast shows and nothing is sent.
        if (currentTimeMillis - lastStart1v1RequestTime < 5 * 1000) {
            KLog.warn(tag, "频繁操作，return")
            ToastUtil.showToastRes(R.string.video_chat_is_dialing)
            return
        }

        lastStart1v1RequestTime = currentTimeMillis
        KLog.info(tag, "start1v1WithUid targetUid $targetUid from $from playType $playType chatType $type context $context")
        if (isTrue(isIn1v1Function())) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
            KLog.info(tag, "正在通话中，此功能暂无法使用")
            return
        }

        // 房间相关
        val blind = Axis.getService(IBlinddate::class.java)
        if (isTrue(blind?.hasJoinRoom())) {
            ToastUtil.showToastRes(R.string.at_room_way)
            KLog.info(tag, "正在房间中，此功能暂无法使用")
            return
        }
        // 正在通话中
        if (isPhoneInUse(context)) {
            ToastUtil.showToastRes(R.string.phone_in_use)
            KLog.info(tag, "系统电话状态电话通话中，请结束后再拨打")
            return
        }
        // Shows loading only for a BaseActivity context. It is hidden later on a failed lookup, a
        // denied permission, or when the call page opens.
        showLoading(context)
        KLog.info(tag, "start1v1 procedure")
        // The chat type's value is passed as both of the first two arguments.
        LinkRepository.getEmptyRoomSid2(
            type.value,
            type.value,
            object :
                IDataCallback<Long> {
                override fun onDataLoaded(result: Long) {
                    KLog.info(tag, "getEmptyRoomSid() result: $result")
                    // A sid of 0 or below means no room could be used; loading is hidden without
                    // any message.
                    if (result > 0) {
                        // Permissions are requested on the current top activity rather than the
                        // passed context. If there is no top activity, the call silently stops
                        // here.
                        val topActivity = BasicConfig.getNotDestroyedTopActivity()
                        if (topActivity != null) {
                            KLog.info(tag, "getEmptyRoomSid getNotDestroyedTopActivity $topActivity")
                            requestPermissionThenCall(
                                topActivity,
                                ChatParams(true, targetUid, result, false, from, type, playType = playType)
                            )
                        }
                    } else {
                        hideLoading(context)
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.info(tag, "start1v1WithUid onDataNotAvailable $errorCode $desc")
                    // The server's desc text is shown to the user as the failure reason.
                    ToastUtil.showToast(desc)
                    hideLoading(context)
                }
            }
        )
    }

    /**
     * Asks for the permissions the call needs before toVideoChatActivity runs. An outgoing audio
     * call needs RECORD_AUDIO, and an outgoing video call needs CAMERA and then RECORD_AUDIO in
     * sequence. An incoming call skips the prompts. Each denial or cancel hides the loading
     * indicator.
     */
    private fun requestPermissionThenCall(context: Context, chatParams: ChatParams) {
        KLog.info(tag, "requestPermissionThenCall context:$context chatParams:$chatParams")
        if (context is FragmentActivity) {
            if (chatParams.isCall) {
                KLog.info(tag, "requestPermissionThenCall isCall==true isAudio ${chatParams.isAudioType}")
                if (chatParams.isAudioType) {
                    // The callback is registered before showPermissionDialog is called, so the
                    // dialog's outcome is delivered to it.
                    PermissionDialogUtil.registerPermissionCallback(context, object : PermissionDialogUtil.Callback {
                        override fun onSuccess() {
                            KLog.info(tag, "requestPermissionThenCall onSuccess toVideoChatActivity")
                            // A null playType is sent as 0.
                            toVideoChatActivity(
                                context,
                                chatParams.isCall,
                                chatParams.targetUid,
                                chatParams.sid,
                                chatParams.isVideoType,
                                chatParams.playType ?: 0,
                                chatParams.from
                            )
                        }

                        override fun onNeverAskAgain() {
                            KLog.info(tag, "RECORD_AUDIO onNeverAskAgain")
                            hideLoading(context)
                            PermissionDialogUtil.showPermissionSettingsDialog(context)
                        }

                        override fun onCancel() {
                            KLog.info(tag, "requestPermissionThenCall onCancel")
                            hideLoading(context)
                        }
                    })
                    PermissionDialogUtil.showPermissionDialog(
                        context,
                        arrayOf(android.Manifest.permission.RECORD_AUDIO),
                        R.string.add_permission_voice,
                        R.string.add_permission_voice_desc
                    )
                } else {
                    PermissionDialogUtil.registerPermissionCallback(context, object : PermissionDialogUtil.Callback {
                        override fun onSuccess() {
                            KLog.info(tag, "camera permission granted.")
                            // Only after the camera is granted is a second callback registered and
                            // the microphone dialog shown. A video call therefore proceeds only
                            // when both permissions are granted.
                            PermissionDialogUtil.registerPermissionCallback(context, object : PermissionDialogUtil.Callback {
                                override fun onSuccess() {
                                    KLog.info(tag, "requestPermissionThenCall onSuccess toVideoChatActivity")
                                    toVideoChatActivity(
                                        context,
                                        chatParams.isCall,
                                        chatParams.targetUid,
                                        chatParams.sid,
                                        chatParams.isVideoType,
                                        chatParams.playType ?: 0,
                                        chatParams.from
                                    )
                                }

                                override fun onNeverAskAgain() {
                                    KLog.info(tag, "RECORD_AUDIO onNeverAskAgain")
                                    PermissionDialogUtil.showPermissionSettingsDialog(context)
                                    hideLoading(context)
                                }

                                override fun onCancel() {
                                    KLog.info(tag, "requestPermissionThenCall onCancel")
                                    hideLoading(context)
                                }
                            })
                            PermissionDialogUtil.showPermissionDialog(
                                context,
                                arrayOf(android.Manifest.permission.RECORD_AUDIO),
                                R.string.add_permission_voice,
                                R.string.add_permission_voice_desc
                            )
                        }

                        override fun onNeverAskAgain() {
                            KLog.info(tag, "camera permission denied. onNeverAskAgain")
                            // When the camera is permanently denied, a tip dialog shows rather
                            // than the settings dialog used for the microphone.
                            PermissionDialogUtil.showPermissionTipDialog(context)
                            hideLoading(context)
                        }

                        override fun onCancel() {
                            KLog.info(tag, "requestPermissionThenCall onCancel1")
                            hideLoading(context)
                        }
                    })
                    PermissionDialogUtil.showPermissionDialog(
                        context,
                        arrayOf(android.Manifest.permission.CAMERA),
                        R.string.add_permission_camera,
                        R.string.add_permission_camera_desc
                    )
                }
            } else {
                // The callee path opens the answer page without asking for permissions here.
                KLog.info(tag, "requestPermissionThenCall isCall==false toVideoChatActivity")
                toVideoChatActivity(
                    context,
                    chatParams.isCall,
                    chatParams.targetUid,
                    chatParams.sid,
                    chatParams.isVideoType,
                    chatParams.playType ?: 0,
                    chatParams.from
                )
            }
        } else {
            // For a context that is not a FragmentActivity, only a log is written and no page
            // opens.
            KLog.info(tag, "requestPermissionThenCall context not FragmentActivity $context ")
        }
    }

    /**
     * Records the call in curChatParam and opens VideoChatActivity. isVideo picks VIDEO or AUDIO,
     * and a null autoAnswer becomes false. An incoming call opens at once. An outgoing call first
     * waits for the audio/video ban query, and if IOrderPunish is unavailable nothing opens.
     */
    override fun toVideoChatActivity(
        context: Context,
        isCall: Boolean,
        targetUid: Long,
        sid: Long,
        isVideo: Boolean,
        playType: Int,
        from: VideoChatFrom,
        autoAnswer: Boolean?
    ) {
        curChatParam = ChatParams(
            isCall,
            targetUid,
            sid,
            autoAnswer ?: false,
            from,
            if (isVideo) ChatType.VIDEO else ChatType.AUDIO,
            playType = playType
        )
        KLog.info(tag, "toVideoChatActivity curChatParam isCall $isCall, $curChatParam")

        // Copying the field into a local keeps this call's params inside the lambda even if
        // curChatParam is replaced before the ban query answers.
        val param = curChatParam ?: return

        if (!isCall) {
            // Loading is hidden before the page starts, because for incoming calls nothing later
            // hides it.
            hideLoading(context)
            VideoChatActivity.start(context, param)
        } else {
            // Outgoing calls check the audio/video ban first; the answer goes to
            // VideoChatServiceImplToVideoChatActivityLambda (code 0 opens the call, a ban shows its
            // notice). Missing values count as 0 and "".
            Axis.getService(IOrderPunish::class.java)?.queryAVBannedStatus { code, content, level, opStatus ->
                VideoChatServiceImplToVideoChatActivityLambda(param, this, context)
                    .invoke(code ?: 0, content ?: "", level ?: 0, opStatus ?: 0)
            }
        }
    }

    /**
     * Handles two unicasts, each only when logged in and addressed to the current uid.
     * lpfMedia/inviteLiveInterconnectUnicast carries a 1v1 invite or its cancellation.
     * velsanorLivePlay/inviteEnterRoomUnicast is an invitation into a room. Other messages are
     * ignored.
     */
    @MessageBinding
    fun registerUnicast(event: UnicastMessage) {
        if (AuthModelHolder.isLogin() && AuthModelHolder.getUid() == event.uid && "lpfMedia" == event.serverName && "inviteLiveInterconnectUnicast" == event.funcName) {

            val eventMessage = event.message
            // Parsing and handling run inside tryCatch; any exception is only logged, and the
            // invite is dropped.
            TryCatchUtils.instance.tryCatch({
                val info = InviteLiveInterconnectUnicast.parseFrom(eventMessage)
                KLog.info(tag, "receiveInviteUnicast info: $info")

                if (!AuthModelHolder.isLogin()) {
                    KLog.info(tag, "receiveInviteUnicast 未登录 return")
                    return@tryCatch
                }

                // 未成年人模式不允许联麦
                Axis.getService(ITeenagerService::class.java)?.takeIf { it.isTeenagerMode() }?.let {
                    KLog.info(tag, "teenager mode, return")
                    return@tryCatch
                }

                // Only invites whose liveBzType equals ChatType.AUDIO.value or
                // ChatType.VIDEO.value are handled.
                if (info.liveBzType != ChatType.AUDIO.value && info.liveBzType != ChatType.VIDEO.value) {
                    KLog.info(tag, "receiveInviteUnicast 只处理连麦类型为4、7的邀请，return")
                    return@tryCatch
                }

                // 取消邀请
                if (info.isCancelInvite) {
                    KLog.info(tag, "receiveInviteUnicast 拨打方取消")
                    // A cancel stops the timeout, drops the pending invite and posts
                    // VCCancelInviteEvent with the inviter's uid so any open invite UI can close.
                    cancelInviteeTimer()
                    localInviteInfo = null
                    SlyBus.postMessage(VCCancelInviteEvent(true, info.inviteUserInfo.user.uid))
                    return@tryCatch
                }

                // During a system call the invite is refused on the server straight away rather
                // than left to time out.
                if (isPhoneInUse(RuntimeInfo.getAppContext())) {
                    KLog.info(tag, "receiveInviteUnicast 在系统通话中")
                    refuseInvite(info.inviteUserInfo, info.businessType)
                    return@tryCatch
                }

                val linkStatus = DataSourceManager.getDataSource(ILinkDS::class.java)?.linkStatusLiveData?.value
                // PRE means a dial or answer page is already up. The invite is ignored without
                // refusing it and without starting a timer.
                if (linkStatus == LinkStatus.PRE) {
                    KLog.info(tag, "receiveInviteUnicast 在拨打或者接听页面，不处理邀请单播")
                    return@tryCatch
                }

                // The timeout starts before the invite is stored, so it runs even when no activity
                // is available to show the invite now.
                startTimeOutListener2(info)
                KLog.info(tag, "try to start activity isBackground = ${BasicConfig.isInitialized()}")
                // Storing the invite lets the foreground handler open the answer page later when
                // there is no top activity right now.
                localInviteInfo = info

                val topActivity = BasicConfig.getNotDestroyedTopActivity()
                if (topActivity != null) {
                    KLog.info(tag, "receiveInviteUnicast getNotDestroyedTopActivity $topActivity")
                    processStartVCActivityTask(topActivity, info)
                }
            }, {
                KLog.info(tag, "error: ${it.message}")
            })
        } else if (AuthModelHolder.isLogin() && AuthModelHolder.getUid() == event.uid && "velsanorLivePlay" == event.serverName && "inviteEnterRoomUnicast" == event.funcName) {
            // Room invites show a dialog only when there is a top activity. No dialog appears
            // during a 1v1, on the IM chat page, on the wallet page, in a web view, or while
            // already in a room.
            val inviteEnterRoomUnicast = VelsanorLiveplay.InviteEnterRoomUnicast.parseFrom(event.message)
            KLog.info(tag, "showRoomInviteDialog $inviteEnterRoomUnicast" )
            val topActivity = BasicConfig.getNotDestroyedTopActivity()
            if (topActivity != null) {
                KLog.info(tag, "NotDestroyedTopActivity $topActivity")
                // 1v1进行中，不弹弹窗
                val videoChatService = Axis.getService(IVideoChatService::class.java)
                if (isTrue(videoChatService?.isIn1v1Function())) {
                    KLog.info(tag, "1v1进行中，不弹邀请进房弹窗")
                    return
                }
                // im详情页，不弹弹窗
                val imChatService = Axis.getService(IIMChatService::class.java)
                if (isTrue(imChatService?.isOnIMPage())) {
                    KLog.info(tag, "im详情页，不弹邀请进房弹窗")
                    return
                }
                // 钱包页面，不弹弹窗
                val walletService = Axis.getService(IPayUIService::class.java)
                if(isTrue(walletService?.isInWalletActivity())) {
                    KLog.info(tag, "钱包页面，不弹邀请进房弹窗")
                    return
                }
                // H5页面，不弹弹窗
                val h5Service = Axis.getService(IWebViewService::class.java)
                if(isTrue(h5Service?.isInWebView())) {
                    KLog.info(tag, "H5页面，不弹邀请进房弹窗")
                    return
                }
                // 是否在房间中，在房间中时不弹弹窗
                if (!hasJoinMediaRoom() && !hasJoinRoom()) {
                    val roomName = RuntimeInfo.getAppContext().getString(R.string.room_invite_msg, inviteEnterRoomUnicast.roomName)
                    // The inviter's uid, avatar, nickname, whether gender equals 0, age, the
                    // formatted room message and the target sid are passed to the dialog.
                    RoomInviteDialog()
                        .setInviteInfo(inviteEnterRoomUnicast.inviter.uid, inviteEnterRoomUnicast.inviter.avatarUrl,
                            inviteEnterRoomUnicast.inviter.nickName,
                            inviteEnterRoomUnicast.inviter.gender == 0, inviteEnterRoomUnicast.inviter.age, roomName, inviteEnterRoomUnicast.sid)
                        ?.show(topActivity)
                } else {
                    KLog.info(tag, "在房间中，不弹邀请进房弹窗")
                }
            }
        }
    }

    /**
     * Starts the callee timeout for unicast. After timeoutSeconds * 1000 ms it posts
     * VCCancelInviteEvent and clears localInviteInfo. For example, a timeoutSeconds of 30 fires
     * after 30000 ms.
     */
    private fun startTimeOutListener2(unicast: InviteLiveInterconnectUnicast) {
        KLog.info(
            tag,
            "inviteLiveInterconnectUnicast 收到邀请，启动定时器"
        )
        // 启动超时定时器，超时后取消邀请
        KLog.info(
            tag,
            "startTimeOutListener() timer start, waitSeconds: ${unicast.timeoutSeconds}, thread: ${Thread.currentThread()}"
        )
        // Cancelling any running timer first means only the latest invite's timeout fires.
        inviteeTimer?.cancel()
        inviteeTimer = Timer()
        inviteeTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    KLog.info(
                        tag,
                        "startTimeOutListener() timer end, thread: ${Thread.currentThread()}"
                    )
                    // TimerTask runs on the Timer's own thread, so posting the event and clearing
                    // the invite are moved to the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect(Runnable {
                        SlyBus.postMessage(VCCancelInviteEvent(true, unicast.inviteUserInfo.user.uid))
                        localInviteInfo = null
                    })
                }
            }, unicast.timeoutSeconds * 1000L
        )
    }

    /**
     * java.util.Timer cannot be reused once cancelled, which is why startTimeOutListener2 always
     * builds a new one. This method leaves localInviteInfo as it is.
     */
    override fun cancelInviteeTimer() {
        KLog.info(
            tag,
            "cancelInviteeTimer() cancel invitee timer"
        )
        inviteeTimer?.cancel()
    }

    override fun getInviteInfo(): InviteLiveInterconnectUnicast? {
        KLog.info(tag, "getInviteInfo $localInviteInfo")
        return localInviteInfo
    }

    /**
     * Only clears the field; a running inviteeTimer still posts its cancel event when it fires.
     */
    override fun clearInviteInfo() {
        KLog.info(tag, "clearInviteInfo $localInviteInfo")
        localInviteInfo = null
    }

    /**
     * True whenever the 1v1 link data source reports a status other than END, including PRE and
     * LIVING. A missing data source or status counts as false.
     */
    override fun isIn1v1Function() : Boolean {
        val linkDS = DataSourceManager.getDataSource(ILinkDS::class.java)
        val linkStatus = linkDS?.linkStatusLiveData?.value
        if (linkStatus != null && linkStatus != LinkStatus.END) {
            return true
        }
        return false
    }

    /**
     * matchId is only logged; the call goes through start1v1WithUid with playType 0 and is subject
     * to the same throttle and guards.
     */
    override fun startVideoChat(context: Context, targetUid: Long, from: VideoChatFrom, type: ChatType, matchId: Long) {
        KLog.info(tag, "startVideoChat targetUid:$targetUid from:$from type:$type matchId:$matchId")
        start1v1WithUid(context, targetUid, from, type, 0)
    }

    /**
     * True only when the room link status is LIVING and the stored chat params have type
     * LIVE_ROOM_KTV.
     */
    override fun isKtvRoom(): Boolean {
        return isInLiveRoom() && DataSourceManager.getChatParams()?.chatType == ChatType.LIVE_ROOM_KTV
    }

    /**
     * Reads the room link data source, not the 1v1 ILinkDS used by isIn1v1Function; only LIVING
     * counts.
     */
    override fun isInLiveRoom(): Boolean {
        val linkDS = DataSourceManager.getDataSource(IRoomLinkDS::class.java)
        val linkStatus = linkDS?.linkStatus?.value
        if (linkStatus != null && linkStatus == LinkStatus.LIVING) {
            return true
        }
        return false
    }

    override fun isLiveRoomMinimized(): Boolean {
        return DataSourceManager.getDataSource(IExitMinimizeDS::class.java)?.isMinimize() ?: false
    }

    /**
     * Handles an invite that arrives as a JSON push. It is skipped when an invite is already
     * pending, when params is null or empty, or in teenager mode. Unlike the unicast path, it
     * starts no timeout timer and only opens the answer page when no 1v1 is running.
     */
    override fun handlerVideoChatPush(params: String?, context: Context) {
        KLog.info(tag, "handlerVideoChatPush localInviteInfo is null?: ${localInviteInfo == null}")
        if (localInviteInfo != null) {
            return
        }
        if (params.isNullOrEmpty()) {
            return
        }
        // 未成年人模式不允许联麦
        Axis.getService(ITeenagerService::class.java)?.takeIf { it.isTeenagerMode() }?.let {
            KLog.info(tag, "handlerVideoChatPush teenager mode, return")
            return
        }
        val pushData =
            JsonUtils.fromJson(params, InviteLiveInterconnectUnicast::class.java)
        KLog.info(
            tag,
            "handle push info: $pushData context: $context isIn1V1Function: ${isIn1v1Function()}"
        )
        // The analytics event is sent before the 1v1 check, so it is reported even when the push
        // is not acted on.
        Axis.getService(IHiido::class.java)?.sendEvent("20604", "0004", "")

        if (!isIn1v1Function()) {
            KLog.info(tag, "handlerVideoChatPush processStartVCActivityTask $context")
            localInviteInfo = pushData
            processStartVCActivityTask(context, pushData)
        }
    }

    /**
     * Opens the answer page when the user is in no room by any of the three checks; otherwise it
     * shows VCInviteDialog over context. When context is VideoChatActivity, a LIVING call discards
     * the invite. Any other state ends the old chat first.
     */
    private fun processStartVCActivityTask(
        context: Context,
        pushData: InviteLiveInterconnectUnicast
    ) {
        KLog.info(tag, "processStartVCActivityTask context $context")
        // 当前不在直播间时，打开视频聊天页面
        if (!hasJoinRoom() && !hasJoinMediaRoom() && !isTrue(DataSourceManager.getDataSource(ILinkDS::class.java)?.hasJoinRoom())) {
            if (context is VideoChatActivity) {
                KLog.info(tag, "processStartVCActivityTask live status: ${DataSourceManager.getDataSource(ILinkDS::class.java)?.linkStatusLiveData?.value}")
                if (LinkStatus.LIVING == DataSourceManager.getDataSource(ILinkDS::class.java)?.linkStatusLiveData?.value) {
                    KLog.info(tag, "processStartVCActivityTask is in 1v1 living return")
                    localInviteInfo = null
                    return
                } else {
                    KLog.info(tag, "processStartVCActivityTask 在结束页 finish当前页面")
                    // The page is on its end state, so the old chat is stopped before the new
                    // invite's page opens.
                    DataSourceManager.getDataSource(ILinkDS::class.java)?.stopChat(true)
                }
            }
            KLog.info(tag, "processStartVCActivityTask 启动VideoChatActivity")
            // Opened as a callee (isCall false), so permission prompts and the ban query are
            // skipped. BusinessType VIDEO.value selects video, and playType is read from the
            // invite's extend JSON.
            toVideoChatActivity(
                context,
                false,
                pushData.inviteUserInfo.user.uid,
                pushData.inviteUserInfo.sid,
                pushData.businessType == ChatType.VIDEO.value,
                getPlayTypeFrom(pushData),
                VideoChatFrom.INVITE_FROM_IM
            )
        } else {
            KLog.info(tag, "processStartVCActivityTask 直播间页面存活，直接弹窗")
            VCInviteDialog.newInstance(pushData.inviteUserInfo, toChatType(pushData.businessType)).show(context)
        }
    }

    /**
     * Acts only on return to the foreground. It first shows an end dialog deferred by
     * showVCEndDialog, if curChatParam has a positive sid and a top activity exists; otherwise the
     * flag stays set for the next time. It then reopens a pending invite when no 1v1 is running.
     */
    @MessageBinding
    fun onAppBackgroundForegroundEvent(event: AppBackgroundForegroundEvent) {
        KLog.info(tag, "onAppBackgroundForegroundEvent() isBackground:${event.isBackground} ,mShouldShowEndDialog:$shouldShowEndDialog")
        if (!event.isBackground) {
            if (shouldShowEndDialog) {
                curChatParam?.let {
                    KLog.info(tag, "show end dialog foreground, sid: ${it.sid}")
                    if (it.sid > 0) {
                        val topActivity = BasicConfig.getNotDestroyedTopActivity()
                        if (topActivity != null) {
                            KLog.info(tag, "NotDestroyedTopActivity $topActivity")
                            shouldShowEndDialog = false
                            VCEndDialog.newInstance(it.sid, it.chatType.value, it.targetUid)
                                .show(topActivity)
                        }
                    }
                }
            }

            val isIn1v1 = isIn1v1Function()
            KLog.info(tag, "回前台，inviteInfo == null: ${localInviteInfo == null} isIn1v1 $isIn1v1")
            if (localInviteInfo != null && !isIn1v1) {
                KLog.info(tag, "onAppBackgroundForegroundEvent() startVideoChatActivity")
                localInviteInfo?.let {
                    val topActivity = BasicConfig.getNotDestroyedTopActivity()
                    if (topActivity != null) {
                        KLog.info(tag, "startVideoChatActivity getTopActivity $topActivity")
                        processStartVCActivityTask(topActivity, it)
                    }
                }
            }
        }
    }

    /**
     * On success the callback gets the fresh value, which is then cached. On failure it gets the
     * last cached value, which is null if no request has succeeded yet.
     */
    override fun getVideoChatCost(uid: Long, callback: ((CostStandard?) -> Unit)?) {
        LinkRepository.getCostStandard2(uid, ChatType.VIDEO, object : IDataCallback<CostStandard> {
            override fun onDataLoaded(result: CostStandard) {
                callback?.invoke(result)
                costStandard = result
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback?.invoke(costStandard)
            }
        })
    }

    override fun getOne2oneUserAccountBalance(callback: (QueryOne2oneUserAccountBalanceResp) -> Unit) {
        // A null response is dropped, so the callback is never invoked in that case.
        LinkRepository.queryOne2oneUserAccountBalanceInfo { it?.let(callback) }
    }

    /**
     * Shows the end dialog now only when BasicConfig.isInitialized() is false and a top activity
     * exists. In every other case it sets shouldShowEndDialog so the foreground handler shows it,
     * using curChatParam rather than these arguments.
     */
    override fun showVCEndDialog(sid: Long, liveBzType: Int, targetUid: Long) {
        KLog.info(tag, "showVCEndDialog $sid $liveBzType $targetUid")
        if (!BasicConfig.isInitialized()) {
            val topActivity = BasicConfig.getNotDestroyedTopActivity()
            if (topActivity != null) {
                KLog.info(tag, "showVCEndDialog getNotDestroyedTopActivity $topActivity")
                shouldShowEndDialog = false
                VCEndDialog.newInstance(sid, liveBzType, targetUid)
                    .show(topActivity)
            } else {
                shouldShowEndDialog = true
            }
        }else{
            shouldShowEndDialog = true
        }
        KLog.info(tag, "showVCEndDialog mShouldShowEndDialog $shouldShowEndDialog")
    }

    override fun isVideoChatActAlive(): Boolean {
        // Only checks the top activity, so a VideoChatActivity lower in the stack returns false.
        val isAlive = BasicConfig.getTopActivity() is VideoChatActivity
        KLog.info(tag, "isVideoChatActAlive $isAlive.")
        return isAlive
    }

    override fun isLiveRoomAlive(): Boolean {
        val isAlive = BasicConfig.getTopActivity() is LiveRoomActivity
        KLog.info(tag, "isLiveRoomAlive $isAlive.")
        return isAlive
    }

    override fun is1v1Minimized(): Boolean {
        // Reads the 1v1 minimize data source, which is separate from the live room's
        // IExitMinimizeDS used by isLiveRoomMinimized.
        val liveMinimizeDS = DataSourceManager.getDataSource(IMinimizeDS::class.java)
        return liveMinimizeDS?.isMinimize() ?: false
    }

    override fun close1v1Link() {
        val liveMinimizeDS = DataSourceManager.getDataSource(IMinimizeDS::class.java)
        liveMinimizeDS?.closeLinkWhenInMinimizeByOuter()
    }

    override fun getTargetUid(): Long {
        // Returns 0 when there are no stored chat params.
        return DataSourceManager.getChatParams()?.targetUid ?: 0
    }

    override fun isVideo(): Boolean {
        return DataSourceManager.getChatParams()?.chatType == ChatType.VIDEO
    }

    override fun hasFreeVideoTime(): MutableLiveData<Boolean> {
        return freeVideoTimeLiveData
    }

    override fun updateHasFreeVideoTime(has: Boolean) {
        KLog.info(tag, "updateHasFreeVideoTime has = $has.")
        // postValue delivers the value on the main thread; if several posts arrive before it runs,
        // observers see only the last one.
        freeVideoTimeLiveData.postValue(has)
    }

    override fun fetchHasFreeVideoTime() {
        // Only the male check queries the server, on the IO dispatcher; every other user is set to
        // false at once. The result is written back through the Axis lookup of this service.
        if (isTrue(Axis.getService(IUserService::class.java)?.currentIsMale())) {
            GlobalScope.launch(Dispatchers.IO) {
                val hasFreeTime = LinkRepository.queryHasFreeVideoTime()
                Axis.getService(IVideoChatService::class.java)?.updateHasFreeVideoTime(hasFreeTime)
            }
        } else {
            updateHasFreeVideoTime(false)
        }
    }

    override fun refuseInvite(inviteUserInfo: LiveInterconnectInfo, businessType: Int) {
        val linkService = Axis.getService(ILinkMicService::class.java)
        // Refuses with the inviter's own sid and info and no callback, so the outcome is not
        // checked.
        linkService?.refuseInviteLiveInterconnectReq(
            inviteUserInfo.sid,
            inviteUserInfo,
            businessType,
            intArrayOf(0),
            callback = null
        )
    }

    override fun isVideo(businessType: Int): Boolean {
        // Any business type that is not VIDEO.value maps to AUDIO and returns false.
        return toChatType(businessType) == ChatType.VIDEO
    }

    override fun shouldShowFaceMaskBackup(): Boolean = faceMaskBackup

    override fun shouldShowFaceMaskBackup(should: Boolean) {
        faceMaskBackup = should
    }

    override fun isShareRoomEnable(
        inviteeUid: Long,
        callback: ((VelsanorLiveplay.InviteEnterRoomResp) -> Unit)?
    ) {
        // The request runs on the IO dispatcher; the callback is invoked on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // The response is cast to InviteEnterRoomResp before the optional callback gets it.
            isShareRoomEnableSuspend(inviteeUid) { callback?.invoke(it as VelsanorLiveplay.InviteEnterRoomResp) }
        }
    }

    override fun queryOpenLiveEntrance(callback: (VelsanorLiveplay.QueryOpenLiveEntranceResp) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // The response is cast to QueryOpenLiveEntranceResp before it reaches the callback.
            queryOpenLiveEntranceSuspend { callback(it as VelsanorLiveplay.QueryOpenLiveEntranceResp) }
        }
    }

    @DebugLog
    override fun hasJoinRoom(): Boolean {
        // False when the room link data source or its component manager is missing.
        return DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.roomComponentManager?.hasJoinRoom()
            ?: false
    }

    @DebugLog
    override fun hasJoinMediaRoom(): Boolean {
        return DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.roomComponentManager?.hasJoinMediaRoom()
            ?: false
    }

    @DebugLog
    override fun getRoomSid(): Long {
        // Returns 0 when not in a room, or when any step of the watch component chain down to the
        // channel sid is null.
        if (!hasJoinRoom()) {
            return 0
        }
        return DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.roomComponentManager
            ?.getComponentApi(WatchComponentApi::class.java)?.liveRoomInfo?.channelInfo?.sid ?: 0
    }

    override fun getRoomRole(): Int {
        // Falls back to 4 when the data source, admin API or role value is missing; amIOpenLive
        // does not count 4 as live.
        val role = DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.linkAdminApi?.selfChannelRole?.value ?: 4
        KLog.info(tag, "getRoomRole = $role")
        return role
    }

    /**
     * True, with a toast, only when the user is live in a room and targetSid is null or differs
     * from the current room. Worked case: live in room 100, a target of 200 returns true and a
     * target of 100 returns false.
     */
    override fun roomAnchorCheck(targetSid: Long?): Boolean {
        if (amIOpenLive()) {
            val roomSid = getRoomSid()
            if (targetSid == null || roomSid != targetSid) {
                ToastUtils.showToast(R.string.room_error_anchor_joinroom_tip)
                return true
            }
            return false
        }
        return false
    }

    override fun curRoomLiveMode(): Int {
        // Returns -1 when there is no room link data source; getRoomLiveMode computes the same
        // value.
        return DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.getLiveMode() ?: -1
    }

    override fun amIOnMicSeat(): Boolean {
        // True only when the watch API reports live status true for the user's own uid; a null
        // result counts as false.
        return DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.linkWatchApi?.getLiveStatusByUid(AuthModelHolder.getUid()) == true
    }

    override fun amIOpenLive(): Boolean {
        val channelUserRole = getRoomRole()
        // Roles 1, 2 and 3 count as live. The 4 fallback from getRoomRole and any other value do
        // not.
        return channelUserRole in arrayOf(1,2,3)
    }

    override fun getRoomTitle(): String {
        if(!hasJoinRoom()) {
            return ""
        }
        // Returns "" when not in a room or when the channel title is missing.
        return DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.linkWatchApi?.liveRoomInfo?.channelInfo?.title ?: ""
    }

    override fun getRoomLiveMode(): Int {
        val channelLiveMode  = DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.getLiveMode() ?: -1
        return channelLiveMode
    }

    /**
     * A minimized room is closed through the exit-minimize data source. Otherwise the link is
     * closed through the room link data source with no result callback.
     */
    override fun leaveCurrentRoom(){
        val isMini = this.isLiveRoomMinimized()
        KLog.info(tag, "leaveCurrentRoom mini:$isMini")
        if (isMini) {
            DataSourceManager.getDataSource(IExitMinimizeDS::class.java)?.closeLinkWhenInMinimizeByOuter()
        } else {
            DataSourceManager.getDataSource(IRoomLinkDS::class.java)?.closeLink(AuthModelHolder.getUid(), true)
        }
    }

    override fun installKtvService(context: Context) {
        KtvServiceManager.install(context)
    }

    override fun uninstallKtvService() {
        KtvServiceManager.uninstall()
    }

    @MessageBinding
    fun handleVCInviteDialogEvent(event: VCInviteDialogEvent) {
        KLog.info(tag, "handleVCInviteDialogEvent $event")
        if (event.targetUid != 0L && event.sid != 0L) {
            val linkDS = DataSourceManager.getDataSource(IRoomLinkDS::class.java)
            linkDS?.closeLink(AuthModelHolder.getUid(), true)
            val topActivity = BasicConfig.getNotDestroyedTopActivity() ?: return
            Axis.getService(IHomeService::class.java)?.toHome(topActivity, inviteEvent = event)
        }
    }

    /**
     * Does nothing for contexts that are not BaseActivity.
     */
    private fun showLoading(context: Context) {
        KLog.info(tag, "showLoading $context")
        (context as? BaseActivity)?.showLoading()
    }

    /**
     * Internal rather than private, so other code in this module can hide the loading indicator
     * too; it does nothing for non-BaseActivity contexts.
     */
    internal fun hideLoading(context: Context) {
        KLog.info(tag, "hideLoading $context")
        (context as? BaseActivity)?.hideLoading()
    }

    /**
     * Any call state other than CALL_STATE_IDLE, such as ringing or an active call, counts as in
     * use. A missing TelephonyManager, or an exception thrown while reading it, leaves the result
     * false.
     */
    private fun isPhoneInUse(context: Context): Boolean {
        var inUse = false
        TryCatchUtils.instance.tryCatch({
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            inUse = telephonyManager != null && telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE
        })
        KLog.info(tag, "isPhoneInUse() inUse: $inUse")
        return inUse
    }

    /**
     * The extend field is JSON whose bzClientExtend entry is itself a JSON string holding
     * playType. For example, extend {"bzClientExtend":"{\"playType\":2}"} gives 2. An empty field,
     * a missing entry or malformed JSON gives 0.
     */
    private fun getPlayTypeFrom(unicast: InviteLiveInterconnectUnicast): Int {
        KLog.info(tag, "getPlayTypeFrom extend = ${unicast.extend}.")
        if (TextUtils.isEmpty(unicast.extend)) {
            KLog.info(tag, "unicast extend is null, ignored.")
            return 0
        }

        return try {
            val extendJson = JSONObject(unicast.extend)
            val bzClientExtendStr = extendJson.optString("bzClientExtend", "")
            if (TextUtils.isEmpty(bzClientExtendStr)) {
                KLog.info(tag, "unicast bzClientExtend is null, ignored.")
                return 0
            }
            val bzClientExtend = JSONObject(bzClientExtendStr)
            bzClientExtend.optInt("playType", 0)
        } catch (e: Exception) {
            KLog.warn(tag, e.stackTraceToString())
            0
        }
    }

    /**
     * AUDIO.value maps to AUDIO and VIDEO.value to VIDEO; any other value falls back to AUDIO.
     */
    private fun toChatType(i: Int) =
        if (i == ChatType.AUDIO.value) ChatType.AUDIO
        else if (i == ChatType.VIDEO.value) ChatType.VIDEO
        else ChatType.AUDIO
}
