/*
 * Runs the one-to-one call page. LinkComponent adds a ChatView to the given container, and in
 * initViews it observes the LiveData inherited from LinkDataSource. It turns changes in link
 * status, camera, mic, billing and errors into view updates, ring prompts and dialogs. The host
 * activity is read from the container's context on every access, and the observers registered in
 * initViews are bound to that activity. Before media starts, initComponentListeners needs a
 * once-per-uid black screen confirmation and then a runtime permission; a granted permission sets
 * permissionGranted, whose observer starts the local preview. destroyView removes the observers,
 * ends the confession bar wait loop and drops the view and container references.
 */
package com.duowan.voice.videochat.link

import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.VideoBlackScreenDialog
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.event.FaceMaskDropDownEvent
import com.duowan.voice.videochat.facemask.IFaceMaskDS
import com.duowan.voice.videochat.facemonitor.IFaceMonitorDS
import com.duowan.voice.videochat.link.dialog.ConfessionGiftPopupWindow
import com.duowan.voice.videochat.link.view.AbstractChatView
import com.duowan.voice.videochat.link.view.AbstractMediaView
import com.duowan.voice.videochat.link.view.ChatView
import com.duowan.voice.videochat.revenue.IRevenueDS
import com.duowan.voice.videochat.userinfo.IUserInfoDS
import com.duowan.voice.videochat.utils.PayPhoneHelper
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.VibratorUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.RadiusFrameLayout
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.CommonPref
import tv.athena.util.FP

/**
 * @Description 连麦页面的业务逻辑
 */
// Log tag of the link component's listeners and observers in this package.
internal const val tag = "LinkComponent"
/**
 * Inside the class, TAG resolves to the companion's private constant, which holds the same value.
 */
internal const val TAG = tag

/**
 * Inherits link state and LiveData from LinkDataSource, takes the page calls of ILinkComponent,
 * and gets ringtone playback callbacks as an AudioPlayStateListener.
 */
