/*
 * Shows the video chat's gift entry, call timer, free-time and beauty-filter (face mask) balance
 * countdown, and a gift-guide hint, all from one inflated layout. The host pushes state in through
 * the public update methods, and each one finds its child views by id and sets their visibility,
 * text or animation. The free-time panel and the beauty-filter panel are exclusive: each update
 * method hides the other panel. The gift SVGA and the gift red point swap places: playing hides
 * the dot, and finishing or hiding restores it.
 */
package com.duowan.voice.videochat.revenue.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.opensource.svgaplayer.SVGAImageView
import com.yy.simpleui.common.RedPointView
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

/**
 * 送礼物入口以及计时等view
 */
class RevenueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val isCall: Boolean, // 是否是call
    private val isVideo: Boolean
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "RevenueView"

    init {
        // Inflation must come first, since every findViewById in this class, including in
        // adjustBottomMargins, relies on the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_videochat_revenue, this)
        adjustBottomMargins()
    }

    /**
     * 动态调整位置
     */
    private fun adjustBottomMargins() {
        (findViewById<LinearLayout>(R.id.ll_time)?.layoutParams as LayoutParams).apply {
            // Video and non-video layouts use different offsets, e.g. the timer sits 100dp up in
            // video and 162dp otherwise.
            bottomMargin = SizeUtils.dp2px(if (isVideo) 100 else 162)
        }
        (
                findViewById<FrameLayout>(R.id.fl_gift_icon)?.layoutParams as LayoutParams
                ).apply {
            bottomMargin = SizeUtils.dp2px(if (isVideo) 90 else 164)
        }
        (findViewById<TextView>(R.id.tv_send_gift_guide)?.layoutParams as LayoutParams).apply {
            bottomMargin = SizeUtils.dp2px(if (isVideo) 146 else 220)
        }
    }

    /**
     * 根据linkstatus更新ui展示,隐藏或展示
     */
    fun updateByLinkStatus(linkStatus: LinkStatus) {
        // LIVING shows only the gift icon, END hides the whole view, and any other status leaves
        // the UI unchanged.
        when (linkStatus) {
            LinkStatus.LIVING -> findViewById<FrameLayout>(R.id.fl_gift_icon).visibility = View.VISIBLE
            LinkStatus.END -> visibility = View.GONE
            else -> {
            }
        }
    }

    /**
     * 打开充值页面panel
     */
    fun setOnChargeClick(callback: () -> Unit) {
        // The callback runs through the noDoubleClickNetJudge wrapper, attached to the tips text.
        findViewById<AppCompatTextView>(R.id.tv_remain_free_time_tips)?.noDoubleClickNetJudge {
            callback.invoke()
        }
    }

    /**
     *
     * 美颜扣费剩余时间更新ui展示
     */
    fun updateFaceMaskRemainTime(
        faceMaskRemainSecond: Long,
        balanceNotEnough: Boolean,
        curCostType: Int
    ) {
        KLog.i(TAG, "updateFaceMaskRemainTime $faceMaskRemainSecond $balanceNotEnough")
        // The input is divided by 1000 for display, so it is taken as milliseconds: 45000 shows as
        // 45 seconds, and the panel shows only while the value is above zero.
        findViewById<RelativeLayout>(R.id.rl_face_mask_reamin_time).visibility =
            if (faceMaskRemainSecond > 0) VISIBLE else GONE
        findViewById<TextView>(R.id.tv_remain_free_time).visibility = GONE
        findViewById<AppCompatTextView>(R.id.tv_face_mask_remain_time).text = context.getString(
            R.string.videochat_credit_calling_balance,
            TimeUtils.formatSecondsLong(faceMaskRemainSecond / 1000)
        )
        // With enough balance, return early so the pulse and the charge tip keep whatever state
        // they had.
        if (balanceNotEnough.not()) return
        // Under 40 seconds (e.g. 39999 ms gives 39), start the pulse only if none has started yet,
        // so each tick does not restart it. Once it runs, later ticks under 60 seconds fall
        // through to the next branch.
        if (faceMaskRemainSecond / 1000 < 40 && !findViewById<View>(R.id.bg_face_mask_countdown_tips).animation?.hasStarted().isTrue()) {
            KLog.i(TAG, "play animation")
            // Alpha runs from 0.1 to 1 over 1500 ms, then reverses, forever, so the background
            // fades out and back in every 3 seconds.
            val mHiddenAction = AlphaAnimation(0.1f, 1.0f)
            mHiddenAction.run {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            findViewById<View>(R.id.bg_face_mask_countdown_tips)?.run {
                animation = mHiddenAction
            }
            mHiddenAction.start()
        } else if (faceMaskRemainSecond / 1000 < 60 && isCall && curCostType != 2) {
            findViewById<AppCompatTextView>(R.id.tv_remain_free_time_tips).visibility = VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_remain_free_time_tips).visibility = GONE
        }
    }

    /**
     * 展示送礼物引导，3秒后隐藏
     */
    fun showSendGiftGuide() {
        findViewById<TextView>(R.id.tv_send_gift_guide).visibility = View.VISIBLE
        // The hide is posted on the guide view itself and runs 3000 ms after this call.
        findViewById<TextView>(R.id.tv_send_gift_guide).postDelayed({
            findViewById<TextView>(R.id.tv_send_gift_guide)?.visibility = View.GONE
        }, 3000)
    }

    fun showGiftSvga(){
        KLog.i(TAG, "showGiftSvga")
        // Hide the red point while the SVGA plays; hideGiftSvga brings it back.
        findViewById<RedPointView>(R.id.rpv_gift).hide()
        playGiftAnimation()
    }

    fun hideGiftSvga(){
        KLog.i(TAG, "hideGiftSvga")
        findViewById<SVGAImageView>(R.id.gift_svga)?.run {
            stopAnimation(true)
            callback = null
        }
        findViewById<RedPointView>(R.id.rpv_gift)?.show()
    }


    private fun playGiftAnimation() {
        // Any animation in progress is stopped and its callback cleared, so an earlier play cannot
        // fire a finish handler over this one.
        val v: SVGAImageView = findViewById(R.id.gift_svga) ?: return
        if (v.isAnimating) {
            v.stopAnimation(true)
        }
        v.callback = null
        v.visibility = VISIBLE
        // One loop only, after which the completion lambda calls hideGiftSvga to stop the
        // animation and restore the red point.
        v.loops = 1
        SvgaUtil.playSvgaFromAssets(findViewById(R.id.gift_svga), "video_chat_icon.svga") {
            KLog.i(TAG, "play finished.")
            hideGiftSvga()
        }
    }


    /**
     * 刷新免费时间 credit
     */
    fun updateFreeRemainTime(remainSecond: Long) {
        // Showing free time hides the beauty-filter panel. Like the balance, remainSecond is in
        // milliseconds and the text is hidden once it reaches zero.
        findViewById<RelativeLayout>(R.id.rl_face_mask_reamin_time).visibility = GONE
        findViewById<TextView>(R.id.tv_remain_free_time).visibility =
            if (remainSecond > 0) View.VISIBLE else GONE
        findViewById<TextView>(R.id.tv_remain_free_time).text =
            context.getString(R.string.videochat_credit_remain_free_time, TimeUtils.formatSecondsLong(remainSecond / 1000))
    }


    /**
     * 更新通话计时展示
     */
    fun updateStartLiveTime(startLiveTime: Long) {
        // Elapsed time arrives in milliseconds and is shown in whole seconds.
        findViewById<TextView>(R.id.tv_start_live_time).text =
                TimeUtils.formatSecondsLong(startLiveTime / 1000)
    }


    /**
     * This is the same pulse as the low-balance one, but with no checks, so each call replaces any
     * running pulse.
     */
    fun performCountDownTvAnimation(){
        val mHiddenAction = AlphaAnimation(0.1f, 1.0f)
        mHiddenAction.run {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        findViewById<View>(R.id.bg_face_mask_countdown_tips)?.run {
            animation = mHiddenAction
        }
        mHiddenAction.start()
    }

}
