/*
 * Shows a one-time, per-user overlay on parent that plays a swipe-up SVGA hint up to three times
 * and removes itself on touch or after the third round. The flag read at construction, under a key
 * built from the current uid, tells callers whether to show the guide. showSlideUpGuide builds the
 * overlay and starts playSlideUp, and each finished round replays until finishGuide runs.
 * finishGuide sets isFinished first so a late callback cannot restart playback, and it stores the
 * flag as false unless destroy calls it.
 */
package com.duowan.voice.shortvideo.play.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.SvgaUtils
import com.opensource.svgaplayer.SVGAImageView
import tv.athena.auth.api.AuthInfo2
import tv.athena.klog.api.KLog
import tv.athena.util.CommonPref

class GuideManager(private var activity: FragmentActivity?, private var parent: ViewGroup?) {


    /**
     * Counts the rounds completed in the current showing; each showSlideUpGuide call resets it to
     * zero.
     */
    var slideUpCount = 0

    private var guideView: ShortVideoGuideView? = null
    private var animationView: SVGAImageView? = null
    var listener: GuideInterface? = null
    var isFinished: Boolean = false
        private set

    var isShouldShowSlideGuide: Boolean = false
        private set

    init {
        // Defaults to true, so a user with no stored value sees the guide.
        isShouldShowSlideGuide = CommonPref.instance()
                .getBoolean(String.format("key_slide_up_%s", AuthInfo2.getUid().toString()), true)
        KLog.i(TAG, "shouldShowSlideGuide:$isShouldShowSlideGuide")
    }

    fun showSlideUpGuide() {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                guideView = LayoutInflater.from(it).inflate(R.layout.short_video_guide, null) as ShortVideoGuideView?
                animationView = guideView?.findViewById(R.id.guide_img)
                guideView?.findViewById<TextView>(R.id.guide_tv)?.setText(R.string.guide_up_watch_next_one)
                // Any touch-down on the overlay ends the guide and records it as seen.
                guideView?.onTouchDown = { finishGuide() }
                parent?.let { group -> BoolUtils.show(group) }
                parent?.addView(guideView)
                slideUpCount = 0
                isFinished = false
                playSlideUp()
            }
        }

    }

    private fun playSlideUp() {
        KLog.i(TAG, "playSlideUp")
        animationView?.apply {
            // Stopping first keeps a replay from overlapping an animation that is still running.
            if (isAnimating) {
                stopAnimation(true)
            }
            callback = null
            visibility = View.VISIBLE
            loops = 1
            listener?.showSlideUpAnimation()
            SvgaUtils.playAsset(this, "sv_slide_guide.svga", callback = {
                // 2: one round of the animation has finished
                if (it == 2) {
                    slideUpCount++
                    KLog.i(TAG, "play animation finish slideUpAnimationCount:$slideUpCount")
                    if (!isFinished) {
                        // The guide ends after the callback's third report of a finished round,
                        // while counts 1 and 2 replay.
                        if (slideUpCount == 3) {
                            finishGuide()
                        } else {
                            playSlideUp()
                        }
                    }
                }
            })
        }
    }

    private fun finishGuide(shouldRecord: Boolean? = true) {
        KLog.i(TAG, "finishGuide")
        isFinished = true
        // Cleared so that further touches on the overlay cannot call finishGuide again.
        guideView?.onTouchDown = null
        listener?.onGuideFinish()
        animationView?.let {
            if (it.isAnimating) {
                it.stopAnimation(true)
            }
        }
        animationView?.clear()
        animationView?.callback = null
        parent?.removeView(guideView)
        isShouldShowSlideGuide = false
        // destroy passes false, so a guide torn down with the screen is not stored as seen and can
        // show again for this uid.
        if (shouldRecord == true) {
            CommonPref.instance().putBoolean(String.format("key_slide_up_%s", AuthInfo2.getUid().toString()), false)
        }
    }


    fun destroy() {
        KLog.i(TAG, "destroy")
        // The listener still gets onGuideFinish here, even if the guide was never shown.
        finishGuide(false)
        activity = null
        parent?.removeAllViews()
        parent = null
        listener = null
    }

    interface GuideInterface {
        fun showSlideUpAnimation()
        fun onGuideFinish()
    }

    companion object {
        const val TAG = "GuideManager"
    }
}
