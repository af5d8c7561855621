/*
 * Shows the top-guard SVGA effect with a colored marquee text laid over it, by overriding hooks of
 * SVGAGuardView. initChild creates the marquee and adds it to the parent; adjustSVGAParams and
 * jumpUrl then rely on it existing. adjustSVGAParams scales the animation to screen width and
 * places the text with the same scale. adjustDynamicEntity fills the image slots and starts the
 * marquee, whose text a main-thread timer clears before the effect ends. unInstallView cancels the
 * fade and drops the marquee.
 */
package com.dorvarex.velsanor.revenue.gift.svgagift

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.widget.MarqueeTextView
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.GuardInfo
import com.dorvarex.velsanor.revenue.svgagift.widget.SVGAGuardView
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.simpleui.util.SpannableUtil
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.common.ScreenUtils

/**
 * 守护置顶特效的跑马灯
 */
class CustomSVGATopGuardView(mManager: SVGAManager?) : SVGAGuardView(mManager) {
    private var mMarqueeTextView: MarqueeTextView? = null
    /**
     * Runs the delayed clear on the UI thread; it lives across plays, so startMarquee removes its
     * pending callbacks first.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    /**
     * 表明这个view用于处理svga.guard.top的数据
     */
    override fun getDataType(): SVGAType = SVGAType.GUARD_TOP

    override fun jumpUrl(url: String) {
        Axis.getService(IHiido::class.java)?.sendEvent("30400", "0001")
        val uri = Uri.parse(url)
        // For gift-bar links, the blind-date service's openGiftBar is tried first, and toBlinddate
        // with the sid runs only when that call does not return true.
        if (uri.host == VelsanorUriConstant.OPEN_GIFT_BAR.host) {
            // An absent sid gives null, while a non-numeric one makes toLong throw.
            val sid = uri.getQueryParameter("sid")?.toLong()

            if (Axis.getService(IBlinddate::class.java)?.openGiftBar() == true) {
                KLog.info("SVGAGuardView", "openGiftBar")
                return
            }

            KLog.info("SVGAGuardView", "jump sid:$sid and openGiftBar")
            Axis.getService(IBlinddate::class.java)?.toBlinddate(mMarqueeTextView!!.context, "", sid, null, false, null, false, null)
        } else {
            Axis.getService(IUriService::class.java)?.handlerUri(url)
        }
    }

    override fun adjustSVGAParams(videoItem: SVGAVideoEntity, info: GuardInfo, params: FrameLayout.LayoutParams) {

        // The ratio of screen width to video width, e.g. a 1080 px screen over a 750-wide video
        // gives 1.44, so a 400-high video becomes 576 px tall.
        val scaleRate = ScreenUtils.getScreenWidth() / videoItem.videoSize.width

        // -1 is MATCH_PARENT, so the animation spans the full width.
        params.width = -1

        if (videoItem.videoSize.width > 0 && videoItem.videoSize.height > 0) {
            params.height = (videoItem.videoSize.height * scaleRate).toInt()
        } else {
            params.height = DimensUtils.dp2px(100f)
        }
        params.topMargin = DimensUtils.dp2px(45f)

        // 跑马灯
        val textParams = mMarqueeTextView?.layoutParams as FrameLayout.LayoutParams?
        textParams?.topMargin = params.topMargin + (info.textMarginTop * scaleRate).toInt()
        // GuardInfo text margins are in video units, so they are scaled by the same rate, and the
        // top margin is offset by the animation's own 45dp top margin.
        textParams?.marginStart = (info.textMarginStart * scaleRate).toInt()

        textParams?.marginEnd = (info.textMarginEnd * scaleRate).toInt()
        textParams?.width = -1
        // MATCH_PARENT width and WRAP_CONTENT height.
        textParams?.height = -2

        textParams?.let { mMarqueeTextView?.layoutParams = textParams }
        // The scroll width is the screen width minus both scaled side margins and another 20dp.
        mMarqueeTextView?.setViewWidth(ScreenUtils.getScreenWidth() - textParams?.marginStart!!
                - textParams?.marginEnd!! - DimensUtils.dp2px(20f))

    }

    override fun initChild(context: Context, parent: ViewGroup?) {
        mMarqueeTextView = MarqueeTextView(context).apply {
            this.setScrollMode(101)
        }
        parent?.addView(mMarqueeTextView)
    }

    override fun adjustDynamicEntity(info: GuardInfo, dynamicItem: SVGADynamicEntity) {
        // Each key names a dynamic image slot in the animation, and a missing URL is passed as an
        // empty string.
        info.urlMap?.run {
            keys.forEach { key ->
                val url = this[key] ?: ""
                KLog.info("svga", url)
                dynamicItem.setDynamicImage(url, key)
            }
        }
        startMarquee(info)
    }

    private fun startMarquee(info: GuardInfo) {
        // Resetting here stops a previous effect's timer from clearing the new text and restarts
        // the view invisible at its origin.
        mMainHandler.removeCallbacksAndMessages(null)
        mMarqueeTextView?.stopScroll()
        mMarqueeTextView?.translationX = 0f
        mMarqueeTextView?.alpha = 0f

        val spanny = SpannableUtil.newInstance()

        // Each segment is appended in its own color; if parseColor throws on a bad color, tryCatch
        // lets that segment be skipped.
        info.textMap?.values?.forEach { text ->
            TryCatchUtils.instance.tryCatch {
                spanny.append(text.text, ForegroundColorSpan(Color.parseColor(text.color)))
            }
        }

        mMarqueeTextView?.text = spanny.build()
        // Fades in over 500 ms after 300 ms, matching the scroll's 300 ms first delay.
        mMarqueeTextView?.animate()
                ?.setStartDelay(300)
                ?.setDuration(500)
                ?.alpha(1f)?.start()
        // The duration sets the scroll round and the clear timer 1100 ms earlier, e.g. 5000 gives
        // a clear at 3900 ms.
        val duration = info.duration

        mMarqueeTextView?.setScrollFirstDelay(300)
        mMarqueeTextView?.setRndDuration(duration)
        mMarqueeTextView?.startScroll()

        // 特效结束前停止滚动并清空文字
        mMainHandler.postDelayed({
            mMarqueeTextView?.stopScroll()
            mMarqueeTextView?.text = ""
        }, duration - 1100)
    }

    override fun unInstallView() {
        super.unInstallView()
        // After this the marquee is null, so a still-pending clear callback does nothing through
        // its safe calls.
        mMarqueeTextView?.animate()?.cancel()
        mMarqueeTextView = null
    }
}
