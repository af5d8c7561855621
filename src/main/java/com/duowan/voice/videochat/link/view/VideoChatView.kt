/*
 * Renders the one-to-one video chat screen. It inflates a fixed layout, wires each button and the
 * expandable tool strip to the inherited onChatClickListener, and then lets its owner drive the
 * screen through the override update methods. Call state arrives through updateLinkStatus, which
 * swaps the pre-call buttons for the in-call controls. updateCameraStatus decides which of the big
 * and small camera-off panels is visible and fills them with blurred avatars. targetUserInfo is
 * the only mutable field and is read by updateCameraAvatars, and updateCameraConfig gates the
 * camera controls for non-male users by intimacy thresholds taken from app config.
 */
package com.duowan.voice.videochat.link.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.facemask.FaceMaskDataSource
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
import com.dorvarex.velsanor.commonresource.widget.FaceMaskProgressView
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.RadiusFrameLayout
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.profile.api.IUserService
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.jvm.JvmOverloads
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

class VideoChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val isCall: Boolean = false
) : AbstractMediaView(context, attrs, defStyleAttr) {

    /**
     * Holds the peer last passed to updateTargetUserInfo. Until then it is null, so
     * updateCameraAvatars hands Glide a null URL for the peer's panel.
     */
    private var targetUserInfo: VelsanorUser.UserInfo? = null

    companion object {

        private const val TAG = "VideoChatView"
    }

    /**
     * Inflation must come first, because every findViewById in initView searches the children that
     * layout_video_chat attaches to this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_video_chat, this)
        initView()
    }

    private fun initView() {
        // Pushes base_line down by the status bar height so views anchored to it sit below the
        // status bar. Nothing happens if the layout has no base_line.
        val baseLine = findViewById<View>(R.id.base_line)
        if (baseLine != null) {
            val statusBarHeight = DimensUtils.getStatusBarHeight(context)
            ViewSizeUtil.setTopMargin(baseLine, statusBarHeight.toFloat())
        }
        // Sets the default icons and labels of the reused button layouts before the click handlers
        // are attached.
        initButtons()
        // Each handler forwards through onChatClickListener with a safe call, so a click that
        // comes before a listener is assigned is silently dropped.
        findViewById<View>(R.id.ll_accept)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onAcceptClick() }
        }
        findViewById<View>(R.id.ll_close)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onCancelClick() }
        }
        findViewById<ImageView>(R.id.iv_hung_up)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onCloseLinkClick() }
        }
        findViewById<ImageView>(R.id.iv_minimize)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onMinimizeClick() }
        }
        findViewById<ImageView>(R.id.iv_report)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onReportClick() }
        }
        // Unlike the other controls, the add-money button uses a plain click listener instead of
        // noDoubleClickNetJudge.
        findViewById<TextView>(R.id.iv_money_add)?.setOnClickListener {
            onChatClickListener?.onMoneyAddClick()
        }
        // Both the small camera-off panel and the small preview frame below trigger
        // onSwitchPreviewClick, so tapping either swaps the two previews.
        findViewById<View>(R.id.ll_camera_close_small)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onSwitchPreviewClick() }
        }
        findViewById<View>(R.id.ll_camera)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onClosePreviewClick() }
        }
        findViewById<RadiusFrameLayout>(R.id.fl_small)?.let {
            it.noDoubleClickNetJudge { onChatClickListener?.onSwitchPreviewClick() }
        }
        findViewById<TextView>(R.id.tv_money)?.let {
            it.typeface = FontCache.getTypeface("DINCond-Black.otf")
        }

        // The small panel starts with the current user's blurred avatar, which is the same image
        // updateCameraAvatars gives it when isMyselfSmallPreview is true.
        val closeCameraSmallBg = findViewById<View>(R.id.ll_camera_close_small)
            ?.findViewById<ImageView>(R.id.iv_close_camera_bg)
        val userService = Axis.getService(IUserService::class.java)
        GlideUtils.loadBlurImage(
            closeCameraSmallBg, userService?.getCurrentUserInfo()?.avatarUrl, 10, 8
        )

        // This lookup is dereferenced without a safe call, so the layout must contain
        // expand_tools_1v1. The strip's sticker, mute, camera and switch-camera taps are relayed
        // unchanged to onChatClickListener.
        val expandTools1v1 = findViewById<ExpandableToolView>(R.id.expand_tools_1v1)
        expandTools1v1.onItemClickCallback = object : ExpandableToolView.Companion.OnItemClickCallback {
            override fun onStickersClick() {
                onChatClickListener?.onStickersClick()
            }

            override fun onMuteClick() {
                onChatClickListener?.onMuteClick()
            }

            override fun onCameraClick() {
                onChatClickListener?.onCameraClick()
            }

            override fun onSwitchCameraClick() {
                onChatClickListener?.onSwitchCameraClick()
            }

            override fun onExpandToggleClick(isExpanded: Boolean) {
            }
        }
    }

    /**
     * ll_close and ll_camera reuse one button layout that has iv_button and tv_title children,
     * while ll_accept has svga_view and tv_text. Here each one gets a static icon and a string.
     */
    private fun initButtons() {
        GlideUtils.loadResource(
            findViewById<View>(R.id.ll_close)?.findViewById<ImageView>(R.id.iv_button),
            R.drawable.ico_vc_refuse
        )
        findViewById<View>(R.id.ll_close)?.apply {
            findViewById<TextView>(R.id.tv_title)?.setText(
                ContextHolder.getString(
                    R.string.text_hung_up
                )
            )
        }
        // The accept button's SVGA view first shows a static drawable, and setAcceptSVGAImage
        // later replaces it with the animation on the callee side in PRE.
        GlideUtils.loadResource(
            findViewById<View>(R.id.ll_accept)?.findViewById<SVGAImageView>(R.id.svga_view),
            R.drawable.ico_vc_accept
        )
        findViewById<View>(R.id.ll_accept)?.apply {
            findViewById<TextView>(R.id.tv_text)?.setText(
                ContextHolder.getString(
                    R.string.text_life_vc_accept
                )
            )
        }

        // These camera button defaults only last until updateCameraStatus replaces both the icon
        // and the label.
        GlideUtils.loadResource(
            findViewById<View>(R.id.ll_camera)?.findViewById<ImageView>(R.id.iv_button),
            R.drawable.ico_vc_big_switch_camera
        )
        findViewById<View>(R.id.ll_camera)?.apply {
            findViewById<TextView>(R.id.tv_title)?.setText(
                ContextHolder.getString(
                    R.string.open_camera
                )
            )
        }
    }

    /**
     * END changes nothing except pausing the accept animation, so every visibility keeps what the
     * earlier states set.
     */
    override fun updateLinkStatus(linkStatus: LinkStatus) {
        when (linkStatus) {
            LinkStatus.PRE -> {
                findViewById<View>(R.id.ll_close)?.visibility = VISIBLE
                // On the calling side only the close button shows, and the callee sees both close
                // and accept.
                findViewById<View>(R.id.ll_accept)?.visibility = if (isCall) GONE else VISIBLE
                // In PRE the big camera button is shown here only for male users. For everyone
                // else it is shown only by updateCameraConfig.
                if (Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {
                    findViewById<View>(R.id.ll_camera)?.visibility = VISIBLE
                }
                findViewById<View>(R.id.ll_accept)?.findViewById<SVGAImageView>(R.id.svga_view)
                    ?.let { if (!isCall) setAcceptSVGAImage(it) }
            }
            // Once the call is live, the pre-call buttons are hidden, the report button, tool
            // strip, confession bar and hang-up button appear, and any make-money prompt is hidden
            // again.
            LinkStatus.LIVING -> {
                findViewById<View>(R.id.ll_close)?.visibility = GONE
                findViewById<View>(R.id.ll_accept)?.visibility = GONE
                findViewById<View>(R.id.ll_camera)?.visibility = GONE
                findViewById<ImageView>(R.id.iv_report)?.visibility = VISIBLE
                findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.visibility = VISIBLE
                findViewById<ConfessionGiftScrollBar>(R.id.chat_video_confession_bar)?.setVisibility(
                    VISIBLE
                )
                findViewById<LinearLayout>(R.id.ll_make_money)?.let { it.hide() }
                // The accept button is now gone, so its animation is paused.
                findViewById<View>(R.id.ll_accept)?.findViewById<SVGAImageView>(R.id.svga_view)
                    ?.pauseAnimation()

                // 接通后显示挂断按钮
                findViewById<ImageView>(R.id.iv_hung_up)?.let {
                    it.show()
                }
            }
            LinkStatus.END -> {
                findViewById<View>(R.id.ll_accept)?.findViewById<SVGAImageView>(R.id.svga_view)
                    ?.pauseAnimation()
            }
            else -> {}
        }
    }

    /**
     * Decodes vc_accept_button.svga inside a CoroutinesTask. The completion callback posts the
     * result to the view's UI thread, where it is applied and the animation started.
     */
    fun setAcceptSVGAImage(svgaImageView: SVGAImageView) {
        val parser = SVGAParser(context)
        tv.athena.util.taskexecutor.CoroutinesTask<Unit> {
            KLog.i(TAG, "setSVGAImage() thread is: ${Thread.currentThread()}")

            parser.decodeFromAssets("vc_accept_button.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImageView.post {
                        // Decoding can finish after the view has left the window. In that case the
                        // result is dropped instead of starting an animation on a detached view.
                        if (!svgaImageView.isAttachedToWindow) return@post

                        svgaImageView.setVideoItem(videoItem)
                        svgaImageView.startAnimation()
                    }
                }

                override fun onError() {
                }
            })
        }.run()
    }

    /**
     * Stores the peer for later avatar refreshes and blurs their avatar into the big camera-off
     * panel. An empty URL leaves that panel's previous image in place.
     */
    override fun updateTargetUserInfo(targetUserInfo: VelsanorUser.UserInfo) {
        this.targetUserInfo = targetUserInfo
        if (targetUserInfo.avatarUrl.isNotEmpty()) {
            GlideUtils.loadBlurImage(
                findViewById<View>(R.id.ll_camera_close_big)?.findViewById<ImageView>(R.id.iv_close_camera_bg),
                targetUserInfo.avatarUrl, 10, 8
            )
        }
    }

    /**
     * INVISIBLE keeps the icon's layout space, so the views next to it do not move when it
     * toggles.
     */
    override fun updateMinimizeIcon(visible: Boolean) {
        findViewById<ImageView>(R.id.iv_minimize)?.visibility = if (visible) VISIBLE else INVISIBLE
    }

    override fun updateMicStatus(isMicOpen: Boolean) {
        findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateMicStatus(isMicOpen)
    }

    override fun updateSpeakerStatus(isSpeakerOn: Boolean) {
    }

    /**
     * Sets the big camera button's icon and label from the user's own camera state. It then shows
     * the camera-off panel for each side whose camera is closed and finishes by loading the
     * avatars.
     */
    override fun updateCameraStatus(
        isCameraOpen: Boolean,
        isTargetUserCameraOpen: Boolean,
        isMyselfSmallPreview: Boolean,
        linkStatus: LinkStatus
    ) {
        KLog.i(TAG, "isCameraOpen $isCameraOpen isTargetUserCameraOpen $isTargetUserCameraOpen isMyselfSmallPreview $isMyselfSmallPreview linkStatus $linkStatus" )

        findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateCameraStatus(isCameraOpen)
        // With the camera open the button shows ico_vc_big_camera with open_camera, and with it
        // closed it shows ico_vc_big_camera_close with close_camera.
        if (isCameraOpen) {
            GlideUtils.loadResource(
                findViewById<View>(R.id.ll_camera)?.findViewById<ImageView>(R.id.iv_button),
                R.drawable.ico_vc_big_camera
            )
            findViewById<View>(R.id.ll_camera)?.apply {
                findViewById<TextView>(R.id.tv_title)?.setText(
                    ContextHolder.getString(
                        R.string.open_camera
                    )
                )
            }
        } else {
            GlideUtils.loadResource(
                findViewById<View>(R.id.ll_camera)?.findViewById<ImageView>(R.id.iv_button),
                R.drawable.ico_vc_big_camera_close
            )
            findViewById<View>(R.id.ll_camera)?.apply {
                findViewById<TextView>(R.id.tv_title)?.setText(
                    ContextHolder.getString(
                        R.string.close_camera
                    )
                )
            }
        }

        // When the user's own preview is small, the small panel covers the user and the big panel
        // covers the peer. For example, with the camera off and the peer's camera on while LIVING,
        // small is VISIBLE and big is INVISIBLE.
        if (isMyselfSmallPreview) {
            findViewById<View>(R.id.ll_camera_close_small)?.apply { visibility = if (isCameraOpen) INVISIBLE else VISIBLE }
            // The peer's panel can only appear while LIVING. Before that it stays INVISIBLE
            // whatever isTargetUserCameraOpen says.
            if (linkStatus == LinkStatus.LIVING) {
                findViewById<View>(R.id.ll_camera_close_big)?.apply { visibility = if (isTargetUserCameraOpen) INVISIBLE else VISIBLE }
            } else {
                findViewById<View>(R.id.ll_camera_close_big)?.apply { visibility = INVISIBLE }
            }
        } else {
            // This is the mirror case: the big panel covers the user and the small panel covers
            // the peer.
            findViewById<View>(R.id.ll_camera_close_big)?.apply { visibility = if (isCameraOpen) INVISIBLE else VISIBLE }
            if (linkStatus == LinkStatus.LIVING) {
                findViewById<View>(R.id.ll_camera_close_small)?.apply { visibility = if (isTargetUserCameraOpen) INVISIBLE else VISIBLE }
            } else {
                findViewById<View>(R.id.ll_camera_close_small)?.apply { visibility = INVISIBLE }
            }
        }
        updateCameraAvatars(isCameraOpen, isTargetUserCameraOpen, isMyselfSmallPreview)
    }

    /**
     * Loads blurred avatars only into panels whose owner has the camera closed, using the same
     * panel assignment as updateCameraStatus. For example, with isMyselfSmallPreview false and
     * both cameras off, the user's avatar goes to the big panel and the peer's to the small one.
     */
    private fun updateCameraAvatars(
        isCameraOpen: Boolean,
        isTargetUserCameraOpen: Boolean,
        isMyselfSmallPreview: Boolean
    ) {
        if (!isCameraOpen) {
            if (isMyselfSmallPreview) {
                GlideUtils.loadBlurImage(
                    findViewById<View>(R.id.ll_camera_close_small)?.findViewById<ImageView>(R.id.iv_close_camera_bg),
                    Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarUrl,
                    10,
                    8
                )
            } else {
                GlideUtils.loadBlurImage(
                    findViewById<View>(R.id.ll_camera_close_big)?.findViewById<ImageView>(R.id.iv_close_camera_bg),
                    Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarUrl,
                    10,
                    8
                )
            }
        }

        if (!isTargetUserCameraOpen) {
            if (isMyselfSmallPreview) {
                GlideUtils.loadBlurImage(
                    findViewById<View>(R.id.ll_camera_close_big)?.findViewById<ImageView>(R.id.iv_close_camera_bg),
                    targetUserInfo?.avatarUrl, 10, 8
                )
            } else {
                GlideUtils.loadBlurImage(
                    findViewById<View>(R.id.ll_camera_close_small)?.findViewById<ImageView>(R.id.iv_close_camera_bg),
                    targetUserInfo?.avatarUrl, 10, 8
                )
            }
        }
    }

    /**
     * Shows the balance widget: the currency icon is chosen first, then the amount text, and the
     * add button appears only if addBtnVisible is set.
     */
    override fun showLeftTopMoneyView(it: LinkDataSource.MoneyData) {
        updateMoneyIcon(it.currencyType)
        findViewById<TextView>(R.id.tv_money)?.text = it.money.toString()
        findViewById<TextView>(R.id.iv_money_add)?.visibility =
            if (it.addBtnVisible) VISIBLE else GONE
    }

    /**
     * ll_money is always made visible. 58 selects the diamond drawable and 59 the coin drawable,
     * while any other value hides only the icon and leaves the amount showing.
     */
    private fun updateMoneyIcon(currencyType: Int) {
        findViewById<LinearLayout>(R.id.ll_money)?.visibility = VISIBLE
        findViewById<ImageView>(R.id.iv_money_type)?.visibility = VISIBLE
        when (currencyType) {
            58 -> {
                findViewById<ImageView>(R.id.iv_money_type)
                    ?.setImageResource(R.drawable.ic_diamond_30dp)
            }
            59 -> {
                findViewById<ImageView>(R.id.iv_money_type)?.setImageResource(R.drawable.ic_coin_large)
            }
            else -> {
                findViewById<ImageView>(R.id.iv_money_type)?.setVisibility(GONE)
            }
        }
    }

    /**
     * The prompt stays visible until updateLinkStatus(LIVING) hides ll_make_money.
     */
    override fun showMakeMoneyText() {
        findViewById<LinearLayout>(R.id.ll_make_money)?.visibility = VISIBLE
        findViewById<TextView>(R.id.tv_make_money)?.text =
            ContextHolder.getString(R.string.make_money)
    }

    override fun updateFaceMaskCoverVisibility(visible: Boolean) {
        findViewById<ImageView>(R.id.face_mask_cover)?.apply {
            visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * Passes the current and total seconds to the progress view, which draws its own progress from
     * them.
     */
    override fun updateFaceMaskProgressViewStatus(status: FaceMaskDataSource.FaceMaskProgressViewStatus) {
        findViewById<FaceMaskProgressView>(R.id.face_mask_pulldown_tips)?.apply {
            updateData(status.curSecond, status.totalSeconds)
        }
    }

    override fun updateFaceMaskProgressViewVisibility(visible: Boolean) {
        findViewById<FaceMaskProgressView>(R.id.face_mask_pulldown_tips)?.apply {
            visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * Holds the VIDEO_CHAT_CAMERA_CONFIG value read by updateCameraConfig. Each field is the
     * minimum intimacy at which one camera control is offered.
     */
    @DontProguardClass
    data class VideoChatCameraConfig(
        val minIntimacyShowCloseCamera: Long,
        val minIntimacyShowSwitchCamera: Long
    )

    override fun updateIntimacy(intimacy: Long) {
    }

    /**
     * Male users skip this check. For others, -1 shows every camera control for the current
     * status, and any other value is compared with the configured thresholds. For example, with
     * close 100, switch 500 and intimacy 300 while LIVING, the camera toggle shows and the
     * switch-camera item hides.
     */
    override fun updateCameraConfig(linkStatus: LinkStatus, originIntimacy: Long) {
        // 在该回调中传入亲密度，判断亲密度是否大于限制值，并展示对应按钮
        KLog.i(TAG, "updateCameraConfig $linkStatus, originIntimacy:$originIntimacy")

        if(Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {
            // 如果是男的，就不需要处理
        } else {
            // 只有影像女得要判断亲密度，才走该方法
            if(originIntimacy == -1L) {
                // 进房时可能当时获取亲密度失败了,还是展示吧
                KLog.i(TAG, "进房时可能当时获取亲密度失败了,还是展示吧  $linkStatus")
                // In PRE only the big camera button is shown, and while LIVING both tool strip
                // items are shown. Other statuses change nothing.
                when (linkStatus) {
                    LinkStatus.PRE -> {
                        findViewById<View>(R.id.ll_camera)?.let {
                            it.show()
                        }
                    }
                    LinkStatus.LIVING -> {
                        findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateCameraVisibility(true)
                        findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateSwitchCameraVisibility(true)
                    }
                    else -> {
                    }
                }
            } else {
                // If the config is missing or cannot be read, the block below is skipped and every
                // camera control keeps its current visibility.
                val configStr = AppConfigV2
                    .getObject(AppConfigKey.VIDEO_CHAT_CAMERA_CONFIG, VideoChatCameraConfig::class.java)
                configStr?.apply {
                    KLog.i(TAG, "closeConfig:${minIntimacyShowCloseCamera}")
                    KLog.i(TAG, "switchConfig:${minIntimacyShowSwitchCamera}")
                    // The threshold is inclusive, so intimacy equal to minIntimacyShowCloseCamera
                    // counts as reached.
                    if (originIntimacy >= minIntimacyShowCloseCamera) {
                        KLog.i(TAG, "展示关闭摄像头按钮 $linkStatus")
                        when (linkStatus) {
                            LinkStatus.PRE -> {
                                findViewById<View>(R.id.ll_camera)?.let {
                                    it.show()
                                }
                            }
                            LinkStatus.LIVING -> {
                                findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateCameraVisibility(true)
                            }
                            else -> {
                            }
                        }
                    } else {
                        KLog.i(TAG, "隐藏关闭摄像头按钮 $linkStatus")
                        // The hide branch touches only the tool strip, so in PRE an ll_camera that
                        // is already shown stays visible.
                        findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateCameraVisibility(false)
                    }

                    // This threshold is also inclusive. The tool strip is updated in every status,
                    // PRE included.
                    if (originIntimacy >= minIntimacyShowSwitchCamera) {
                        KLog.i(TAG, "展示切换摄像头按钮 $linkStatus")
                        findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateSwitchCameraVisibility(true)
                    } else {
                        KLog.i(TAG, "隐藏切换摄像头按钮 $linkStatus")
                        findViewById<ExpandableToolView>(R.id.expand_tools_1v1)?.updateSwitchCameraVisibility(false)
                    }
                }

            }

        }
    }
}
