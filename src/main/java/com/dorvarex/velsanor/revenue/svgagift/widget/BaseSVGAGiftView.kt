/*
 * Base for views that play queued animations through an SVGAImageView and drive the manager's
 * queue. Each play attempt ends by setting canShowNext true and calling popQueue. This happens
 * when playback finishes, when the result is -1, on an exception, or when the URL or view is
 * missing. showConfessionGift blocks the queue, looks up the sender's and receiver's names and
 * avatars, and plays the svga with those values in named slots. unInstallView detaches both
 * callbacks and stops and drops the view.
 */
package com.dorvarex.velsanor.revenue.svgagift.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * With a null manager, every queue call below is skipped.
 */
abstract class BaseSVGAGiftView(val mManager: SVGAManager?) {

    protected open val TAG = "BaseSVGAGiftView"

    /**
     * Set by subclasses; while it is null, playSvga releases the queue instead of playing.
     */
    protected var mSVGAView: SVGAImageView? = null

    // result 2: playback finished, -1: svga could not be played
    private var svgaPlayCallback: ((Int) -> Unit)? = { result ->
        KLog.i(TAG, "svgaPlayCallback result = $result.")
        if (result == 2 || result == -1) {
            // The gate is reopened before popping because popQueue dispatches only while
            // canShowNext is true; any other result leaves the queue blocked.
            mManager?.canShowNext = true
            mManager?.popQueue()
        }
    }

    /**
     * Only onFinished acts: it reports result 2 so that the next queued bean plays.
     * showConfessionGift attaches this to the view.
     */
    internal var svgaCallback: SVGACallback? = object : SVGACallback {
        override fun onFinished() {
            KLog.i(TAG, "svga play finished.")
            svgaPlayCallback?.invoke(2)
        }

        override fun onPause() {
            //do nothing
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }
    protected open fun unInstallView() {
        // Once this is null, a finish reported through the old SVGACallback no longer reopens the
        // queue.
        svgaPlayCallback = null
        svgaCallback = null
        mSVGAView?.stopAnimation(true)
        mSVGAView = null
    }

    /**
     * 表白礼物和拉灯礼物特殊处理
     */
    protected fun showConfessionGift(info: GiftInfo, senderUid: Long, receiverUid: Long) {
        // Blocked first so nothing else dispatches while the users are looked up and the svga
        // plays; a completion or a failure in playSvga reopens it.
        mManager?.canShowNext = false
        KLog.i(TAG, "showConfessionGift with info = $info.")
        // A null desc yields an empty URL, which playSvga treats as invalid, so it releases the
        // queue.
        val svga = info.desc?.optString("svga") ?: ""
        val userInfoService = Axis.getService(IUserService::class.java)
        val userInfo = userInfoService?.getUserInfo(senderUid)
        // An unknown user falls back to an empty name and avatar.
        val nick1 = userInfo?.nickName ?: ""
        val avatar1 = userInfo?.avatarUrl ?: ""
        val userInfo2Service = Axis.getService(IUserService::class.java)
        val userInfo2 = userInfo2Service?.getUserInfo(receiverUid)
        val nick2 = userInfo2?.nickName ?: ""
        val avatar2 = userInfo2?.avatarUrl ?: ""
        // autoPlay is false, so the decode callback itself attaches the completion callback and
        // starts the animation; the cache is not used.
        playSvga(svga, { videoItem: SVGAVideoEntity ->
            val textPaint = TextPaint()
            textPaint.textSize = 24F // 这里依照您需求来
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = Typeface.DEFAULT_BOLD
            val dynamicEntity = SVGADynamicEntity()
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            // The keys nick_1 and nick_2 must match slot names in the svga. Names are cut by
            // subNameString, so "abcdefg" shows as "abcde...".
            dynamicEntity.setDynamicText(
                subNameString(
                    nick1
                ), textPaint, "nick_1"
            ) //动态替换昵称文本
            dynamicEntity.setDynamicText(
                subNameString(
                    nick2
                ), textPaint, "nick_2"
            ) //动态替换昵称文本
            // An empty avatar leaves the svga's own image in that slot.
            if (avatar1.isNotEmpty()) dynamicEntity.setDynamicImage(avatar1, "avator_1") //动态替换第一张图片
            if (avatar2.isNotEmpty()) dynamicEntity.setDynamicImage(avatar2, "avator_2") //动态替换第二张图片
            mSVGAView?.setImageDrawable(drawable)
            // Without this callback, the finish would never reopen the queue.
            mSVGAView?.setCallback(svgaCallback)
            mSVGAView?.startAnimation()
        }, false, false)
    }

    /**
     * With the default of 5, "abcdefg" becomes "abcde..." and a name of exactly five characters is
     * returned unchanged.
     */
    protected fun subNameString(text: String, maxLength: Int = 5): String {
        return if (text.length > maxLength) {
            "${text.substring(0, maxLength)}..."
        } else {
            text
        }
    }

    protected fun playSvga(
        url: String,
        decodeCallback: ((SVGAVideoEntity) -> Unit)? = null,
        useCache: Boolean? = false,
        autoPlay: Boolean? = true
    ) {
        // Both a URL and a view are required; otherwise the queue is released at once so it does
        // not stall.
        if (!TextUtils.isEmpty(url) && mSVGAView != null) {
            try {
                // The decode callback is wrapped to skip a null entity, so cb runs only with a
                // decoded video.
                SvgaUtil.playSvgaFromRemote(
                    mSVGAView!!,
                    url,
                    svgaPlayCallback,
                    decodeCallback?.let { cb -> { entity: SVGAVideoEntity? -> entity?.let(cb) } },
                    useCache,
                    autoPlay
                )
            } catch (e: Exception) {
                // A thrown failure releases the queue the same way an invalid URL does.
                KLog.e(TAG, "error", e)
                mManager?.canShowNext = true
                KLog.i(TAG, "play svga failed, pop queue.")
                mManager?.popQueue()
            }
        } else {
            mManager?.canShowNext = true
            KLog.i(TAG, "svga data invalid, pop queue.")
            mManager?.popQueue()
        }
    }

    protected fun isConfessionGiftType(giftType: Int): Boolean {
        return giftType == 27 || giftType == 26
    }
}