class LinkComponent(containerView: ViewGroup?) : LinkDataSource(), ILinkComponent,
    AudioPlayStateListener {

    /**
     * Each initViews call builds a new one, and destroyView sets it to null, so every use goes
     * through a null-safe call or an early return.
     */
    private var chatView: AbstractChatView? = null

    /**
     * Its getTime() value must reach 60 before the confession gift bar shows; its start is set
     * when the link reaches LIVING.
     */
    internal val multiTicker = MultiTicker()

    // Set once the views are destroyed; the confession bar's wait loop stops on it.
    private var isDestroyBlindVC2 = false

    /**
     * destroyView sets this to null, after which inviteMediaType returns null and most methods
     * here do nothing.
     */
    private var containerViewGroup: ViewGroup? =containerView

    // the activity hosting the container, or null once it is finishing or destroyed
    private val inviteMediaType: FragmentActivity?
        get() {
            // With no container or context there is no activity to use.
            val context = containerViewGroup?.context ?: return null
            // The cast is unchecked, so the container must live in a FragmentActivity or this
            // getter throws.
            val activity = context as FragmentActivity
            return if (activity.isFinishing || activity.isDestroyed) null else activity
        }

    /**
     * Only swaps the reference; nothing is moved, so it affects the next initViews call and later
     * activity lookups.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerViewGroup = viewGroup
    }

    override fun initViews() {
        KLog.i(TAG, "initViews")
        // With no usable activity, no view is built and no observer is registered.
        val activity = inviteMediaType ?: return
        KLog.i(TAG, "initViews start")
        // The previous chat view is destroyed before a replacement is built for the current chat
        // type, call direction and target uid.
        chatView?.destroy()
        chatView = ChatView(activity, chatType = chatType, isCall = isCall, targetUid = targetUid)
        chatView?.setChatActionClickListener(ChatClickListener(activity, this))
        containerViewGroup?.addView(chatView)
        // Maps each link stage to its side effects. PRE rings and vibrates, LINKING and LIVING
        // stop the prompt, END shows the end page or closes the page, and OVER releases the data
        // source.
        linkStatus.observe(activity, Observer {
            when (it) {
                LinkStatus.PRE -> {
                    // Vibrates only for an incoming call that is not auto-answered; playVoice2
                    // then plays or stops the ring clip.
                    maybePlayRingtone()
                    playVoice2()
                }

                LinkStatus.LINKING -> {
                    stopVoicePlay()
                }

                LinkStatus.LIVING -> {
                    stopVoicePlay()
                    // lastTimeStamp is taken as seconds already elapsed, so the ticker's start is
                    // moved back by that much. For example, 30 moves the start 30000 ms before
                    // now.
                    multiTicker.setLastTimeStamp(System.currentTimeMillis() - (lastTimeStamp * 1000))
                    // Within this class the flag is set only here, so END can tell a call that
                    // went live from one that ended before LIVING.
                    isLinkConnected = true
                    chatView?.updateCameraConfig(it, originIntimacy)
                    LoadingDialogUtils.dismiss(activity)
                    chatView?.updateCameraStatus(ViewUtils.isTrue(cameraOpen.value), ViewUtils.isTrue(targetCameraOpen.value),
                        ViewUtils.isTrue(audioReady.value), it)
                }
                LinkStatus.END -> {
                    LoadingDialogUtils.dismiss(activity)
                    stopVoicePlay()
                    KLog.i(TAG, "linkStatus update isConnected $isLinkConnected")
                    // Ending before LIVING closes the page with a toast and returns from the
                    // observer. This skips the end page and the status updates after the when.
                    if (!isLinkConnected) {
                        KLog.i(TAG, "未接通成功对面就挂断了（可能是点击接听的瞬间对面挂断了）, finishActivity")
                        ToastUtil.showToast(ResourceUtils.getString(R.string.hang_up_failure))
                        finishActivity()
                        return@Observer
                    }
                    // The report flag is worked out only for a male current user in a video chat.
                    // It comes from the face monitor, or is forced true when none was triggered,
                    // endLinkType is 2, getMediaTypeValue() is not 1 and
                    // shouldReportDurationTooShort is true.
                    var triggerReport = false
                    if (Axis.get(IUserService::class.java)?.currentIsMale().isTrue() && isVideoChat) {
                        val faceMonitorDS = DataSourceManager.instance.getDataSource(IFaceMonitorDS::class.java)
                        triggerReport = faceMonitorDS?.hasTriggerReport() ?: false
                        if (!triggerReport && endLinkType == 2 /*主动挂断*/ && getMediaTypeValue() != 1
                            && faceMonitorDS?.shouldReportDurationTooShort.isTrue()) {
                            KLog.i(TAG, "对面女户没有触发露脸提示，但女户xx秒内主动挂断")
                            triggerReport = true
                        }
                    }
                    KLog.i(TAG, "showChatEndView endLinkType = $endLinkType, triggerReport $triggerReport connectId:$chatFrom")
                    chatView?.showChatEndView(endLinkType, triggerReport, chatFrom)
                    // Recommended users are loaded only for end types 1 and 4; they come back
                    // through recommendUsers and are shown by its observer.
                    if (endLinkType == 1 || endLinkType == 4) {
                        loadRecommendUser()
                    }
                }
                LinkStatus.OVER -> {
                    // OVER releases the data source and detaches the view's click listener.
                    destroyDataSource()
                    chatView?.setOnClickListener(null)
                }
                else -> {

                }
            }
            KLog.i(TAG, "linkStatus $it")
            // Runs for every status except the early return in END: it hides the countdown,
            // dismisses the gift popup and passes the status to the view.
            chatView?.updateCountDown(false, null)
            chatView?.dismissConfessionGiftPopup()
            chatView?.updateLinkStatus(it)
        })
        inviteSent.observe(activity, Observer {
            chatView?.updateCountDown(true, it)
        })
        videoEnabled.observe(activity, Observer {
            chatView?.changeChatViewWithAnim(!it)
        })
        tipText.observe(activity, Observer {
            chatView?.updateTipTextViewVisibility(it, tipTextLevel.value, tipTextBackground.value)
        })
        statusText.observe(activity, Observer {
            chatView?.updateTextStatus(it)
        })
        subtitleText.observe(activity, Observer {
            KLog.i(TAG, "subtitleText $it")
        })
        // Any emitted value, true or false, finishes the activity; the value itself is not
        // checked.
        isLoading.observe(activity, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                KLog.i(TAG, "observe finishActivity")
                finishActivity()
            }
        })
        // On true, the local preview goes into the small frame when audioReady is true and into
        // the big frame otherwise, and the beauty effect is applied. On false, the preview stops.
        acceptedState.observe(activity, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                KLog.i(TAG, "initViews startPreview")
                val chatView = chatView ?: return
                if (value == true) {
                    if (ViewUtils.isTrue(audioReady.value)) {
                        KLog.i(TAG, "startPreView isSmallPreview true")
                        chatView.findViewById<RadiusFrameLayout>(R.id.fl_small)?.let {
                            broadcastApi?.startPreview(it)
                            broadcastApi?.setPreviewZOrderOnTop(true)
                        }
                    } else {
                        KLog.i(TAG, "startPreView isSmallPreview false")
                        chatView.findViewById<RadiusFrameLayout>(R.id.fl_big)?.let {
                            broadcastApi?.startPreview(it)
                            broadcastApi?.setPreviewZOrderOnTop(false)
                        }
                    }
                    val videoBeautyService = Axis.get(IVideoBeautyService::class.java)
                    videoBeautyService?.setEffectRenderLocalDataWhenStartPreview()
                } else {
                    broadcastApi?.stopPreview()
                }
            }
        })
        // The value is ignored. When both frames exist, the remote stream goes into the big frame
        // if audioReady is true and into the small frame otherwise.
        remoteVideoShown.observe(activity, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                KLog.i(TAG, "loadRemoteVideoStream targetUid: $targetUid")
                val chatView = chatView ?: return
                if (chatView.findViewById<RadiusFrameLayout>(R.id.fl_big) != null
                    && chatView.findViewById<RadiusFrameLayout>(R.id.fl_small) != null
                ) {
                    addRemoteVideoStream(
                        if (ViewUtils.isTrue(audioReady.value)) chatView.findViewById(R.id.fl_big) else chatView.findViewById(
                            R.id.fl_small
                        )
                    )

                    // Surfaces under the small frame are put on top and those under the big frame
                    // are not, so the small window draws over the big one.
                    setSurfaceOrder(chatView.findViewById<RadiusFrameLayout>(R.id.fl_small), true)
                    setSurfaceOrder(chatView.findViewById<RadiusFrameLayout>(R.id.fl_big), false)
                }
            }
        })
        finishRequest.observe(activity, Observer {
            KLog.i(TAG, "finishLiveInterConnectData activity:$activity")
            // A back press or the hang-up button asks to leave. Once the link has ended the page
            // closes; before that the user confirms, and the chat stops and shows its end page.
            if (it == true) {
                // The request is cleared first, so the same request is not handled again.
                finishRequest.value = false
                // After the link has ended, leaving needs no confirmation: the view is torn down
                // and the activity closes.
                if (linkStatus.value == LinkStatus.END) {
                    destroyView()
                    activity.finish()
                    return@Observer
                }
                CommonDialog.Builder()
                    .setContent(activity.getString(R.string.call_quittheroom))
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            // Confirming stops the chat, and the status change then leads to END
                            // and its end page.
                            stopChat()
                        }
                    })
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        override fun onCancel() {
                            // Cancelling resets endLinkType to 0, and the chat goes on.
                            endLinkType = 0
                        }
                    }).build().show(activity)
            }
        })
        minimizeData.observe(activity, Observer {
            chatView?.updateMinimizeIcon(it)
        })
        micOpen.observe(activity, Observer {
            KLog.i(TAG, "micOpen $micOpen")
            chatView?.updateMicStatus(it)
        })
        cameraOpen.observe(activity, Observer {
            KLog.i(TAG, "cameraOpen $cameraOpen")
            // linkStatus.value!! requires a link status to be set before any camera change
            // arrives; otherwise it throws.
            chatView?.updateCameraStatus(it, ViewUtils.isTrue(targetCameraOpen.value), ViewUtils.isTrue(audioReady.value),
                linkStatus.value!!)
        })
        loudspeakerOn.observe(activity, Observer {
            KLog.i(TAG, "isSpeakerOn $loudspeakerOn")
            chatView?.updateSpeakerStatus(it)
        })
        targetCameraOpen.observe(activity, Observer {
            KLog.i(TAG, "targetUserCameraOpen $targetCameraOpen")
            // Same update as the cameraOpen observer, with the target's camera value taken from
            // this emission.
            chatView?.updateCameraStatus(ViewUtils.isTrue(cameraOpen.value), it, ViewUtils.isTrue(audioReady.value),
                linkStatus.value!!)
        })
        DataSourceManager.instance.getDataSource(IUserInfoDS::class.java)?.targetUserInfo?.observe(activity, Observer{
            KLog.i(TAG, "updateTargetUserInfo $it")
            chatView?.updateTargetUserInfo(it)
            // The new target profile can change the camera layout, so the camera status is pushed
            // again with the current values.
            chatView?.updateCameraStatus(ViewUtils.isTrue(cameraOpen.value), ViewUtils.isTrue(targetCameraOpen.value),
                ViewUtils.isTrue(audioReady.value), linkStatus.value!!)
        })
        liveDataResp.observe(activity, DataRespObserver(activity, this))
        callConnected.observe(activity, Observer {
            if (it) {
                // A connected call silences the ring prompt at once, without waiting for LIVING.
                stopVoicePlay()
            }
        })
        inviteError.observe(activity, Observer {
            KLog.i(TAG, "showToastOnOtherInviteError ${it?.extend} ${it?.message}")
            // The error's extend or message becomes a toast; see showInviteErrorToast for the
            // fallback order.
            showInviteErrorToast(it)
        })
        permissionGranted.observe(activity, Observer {
            if (it) {
                // The preview frame follows audioReady, just as in the acceptedState observer.
                startPreview(ViewUtils.isTrue(audioReady.value))
            }
        })
        rechargeTip.observe(activity, Observer {
            KLog.i(TAG, "acceptLinkLiveData $it")

            // rechargeTip works as a one-shot trigger: it is reset to false before
            // initComponentListeners runs again, so the false emission it causes does nothing.
            if (it) {
                rechargeTip.value = false
                initComponentListeners()
            }
        })
        unlockVideo.observe(activity, Observer {
            if (it == true) {
                // Same one-shot pattern as rechargeTip, used when this side placed the call.
                unlockVideo.value = false
                initComponentListeners()
            }
        })
        // Each emitted value is passed on as dialog JSON.
        nickNameData.observe(activity, Observer {
            KLog.i(TAG, "show106Dialog $it")
            show106Dialog(it)
        })
        subtitleData.observe(activity, Observer {
            KLog.i(TAG, "show107Dialog $it")
            show107Dialog(it)
        })
        avatarUrl.observe(activity, Observer {
            KLog.i(TAG, "showUnlockVideoChatDialog $it")
            showUnlockVideoChatDialog(it)
        })
        startLiveResult.observe(activity, Observer {
            KLog.i(TAG, "mStartLiveResult $it")
            // A non-zero code means the start failed. The server message is shown when present,
            // otherwise a fixed string, and the chat is stopped.
            if (it.code != 0) {//获取开播结果   开播失败
                KLog.i(TAG, "getStartLiveResult()  开播失败 $it")
                if (ViewUtils.isTrue(it?.message?.isNotEmpty())) {
                    ToastUtil.showToast(it.message)
                } else {
                    ToastUtil.showToast(R.string.str_live_open_failure)
                }
                KLog.i(TAG, "getStartLiveResult() 其它异常")
                stopChat(true)
            } else { //开播成功
                KLog.i(TAG, "getStartLiveResult() 开播成功")
            }
        })
        // Only for an invite unicast carrying extend data. When this side did not place the call,
        // a stats event is sent with the user's gender and "2" for video or "1" otherwise.
        inviteUnicast?.extend?.let {
            KLog.i(TAG, "mInviteLiveinterconnectUnicast $it $isCall")
            if (!isCall) {
                val service = Axis.get(IUserService::class.java)
                service?.currentUserInfo?.let {
                    Axis.get(IHiido::class.java)?.sendEvent("20604", "0001", it.gender.toString(), "",
                        (if (chatType == ChatType.VIDEO) "2" else "1"))
                }
            }
            if (!isCall) {
                val extend = PayPhoneHelper.parsePayPhoneExtend2(it)
                KLog.i(TAG, "mIsAudienceAcceptData() payerUid: ${extend.payerUid}, myUid: ${AuthModelHolder.getUid()}")
                // The make-money text shows only when the payer parsed from extend is someone
                // other than the current uid.
                if (extend.payerUid != AuthModelHolder.getUid()) {
                    chatView?.showMakeMoneyText()
                }
            }
        }
        DataSourceManager.instance.getDataSource(IFaceMaskDS::class.java)?.getFaceMaskProgressViewVisibilityLiveData()?.observe(activity, Observer {
            KLog.i(TAG, "updateFaceMaskProgressViewVisibility $it")
            chatView?.updateFaceMaskProgressViewVisibility(it)
        })
        DataSourceManager.instance.getDataSource(IRevenueDS::class.java)?.let { revenueDS ->
            revenueDS.getStartLiveTimeData()?.observe(activity, Observer {
                KLog.i(TAG, "updateBillingTime $it")
                chatView?.updateCountDown(true, it)
                chatView?.showNoBalanceTipText(false)
            })
            revenueDS.getStartLiveTimeData()?.observe(activity, LinkComponentFaceMaskProgressObserver(revenueDS, activity, this))
            revenueDS.getMoneyData()?.observe(activity, MoneyDataObserver(activity, this))
        }
        DataSourceManager.instance.getDataSource(IFaceMaskDS::class.java)?.getShowFaceMaskCoverData()?.observe(activity, Observer {
            val info = targetUserInfo2
            // The mask cover changes only when the target profile is loaded and its gender is 0.
            if (info != null && info.gender == 0) {
                chatView?.updateFaceMaskCoverVisibility(it)
            }
        })

        intimacyData.observe(activity, Observer<Long> {
            KLog.i(TAG, "updateIntimacy $it")
            chatView?.updateIntimacy(it)
            // While still in PRE, a new intimacy value can change the camera config shown before
            // the call is answered.
            if (LinkStatus.PRE == linkStatus?.value) {
                chatView?.updateCameraConfig(LinkStatus.PRE, originIntimacy)
            }

        })

        recommendUsers.observe(activity, Observer<VelsanorLiveplay.OneToOneEndRecommendUsersUnicast> {
            KLog.i(TAG, "showRecommendUser $it")
            chatView?.showRecommendUser(it)
        })

        if(isVideoChat2){
            // isVideoChat2 marks the local video ready straight away, without waiting for a
            // permission result.
            markLocalVideoReady()
        }

        Axis.get(ILoginService::class.java)?.observeKickOutLiveData(activity, Observer {

            KLog.i(TAG, "observeKickOutLiveData $it")
            if (it == true) {
                // Being kicked out of the login session stops the chat.
                stopChat(true)
            }
        })

        // Keeps the screen on for the whole page; a failure here is caught so it cannot break
        // initViews.
        TryCatchUtils.instance.tryCatch({
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            KLog.i(TAG, "keep screen on, chatView: $chatView")
        })

        networkStatus.observe(activity, LinkComponentUserStatusObserver())
        noticeData?.observe(activity, Observer {
            KLog.i(TAG, "showVideoBlackScreenDialog $it")
            if (it) {
                // noticeData is reset before the dialog shows, so each true value opens the black
                // screen dialog only once.
                noticeData.value = false
                findVideoChatActivity()
            }
        })

        // For an incoming video chat when the current user is not male, a coroutine on the
        // activity's lifecycle checks once a second. It ends after one display when the ticker
        // reaches 60, when no gifts are cached at that point, or when destroyView sets the flag.
        // For example, a reading of 59 waits one more second and checks again.
        if (!isCall && isVideoChat) {
            val service = Axis.get(IUserService::class.java)
            if (!ViewUtils.isTrue(service?.currentIsMale()) && activity != null) {
                activity.lifecycleScope?.launch {
                    while (!isDestroyBlindVC2) {
                        KLog.i(TAG, "showConfessionGiftBar ")
                        if (multiTicker.getTime() >= 60) {
                            KLog.i(TAG, "showConfessionGiftBar show timer")
                            if (confessionGifts.isNullOrEmpty()) {
                                KLog.i(TAG, "showConfessionGiftBar but no gift")
                                break
                            }

                            // The activity is read again because it may have finished during the
                            // wait.
                            inviteMediaType?.let { showConfessionGiftBar(it) }
                            break
                        }
                        delay(1000)
                    }

                }
            }
        }

        KLog.i(TAG, "initViews end")
    }

    /**
     * Shows the black screen dialog. Cancelling refuses the invite when this side did not call,
     * then stops the chat.
     */
    private fun findVideoChatActivity() {
        KLog.i(TAG, "showBlackScreenTipsDialog")
        inviteMediaType?.let {
            VideoBlackScreenDialog().apply {
                setOnCancelListener {
                    KLog.i(TAG, "clickVideoBlackScreenCancel $isCall")
                    if (!isCall) {
                        refuseInvite()
                    }
                    stopChat(true)
                }
                setOnConfirmListener {
                    KLog.i(TAG, "clickVideoBlackScreenConfirm $isCall")
                    // The confirmation is saved per uid, so initComponentListeners skips this
                    // dialog for that user from then on. The same flag is then set to true again
                    // to re-run it, through unlockVideo for the caller or rechargeTip for
                    // the callee.
                    val key = String.format("BLACK_SCREEN_TIPS_%s", "${AuthModelHolder.getUid()}")
                    CommonPref.getSp().putBoolean(key, true)
                    if (isCall) {
                        unlockVideo.value = true
                    } else {
                        rechargeTip.value = true
                    }
                }
            }.show(it)
        }
    }

    /**
     * Needs both the home service and the chat view. It binds notice text to the bar for the
     * owner's lifecycle, hands the bar to the service as its gift data source, and opens the gift
     * popup on the right button.
     */
    private fun showConfessionGiftBar(owner:LifecycleOwner){
        val service = Axis.get(IHomeService::class.java)
        if (service != null && chatView != null) {
            val chatBar = chatView?.findViewById<ConfessionGiftScrollBar>(R.id.chat_video_confession_bar) ?: return
            service.addNoticeBarObserver(
                owner,
                Observer {
                    chatBar.setText(it)
                })
            service.setConfessionGiftDataSource(chatBar)
            chatBar.initShow()
            chatBar.setRightBtnClickListener {
                KLog.i(TAG, "showConfessionGiftBar click bar")
                showConfessionGiftPopup()
            }
        }
    }
    /**
     * Nothing shows without cached gifts or the bar; inviteMediaType!! requires the activity to
     * still be alive.
     */
    private fun showConfessionGiftPopup() {
        if (confessionGifts.isNullOrEmpty()) {
            KLog.i(TAG, "cacheConfessionGiftInfos is empty, not show.")
            return
        }

        val chatBar = chatView?.findViewById<ConfessionGiftScrollBar>(R.id.chat_video_confession_bar) ?: return
        val popup = ConfessionGiftPopupWindow(inviteMediaType!!).apply {
            setData(confessionGifts, targetUserInfo2, 2033)
            setGiftSendHandler { giftInfo ->
                sendConfessionGiftEvent(giftInfo, true)
                dismiss()
            }
        }

        // The popup's left edge sits 135 dp before the bar's right end. For example, a 1000 px bar
        // at density 2 gives 1000 - 270 = 730 px across and 10 px down.
        val xOff = ScreenUtil2.dpToPx(135)

        val maxChatBarWidth = chatBar.right - chatBar.left
        val offsetX = maxChatBarWidth - xOff
        popup.showAsDropDown(chatBar, offsetX, ScreenUtil2.dpToPx(5))
    }
    /**
     * Reports a gift event with the target uid (0 when the profile is missing), "2" for an
     * advanced gift or "1" otherwise, and "1" for sent or "2" otherwise.
     */
    private fun sendConfessionGiftEvent(info: GiftInfo, isSendGift: Boolean) {
        val uid = targetUserInfo2?.uid ?: 0L
        val service = Axis.get(IRevenueConfigService::class.java)
        val advanced = ViewUtils.isTrue(service?.isAdvancedConfessionGift(info.type))
        val type = if (advanced) "2" else "1"
        Axis.get(IHiido::class.java)?.sendEvent(
            "55001",
            "0003",
            uid.toString(), type,
            if (isSendGift) "1" else "2"
        )
    }


    companion object {
        private const val TAG = "LinkComponent"

        // Access for the component's listeners and observers in this package.
        internal const val tag = TAG

        internal fun getActivityOf(component: LinkComponent): FragmentActivity? = component.inviteMediaType

        internal fun getChatViewOf(component: LinkComponent): AbstractChatView? = component.chatView

        internal fun getChatView(component: LinkComponent): AbstractChatView? = component.chatView

        internal fun callSendConfessionGiftEvent(component: LinkComponent, info: GiftInfo, isSendGift: Boolean) =
            component.sendConfessionGiftEvent(info, isSendGift)

        internal fun callShowConfessionGiftPopup(component: LinkComponent) = component.showConfessionGiftPopup()

        internal fun getAudioListenerOf(component: LinkComponent): LinkComponentPhoneStateListener =
            LinkComponentPhoneStateListener(component)
    }

    /**
     * Swaps the local and remote video areas; it does nothing when the activity is gone.
     */
    internal fun changeVideoArea(isSmallPreview: Boolean) {
        KLog.i(TAG, "changeVideoArea, isSmallPreview = $isSmallPreview.")
        val activity = inviteMediaType ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // The remote video is first moved into a detached FrameLayout, which frees the visible
        // frames before they are reassigned.
        linkMicApi?.switchVideoContainer(sid.toString(), targetUid.toString(),
            FrameLayout(activity), 0)
        val chatView = chatView ?: return
        if (chatView?.findViewById<RadiusFrameLayout>(R.id.fl_small) != null
            && chatView?.findViewById<RadiusFrameLayout>(R.id.fl_big) != null) {

            // The local video takes the small frame when isSmallPreview is true and the big one
            // otherwise; the remote stream then follows audioReady.
            broadcastApi?.switchLocalVideoContainer(if (isSmallPreview) {
                chatView.findViewById<ViewGroup>(R.id.fl_small)
            } else {
                chatView.findViewById<ViewGroup>(R.id.fl_big)
            })

            addRemoteVideoStream(if (ViewUtils.isTrue(audioReady.value)) {
                chatView.findViewById(R.id.fl_big)
            } else {
                chatView.findViewById(R.id.fl_small)
            })
            // Surface order is set again after the move, so the small frame stays drawn above the
            // big one.
            setSurfaceOrder(chatView.findViewById<RadiusFrameLayout>(R.id.fl_small), true)
            setSurfaceOrder(chatView.findViewById<RadiusFrameLayout>(R.id.fl_big), false)
        }
    }

    /**
     * Whatever result the unlock dialog returns, the view is torn down and the activity finishes.
     */
    private fun showUnlockVideoChatDialog(url: String) {
        val activity = inviteMediaType ?: return
        Axis.get(IIMChatService::class.java)?.showUnlockVideoChatDialog(activity, targetUid, chatType.value,
            url) { result ->
                KLog.i(TAG, "showUnlockVideoChatDialog $url result: $result")
                destroyView()
                activity.finish()
            }
    }

    /**
     * Parses the dialog title and content from JSON. On a parse error or a null result, fixed
     * title and content strings are used. The dialog then shows, and a stats event is sent with
     * "1".
     */
    private fun show106Dialog(InviteDialogJson:String?) {
        var data: SendInviteDialogData? = null
        try {
            data = JsonUtils.fromJson(InviteDialogJson, SendInviteDialogData::class.java)
        } catch (e: Exception) {
            KLog.e(TAG, "show106Dialog parse error")
            e.printStackTrace()
        }
        if (data == null) {
            data = SendInviteDialogData(ContextHolder.getString(R.string.yy_drink_forbidden),
                ContextHolder.getString(R.string.insufficient_charm)
            )
        }
        showInviteErrorDialog(data)
        //hiido
        Axis.get(IHiido::class.java)?.sendEvent("30601", "0001", (1).toString())
    }

    /**
     * Same flow as show106Dialog, with a different fallback content string and "2" as the event
     * value.
     */
    private fun show107Dialog(InviteDialogJson:String?) {
        var data: SendInviteDialogData? = null
        try {
            data = JsonUtils.fromJson(InviteDialogJson, SendInviteDialogData::class.java)
        } catch (e: Exception) {
            KLog.e(TAG, "show107Dialog parse error")
            e.printStackTrace()
        }
        if (data == null) {
            data = SendInviteDialogData(ContextHolder.getString(R.string.yy_drink_forbidden),
                ContextHolder.getString(R.string.pay_exception)
            )
        }
        showInviteErrorDialog(data)
        //hiido
        Axis.get(IHiido::class.java)?.sendEvent("30601", "0001", (2).toString())
    }

    /**
     * The dialog has no cancel button, so its only way out is confirming, which stops the chat.
     */
    private fun showInviteErrorDialog(data: SendInviteDialogData) {
        KLog.i(TAG, "showInviteErrorDialog $data")
        inviteMediaType?.let {
            CommonDialog.Builder().setTitle(data.title)
                .setContent(data.content)
                .hideCancel(true)
                .setConfirmText(ContextHolder.getString(R.string.app_common_iknow))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        stopChat(true)
                    }
                })
                .build()
                .show(it)
        }
    }

    @DontProguardClass
    data class SendInviteDialogData(val title: String, val content: String)

    /**
     * Picks the toast text in order: content parsed from extend, then the error message, then the
     * unknown error string. For example, extend that fails to parse with message "busy" shows
     * "busy".
     */
    private fun showInviteErrorToast(it: InviteOrAcceptError) {
        var data: SendInviteDialogData? = null
        try {
            data = JsonUtils.fromJson(it.extend, SendInviteDialogData::class.java)
        } catch (e: Exception) {
            KLog.i(TAG, "parse exception")
            e.printStackTrace()
            data = if (!TextUtils.isEmpty(it.message)) {
                SendInviteDialogData("", it.message)
            } else {
                SendInviteDialogData("", ContextHolder.getString(R.string.unknown_error))
            }
        }
        /**
         * Parsed data with empty content takes the same fallback as a parse error.
         */
        if (data == null || TextUtils.isEmpty(data.content)) {
            data = if (!TextUtils.isEmpty(it.message)) {
                SendInviteDialogData("", it.message)
            } else {
                SendInviteDialogData("", ContextHolder.getString(R.string.unknown_error))
            }
        }
        /**
         * The content is checked once more, so an empty toast never shows.
         */
        ToastUtil.showToast(if(FP.empty(data.content)) ContextHolder.getString(R.string.unknown_error) else data.content)
    }

    override fun initData() {
        // Only loads the confession gifts; the wait loop and the popup read them later.
        loadConfessionGifts()
    }

    private fun maybePlayRingtone() {
        if (!isCall && !isAutoAnswer) {
            VibratorUtil.startVibration()
        }
    }

    /**
     * With auto answer, any playing audio is stopped and nothing is played. Otherwise the caller
     * and the callee each hear their own clip, with this component as listener, so onComplete can
     * loop it.
     */
    private fun playVoice2() {
        inviteMediaType?.let {
            if (isAutoAnswer) {
                Axis.get(IMediaService::class.java)?.stopAudioPlay(it)
                return
            }
            Axis.get(IMediaService::class.java)?.playAudio(
                if (isCall) "http://audio-cdn.example/common/video_chat/voice/mp3_phone.aac"
                else "http://audio-cdn.example/common/video_chat/voice/mp3_answer_phone.aac", it, this)
        }
    }

    /**
     * Cancels vibration and stops the audio together; it does nothing without an activity.
     */
    internal fun stopVoicePlay() {
        inviteMediaType?.let {
            VibratorUtil.cancelVibration()
            Axis.get(IMediaService::class.java)?.stopAudioPlay(it)
        }
    }


    /**
     * Hides the face mask cover and removes this activity's observers from that LiveData, so later
     * cover updates no longer show it.
     */
    @MessageBinding
    fun handleDropDownFaceMaskEvent(event: FaceMaskDropDownEvent) {
        chatView?.updateFaceMaskCoverVisibility(false)

        val activity = inviteMediaType ?: return
        DataSourceManager.instance.getDataSource(IFaceMaskDS::class.java)?.getShowFaceMaskCoverData()?.removeObservers(activity)
    }

    override fun onCancel() {

    }

    override fun prepared() {
        KLog.i(TAG, "playVoice() prepared()")
    }

    override fun onPlayTick(tickSecond: Int, totalDuration: Int) {

    }

    /**
     * Restarts the ring clip each time it ends, until the link reaches LIVING.
     */
    override fun onComplete() {
        if (linkStatus.value == LinkStatus.LIVING) { //已经建立连麦
            KLog.i(TAG, "onComplete() but already living")
            return
        }
        KLog.i(TAG, "onComplete() start again")
        inviteMediaType?.let {
            Axis.get(IMediaService::class.java)?.stopAudioPlay(it)
            playVoice2()
        }
    }

    /**
     * Starts media setup: it checks the black screen confirmation gate, then asks for the
     * permission the chat type needs.
     */
    fun initComponentListeners() {
        val activity = inviteMediaType ?: return

        //视频邀请，先弹黑屏提示
        val service = Axis.get(IUserService::class.java)
        // For a video chat whose current user is not male, the black screen tips dialog must be
        // confirmed once per uid before permissions are asked. Until then, this raises
        // noticeData and returns. The dialog's confirm button calls back in here through
        // rechargeTip or unlockVideo.
        if (!ViewUtils.isTrue(service?.currentIsMale()) && isVideoChat) {
            // The key holds the current uid, so each user confirms once; findVideoChatActivity
            // writes the same key.
            val key = String.format("BLACK_SCREEN_TIPS_%s", "${AuthModelHolder.getUid()}")
            val hasConfirmTips = CommonPref.getSp().getBoolean(key, false)
            KLog.i("LinkDataSource", "key:$key hasConfirmTips:$hasConfirmTips")
            if (!hasConfirmTips) {
                KLog.i("LinkDataSource", "not confirm tips return")
                noticeData?.value = true
                return
            }
        }

        // Audio chat asks for RECORD_AUDIO and video chat asks for CAMERA. The callback is
        // registered before the permission dialog shows, so the result has somewhere to go.
        if (chatType == ChatType.AUDIO) { //语音模式 先检查录音权限
            PermissionDialogUtil.registerPermissionCallback2(activity, object : PermissionDialogUtil.Callback {
                override fun onSuccess() {
                    // Setting permissionGranted to true starts the preview through its
                    // observer in initViews. Denying the permission ends the chat.
                    permissionGranted.value = true
                    markLocalVideoReady()
                    // After marking the local video ready, the rest of the success handling is
                    // passed to the audio callback class.
                    LinkComponentRecordAudioCallback(activity, this@LinkComponent).onSuccess()
                }

                override fun onCancel() {
                    stopChat(true)
                }

                override fun onNeverAskAgain() {
                    stopChat(true)
                }
            })
            PermissionDialogUtil.showPermissionDialog(activity, arrayOf("android.permission.RECORD_AUDIO"), R.string.record_audio_title, R.string.record_audio_detail)
        } else { //视频模式 先检查摄像头权限
            PermissionDialogUtil.registerPermissionCallback2(activity, object : PermissionDialogUtil.Callback {
                override fun onSuccess() {
                    permissionGranted.value = true
                    markLocalVideoReady()
                    // Same order as the audio branch, passed on to the camera callback class.
                    LinkComponentCameraCallback(activity, this@LinkComponent).onSuccess()
                }

                override fun onCancel() {
                    // Refusing, or refusing for good, ends the chat in both branches.
                    stopChat(true)
                }

                override fun onNeverAskAgain() {
                    stopChat(true)
                }
            })
            PermissionDialogUtil.showPermissionDialog(activity, arrayOf("android.permission.CAMERA"), R.string.ve_permission_request_title, R.string.ve_permission_request_content)
        }


    }

    /**
     * Walks the view tree under viewgroup, recursing into nested groups, and sets z-order and
     * media-overlay on every SurfaceView. getChildAt returns null for the index past the last
     * child, which the null check skips.
     */
    private fun setSurfaceOrder(viewgroup: ViewGroup, z: Boolean) {
        val i: Int = viewgroup.childCount
        for (i2 in 0..i) {
            val childAt: View? = viewgroup.getChildAt(i2)
            if (childAt != null) {
                if (childAt is ViewGroup) {
                    setSurfaceOrder(childAt, z)
                } else if (childAt is SurfaceView) {
                    (childAt as SurfaceView).setZOrderOnTop(z)
                    (childAt as SurfaceView).setZOrderMediaOverlay(z)
                }
            }
        }
    }


    /**
     * Releases the data source before finishing; it does nothing once the activity is finishing or
     * gone.
     */
    fun finishActivity(){
        KLog.i(TAG, "finishActivity getActivity(): " + inviteMediaType)
        inviteMediaType?.apply {
            KLog.i(
                TAG,
                "start to finishActivity: $this"
            )
            destroyDataSource()
            finish()
        }
    }


    /**
     * Stops the preview and removes this activity's observers from every LiveData in allLiveData.
     * It then sets the flag that ends the confession wait loop at its next check, and drops the
     * view and container, so later activity lookups return null.
     */
    override fun destroyView() {
        KLog.i(TAG, "destroyView")
        stopPreview()
        inviteMediaType?.let {
            KLog.i(TAG, "destroyView $it ${allLiveData?.size}")
            for (data in allLiveData) {
                if (data is LiveData<*>) {
                    data.removeObservers(inviteMediaType!!)
                }
            }
        }
        isDestroyBlindVC2 = true
        chatView = null
        containerViewGroup = null
    }

    /**
     * When isSmallPreview is true, the local preview goes into the small frame drawn on top;
     * otherwise it fills the big frame underneath.
     */
    private fun startPreview(isSmallPreview: Boolean) {
        // Does nothing without a chat view or the chosen frame.
        val chatView = chatView ?: return
        val frame = chatView.findViewById<RadiusFrameLayout>(if (isSmallPreview) R.id.fl_small else R.id.fl_big) ?: return
        KLog.i(TAG, "startPreView isSmallPreview $isSmallPreview")
        broadcastApi?.startPreview(frame)
        broadcastApi?.setPreviewZOrderOnTop(isSmallPreview)
    }
}
