/*
 * A one-to-one voice call screen. It inflates its layout when built and forwards button taps to
 * onChatClickListener. Controls are shown or hidden as updateLinkStatus moves the call through
 * PRE, LIVING and END. The caller (isCall true) and the receiver see different controls while in
 * PRE. Entering LIVING starts a looping heartbeat animation, kept in heartbeatAnimator; window
 * attach restarts it and window detach cancels it. The other update methods refresh the mic,
 * speaker, money, intimacy and peer views from data the host pushes in, and the camera and
 * face-mask hooks have empty bodies.
 */
package com.duowan.voice.videochat.link.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.facemask.FaceMaskDataSource
import com.duowan.voice.videochat.link.LinkDataSource
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.im.config.IntimateConfig
import com.dorvarex.velsanor.profile.api.IUserService
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.taskexecutor.CoroutineTasks

/**
 *  1v1 连线 View
 */
class AudioChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val isCall: Boolean = false /** 发起的1v1 连线 标记 false 为接受方 */
) : AbstractMediaView(context, attrs, defStyleAttr) {

    /**
     * Last status given to updateLinkStatus, and null until the first call. The close-link click
     * reads it to choose between cancel and close, and onAttachedToWindow reads it to decide
     * whether to restart the heartbeat.
     */
    var linkStatus: LinkStatus? = null

    /**
     * Set only by startHeartbeatAnimation. It is kept so a later start can cancel the previous
     * set, and so detach can stop the infinite animation.
     */
    private var heartbeatAnimator: AnimatorSet? = null

    init {
        // Inflating with this view as root attaches the layout's children directly to it, so every
        // later findViewById call here depends on this line running first.
        LayoutInflater.from(context).inflate(R.layout.vc_audio_layout, this)
        initView()
    }

    /**
     * Runs once from init, before any status is known. It lays out the header, labels the buttons,
     * shows the calling text, binds the local user, and then attaches the click handlers.
     */
    fun initView() {
        findViewById<View>(R.id.base_line)?.run {
            // Pushes base_line down by the status bar height, so views placed below it are not
            // drawn under the status bar.
            ViewSizeUtil.setTopMargin(this, DimensUtils.getStatusBarHeight(context).toFloat())
        }

        initLinkButtons()

        showCallingText()

        bindMyUserInfo()

        findViewById<TextView>(R.id.tv_money)?.run {
            typeface = FontCache.getTypeface("DINCond-Black.otf")
        }

        // Every handler goes through the nullable onChatClickListener, so taps do nothing until
        // the host sets a listener.
        findViewById<View>(R.id.ll_close)?.noDoubleClickNetJudge {
            onChatClickListener?.onCancelClick()
        }
        findViewById<View>(R.id.ll_accept)?.noDoubleClickNetJudge {
            onChatClickListener?.onAcceptClick()
        }
        findViewById<View>(R.id.ll_mute)?.noDoubleClickNetJudge {
            onChatClickListener?.onMuteClick()
        }
        findViewById<View>(R.id.ll_close_link)?.noDoubleClickNetJudge {
            // For the caller in PRE the call has not been answered yet, so this button cancels the
            // outgoing request. For the receiver, or in any other status, it closes the link.
            if (LinkStatus.PRE == linkStatus && isCall) {
                onChatClickListener?.onCancelClick()
            } else {
                onChatClickListener?.onCloseLinkClick()
            }
        }
        findViewById<ImageView>(R.id.iv_hung_up)?.noDoubleClickNetJudge {
            onChatClickListener?.onCloseLinkClick()
        }
        findViewById<View>(R.id.ll_speaker)?.noDoubleClickNetJudge {
            onChatClickListener?.onSpeakerClick()
        }
        findViewById<ImageView>(R.id.iv_minimize)?.noDoubleClickNetJudge {
            onChatClickListener?.onMinimizeClick()
        }

        findViewById<ImageView>(R.id.iv_report)?.noDoubleClickNetJudge {
            onChatClickListener?.onReportClick()
        }
        findViewById<TextView>(R.id.iv_money_add)?.setOnClickListener {
            onChatClickListener?.onMoneyAddClick()
        }
        findViewById<TextView>(R.id.tv_money)?.run {
            typeface = FontCache.getTypeface("DINCond-Black.otf")
        }
    }

    /**
     * Each link button is a container with shared child ids (iv_button, tv_title), so every lookup
     * first finds the container to pick the right child. ll_accept uses svga_view and tv_text
     * instead.
     */
    private fun initLinkButtons() {
        GlideUtils.loadResource(findViewById<View>(R.id.ll_close)?.findViewById(R.id.iv_button), R.drawable.ico_vc_refuse)
        findViewById<View>(R.id.ll_close)?.run {
            findViewById<TextView>(R.id.tv_title)?.text = ContextHolder.resHelper.getString(R.string.close_button)
        }

        // A static accept icon is loaded into the SVGA view. It stays visible if the animated
        // version from setAcceptSVGAImage never loads.
        GlideUtils.loadResource(findViewById<View>(R.id.ll_accept)?.findViewById<SVGAImageView>(R.id.svga_view), R.drawable.ico_vc_accept)
        findViewById<View>(R.id.ll_accept)?.run {
            findViewById<TextView>(R.id.tv_text)?.text = ContextHolder.resHelper.getString(R.string.accept_button)
        }

        GlideUtils.loadResource(findViewById<View>(R.id.ll_close_link)?.findViewById<ImageView>(R.id.iv_button), R.drawable.ico_vc_refuse)
        findViewById<View>(R.id.ll_close_link)?.run {
            findViewById<TextView>(R.id.tv_title)?.text = ContextHolder.resHelper.getString(R.string.close_button)
        }

        // The speaker icon starts in its open state until the host reports the real state.
        updateSpeakerStatus(true)
    }

    /**
     * Stores the status first, so click handlers and attach logic see the new value. Statuses
     * other than PRE, LIVING and END change nothing else.
     */
    override fun updateLinkStatus(linkStatus: LinkStatus) {
        this.linkStatus = linkStatus
        when (linkStatus) {
            LinkStatus.PRE -> {
                // In PRE the caller gets mute, close-link and speaker. The receiver gets refuse
                // and accept, and the accept button starts loading its SVGA animation.
                if (isCall) {
                    findViewById<View>(R.id.ll_mute)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_close_link)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_speaker)?.visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.ll_close)?.run {
                        visibility = View.VISIBLE
                    }

                    findViewById<View>(R.id.ll_accept)?.run {
                        visibility = View.VISIBLE

                        findViewById<SVGAImageView>(R.id.svga_view)?.let {
                            setAcceptSVGAImage(it)
                        }
                    }
                }
            }
            // On LIVING, refuse and accept are hidden, mute and speaker are shown, and the accept
            // animation is paused. The intimacy area appears and the heartbeat starts. The calling
            // and make-money texts are hidden, and report and hang-up are shown.
            LinkStatus.LIVING -> {
                findViewById<View>(R.id.ll_close)?.run {
                    visibility = View.GONE
                }
                findViewById<View>(R.id.ll_accept)?.run {
                    visibility = View.GONE
                }
                findViewById<View>(R.id.ll_mute)?.run {
                    isVisible = true
                }
                // ll_close_link is made visible here but hidden again further down, so after
                // LIVING it ends up hidden and iv_hung_up is the close control.
                findViewById<View>(R.id.ll_close_link)?.run {
                    isVisible = true
                }
                findViewById<View>(R.id.ll_speaker)?.run {
                    isVisible = true
                }
                findViewById<View>(R.id.ll_accept)?.run {
                    findViewById<SVGAImageView>(R.id.svga_view)?.pauseAnimation()
                }

                findViewById<RelativeLayout>(R.id.rl_intimate)?.run {
                    isVisible = true
                }

                startHeartbeatAnimation()

                findViewById<TextView>(R.id.tv_calling)?.run {
                    ViewUtils.hide(this)
                }

                findViewById<LinearLayout>(R.id.ll_make_money)?.run {
                    ViewUtils.hide(this)
                }
                findViewById<ImageView>(R.id.iv_report)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_hung_up)?.run {
                    ViewUtils.show(this)
                }

                findViewById<View>(R.id.ll_close_link)?.run {
                    ViewUtils.hide(this)
                }
            }
            // END only pauses the accept animation; every other view keeps the state set by
            // earlier statuses.
            LinkStatus.END -> {
                findViewById<View>(R.id.ll_accept)?.run {
                    findViewById<SVGAImageView>(R.id.svga_view)?.pauseAnimation()
                }
            }
            else -> {

            }
        }
    }

    /**
     * If the user service or the current user info is null, the nickname and avatar keep their
     * layout defaults.
     */
    private fun bindMyUserInfo() {
        val userService = Axis.getServiceApi(IUserService::class.java)
        userService?.let { user ->
            user.getCurrentUserInfo()?.let {
                findViewById<TextView>(R.id.tv_my_nickname)?.text = it.nickName

                GlideUtils.loadImageWithDefaultPlaceholder(findViewById<CircleImageView>(R.id.iv_my_avatar), it.avatarUrl)
            }
        }
    }

    private fun bindOtherUserInfo(targetUserInfo: VelsanorUser.UserInfo) {
        // The peer's avatar, blurred, fills the background. The second argument given to
        // loadBlurImage is 20 and the third is 8.
        GlideUtils.loadBlurImage(findViewById<ImageView>(R.id.iv_background), targetUserInfo.avatarUrl, 20, 8)

        GlideUtils.loadImageWithPlaceholder(findViewById<CircleImageView>(R.id.iv_other_avatar), targetUserInfo.avatarUrl, R.drawable.default_nor_h)

        // The peer's name is taken from remarkName, not from a nickname field.
        findViewById<TextView>(R.id.tv_other_nickname)?.text = targetUserInfo.remarkName
    }

    /**
     * Decodes the SVGA asset inside a task from CoroutineTasks and posts the result back through
     * the view. If the view has been detached by then, the result is dropped. Errors are ignored,
     * which leaves the static accept drawable in place.
     */
    fun setAcceptSVGAImage(svgaImageView: SVGAImageView) {
        val parser = SVGAParser(context)

        CoroutineTasks.create {
            KLog.i(TAG, "setSVGAImage() thread is: ${Thread.currentThread()}")
            // Each call creates a new parser and decodes the asset again; nothing is cached here.
            parser.decodeFromAssets("vc_accept_button.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(item: SVGAVideoEntity) {
                    svgaImageView.post {
                        if (svgaImageView.isAttachedToWindow) {
                            svgaImageView.setVideoItem(item)
                            svgaImageView.startAnimation()
                        }
                    }
                }

                override fun onError() {

                }
            })
        }.start()

    }

    /**
     * Has an empty body in this view.
     */
    override fun updateCameraStatus(isCameraOpen: Boolean, isTargetUserCameraOpen: Boolean, isMyselfSmallPreview: Boolean, linkStatus: LinkStatus) {

    }

    override fun updateTargetUserInfo(targetUserInfo: VelsanorUser.UserInfo) {
        bindOtherUserInfo(targetUserInfo)
    }

    override fun updateMinimizeIcon(visible: Boolean) {
        // GONE removes the icon from layout, so nearby views can take its space.
        findViewById<ImageView>(R.id.iv_minimize)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The icon and the label are both chosen from isMicOpen, so they always change together.
     */
    override fun updateMicStatus(isMicOpen: Boolean) {
        GlideUtils.loadResource(
            findViewById<View>(R.id.ll_mute)?.findViewById<ImageView>(R.id.iv_button), if (isMicOpen) {
                R.drawable.icon_mute
            } else {
                R.drawable.icon_unmute
            }
        )

        findViewById<View>(R.id.ll_mute)?.run {
            findViewById<TextView>(R.id.tv_title)?.text = context?.getString(
                if (isMicOpen) {
                    R.string.mute_disable
                } else {
                    R.string.mute_enable
                }
            )
        }
    }

    /**
     * Only the icon depends on isSpeakerOn; the label is the same string in both states.
     */
    override fun updateSpeakerStatus(isSpeakerOn: Boolean) {
        KLog.i(TAG, "updateSpeakerButton enable = $isSpeakerOn")

        if (isSpeakerOn) {
            GlideUtils.loadResource(findViewById<View>(R.id.ll_speaker)?.findViewById<ImageView>(R.id.iv_button), R.drawable.ico_vc_big_speaker_open)
        } else {
            GlideUtils.loadResource(findViewById<View>(R.id.ll_speaker)?.findViewById<ImageView>(R.id.iv_button), R.drawable.ico_vc_big_speaker)
        }

        findViewById<View>(R.id.ll_speaker).findViewById<TextView>(R.id.tv_title).text = ContextHolder.resHelper.getString(R.string.speaker_button)
    }

    override fun updateFaceMaskProgressViewVisibility(visible: Boolean) {

    }

    override fun updateFaceMaskProgressViewStatus(status: FaceMaskDataSource.FaceMaskProgressViewStatus) {

    }

    override fun updateFaceMaskCoverVisibility(visible: Boolean) {

    }

    /**
     * The balance is shown with a plain toString, unlike intimacy, which goes through
     * NumberFormatter. The add button follows addBtnVisible on every call.
     */
    override fun showLeftTopMoneyView(it: LinkDataSource.MoneyData) {
        showMoneyTypeIcon(it.currencyType)
        findViewById<TextView>(R.id.tv_money)?.run {
            setText(it.money.toString())
        }
        findViewById<TextView>(R.id.iv_money_add)?.run {
            isVisible = it.addBtnVisible
        }
    }

    override fun showMakeMoneyText() {
        // Hidden again when the status becomes LIVING.
        findViewById<LinearLayout>(R.id.ll_make_money)?.run {
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_make_money)?.run {
            text = ContextHolder.resHelper.getString(R.string.vc_online_make_money_txt)
        }
    }

    /**
     * Makes the money row visible, then picks an icon: 58 loads the jewel drawable, 59 loads the
     * coin drawable, and any other value hides only the icon. For example, 60 shows the amount
     * with no icon beside it.
     */
    private fun showMoneyTypeIcon(currencyType: Int) {
        findViewById<LinearLayout>(R.id.ll_money)?.run {
            visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_money_type)?.visibility = View.VISIBLE
        when (currencyType) {
            58 -> {
                findViewById<ImageView>(R.id.iv_money_type)?.run {
                    setImageResource(R.drawable.icon_cross_detail_jewel)
                }
            }
            59 -> {
                findViewById<ImageView>(R.id.iv_money_type)?.run {
                    setImageResource(R.drawable.icon_cross_detail_coin)
                }
            }
            else -> {
                findViewById<ImageView>(R.id.iv_money_type)?.run {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Has an empty body in this view.
     */
    override fun updateCameraConfig(linkStatus: LinkStatus, originIntimacy: Long) {

    }

    /**
     * Runs only if ll_intimate_value exists. It starts the frame animations on both heartbeat
     * images, then pulses the container's scale from 1.0 to 1.05. Each pass takes 1100 ms and
     * reverses forever, so one full grow-and-shrink cycle takes 2200 ms.
     */
    private fun startHeartbeatAnimation() {
        findViewById<RelativeLayout>(R.id.ll_intimate_value)?.run {
            (this@AudioChatView.findViewById<ImageView>(R.id.iv_anim_heartbeat)?.drawable as AnimationDrawable).start()
            (this@AudioChatView.findViewById<ImageView>(R.id.iv_anim_heartbeat2)?.drawable as AnimationDrawable).start()
            val valueAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.05f)
            val valueAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.05f)
            valueAnimatorX.repeatCount = ValueAnimator.INFINITE
            valueAnimatorY.repeatCount = ValueAnimator.INFINITE

            valueAnimatorX.duration = 1100
            valueAnimatorY.duration = 1100
            valueAnimatorX.repeatMode = ValueAnimator.REVERSE
            valueAnimatorY.repeatMode = ValueAnimator.REVERSE
            val animationSet = AnimatorSet()
            animationSet.playTogether(valueAnimatorX, valueAnimatorY)
            // Cancels any earlier set before replacing it, so repeated LIVING updates do not leave
            // two sets scaling the same view.
            heartbeatAnimator?.cancel()
            heartbeatAnimator = animationSet
            animationSet.start()
        }
    }

    /**
     * The text depends on isCall: request_calling for the caller and connect_calling for the
     * receiver.
     */
    private fun showCallingText() {
        findViewById<TextView>(R.id.tv_calling)?.visibility = View.VISIBLE
        if (isCall) {
            findViewById<TextView>(R.id.tv_calling)?.text = context.getString(R.string.request_calling)
        } else {
            findViewById<TextView>(R.id.tv_calling)?.text = context.getString(R.string.connect_calling)
        }
    }

    /**
     * Sets the fonts on every call, then writes the formatted value.
     */
    override fun updateIntimacy(intimacy: Long) {
        findViewById<TextView>(R.id.tv_intimate_value)?.run {
            typeface = FontCache.getTypeface("DINCond-Black.otf")
        }
        findViewById<TextView>(R.id.tv_intimate_temp)?.run {
            typeface = FontCache.getTypeface("DINCond-Black.otf")
        }
        findViewById<TextView>(R.id.tv_intimate_value)?.run {
            text = NumberFormatter.formatAmount(intimacy)
        }
        // The selected state is updated only when the INTIMACY config exists. It is true only for
        // intimacy above zero, so 0 clears it and 5 sets it. Without the config, the previous
        // selected state is left as it was.
        if (AppConfigV2.instance.getObject(AppConfigKey.INTIMACY, IntimateConfig::class.java) != null) {
            findViewById<RelativeLayout>(R.id.ll_intimate_value)?.isSelected = intimacy > 0
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // heartbeatAnimator is null until LIVING has run once, so before that nothing restarts
        // here.
        if (LinkStatus.LIVING == linkStatus) {
            heartbeatAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the infinite animator before detach, so it does not keep running for a view that
        // is off screen.
        heartbeatAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Log tag used by every KLog call in this class.
         */
        private const val TAG = "VideoChatView"
    }
}
