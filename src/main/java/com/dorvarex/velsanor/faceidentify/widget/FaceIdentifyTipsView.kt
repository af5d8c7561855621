/*
 * Shows the overlay of face-identification prompts and results, driven only by updateState. The
 * head-shake and open-mouth prompts decode SVGA assets asynchronously. The success and fail
 * results set a static image and play a scale-in animation. Two fields tie these paths together.
 * While the scale animation runs, isAnimatorSetRunning is true, and a finished SVGA decode is
 * parked in pauseVideoItem. The animation's end callback then plays the parked item, so a prompt
 * never covers a result that is still animating. Detaching from the window stops playback, drops
 * the parked item and cancels the animation.
 */
package com.dorvarex.velsanor.faceidentify.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.crash.CrashGuard
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import kotlinx.android.synthetic.main.layout_face_indetify_tips_view.view.*

import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

class FaceIdentifyTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    enum class State {
        GONE,//gone
        SHAKE_HEAD,//摇头
        OPEN_MOUTH,//张嘴
        SUCCESS,//成功
        FAIL//失败
    }

    companion object {
        private const val TAG = "FaceIdentifyTipsView"
    }


    /**
     * The state starts as GONE, so a first call with GONE returns early without touching
     * visibility.
     */
    private var currentState = State.GONE
    //动作动画
    private var animatorSet: AnimatorSet? = null
    //是否在播
    private var isAnimatorSetRunning = false
    //动作动画播完再播结果延迟1s
    private var pauseVideoItem: SVGAVideoEntity? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_face_indetify_tips_view, this)
        visibility = View.GONE
    }

    fun updateState(state: State) {
        KLog.info(TAG, "state:$state,currentState:$currentState")
        // A repeated state is ignored, so its animation is not restarted.
        if (currentState == state) {
            KLog.info(TAG, "currentState == state")
            return
        }

        when (state) {
            //隐藏
            State.GONE -> {
                visibility = View.GONE
            }
            //摇头
            State.SHAKE_HEAD -> {
                visibility = View.VISIBLE
                // The head-shake prompt passes a loop count of -1 and the open-mouth prompt passes
                // 1.
                playSvga("shake_head.svga", -1)
                fl_root.isEnabled = true
            }
            //张嘴
            State.OPEN_MOUTH -> {
                visibility = View.VISIBLE
                playSvga("open_mouth.svga", 1)
                fl_root.isEnabled = true

            }
            State.SUCCESS -> {
                visibility = View.VISIBLE

                playScaleAnimation(svga_tips)
                // The result icons use fixed pixel sizes. showVideoItem sets them back to -1,
                // which is MATCH_PARENT, for SVGA prompts.
                setTipsSize(DimensUtils.dp2px(19f), DimensUtils.dp2px(14f))
                svga_tips.setImageResource(R.mipmap.face_identify_success)

                fl_root.isEnabled = true
            }
            State.FAIL -> {
                visibility = View.VISIBLE
                playScaleAnimation(svga_tips)
                setTipsSize(DimensUtils.dp2px(7f), DimensUtils.dp2px(20f))
                svga_tips.setImageResource(R.mipmap.face_identify_fail)

                // Only FAIL disables fl_root. Every other visible state enables it again.
                fl_root.isEnabled = false
            }
        }
        currentState = state
    }

    private fun playSvga(fileName: String, loopCount: Int) {

        svga_tips?.loops = loopCount
        svga_tips?.clearsAfterStop = false
        //动画结束要停在最后一帧，clearsAfterStop设为false表示结束停在最后一帧
        svga_tips?.fillMode = SVGAImageView.FillMode.Forward

        // The second block logs any failure passed to it from the decode start.
        CrashGuard.safeRun({
            SVGAParser(context).decodeFromAssets(
                fileName,
                object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        KLog.error(TAG, "decodeFromAssets error")
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        KLog.info(TAG, "parse complete,animatorSet?.isAnimatorSetRunning:$isAnimatorSetRunning")
                        // If the result animation is still running, this item waits and is played
                        // by onAnimationEnd.
                        if (isAnimatorSetRunning) {
                            pauseVideoItem = videoItem
                        } else {
                            showVideoItem(videoItem)
                        }
                    }
                }
            )
        }, {
            KLog.exception(TAG, "playSvga error", it)
        })

    }

    private fun showVideoItem(videoItem: SVGAVideoEntity) {
        // Scale must be reset because playScaleAnimation leaves the view at scale 0 until its
        // animator runs.
        svga_tips?.scaleX = 1f
        svga_tips?.scaleY = 1f
        svga_tips?.stopAnimation(false)

        val drawable = SVGADrawable(videoItem)
        svga_tips?.setImageDrawable(drawable)
        svga_tips?.startAnimation()

        setTipsSize(-1, -1)
    }


    private fun playScaleAnimation(view: View) {
        // Cancelling fires the old set's end callback, which may show a parked SVGA item. The
        // lines below then set the scale back to 0 and stop it.
        animatorSet?.cancel()
        svga_tips?.scaleX = 0f
        svga_tips?.scaleY = 0f
        svga_tips.stopAnimation(false)

        animatorSet?.removeAllListeners()
        animatorSet = AnimatorSet()
        // The values 0, 1, 1 over 1000 ms reach full size halfway through and hold for the rest.
        val scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f, 1f)
        animatorSet?.play(scaleAnimatorX)?.with(scaleAnimatorY)
        animatorSet?.duration = 1000

        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Clearing the flag before playing the parked item makes later decodes play at once.
            override fun onAnimationEnd(animation: Animator?) {
                isAnimatorSetRunning = false
                pauseVideoItem?.let {
                    showVideoItem(it)
                    pauseVideoItem = null
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                isAnimatorSetRunning = true
            }

        })
        animatorSet?.start()
    }

    /**
     * Dropping pauseVideoItem before the cancel means the end callback that the cancel fires has
     * nothing left to play.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svga_tips.stopAnimation(true)
        pauseVideoItem = null
        animatorSet?.cancel()
    }

    /**
     * Passing -1 for both sizes gives MATCH_PARENT.
     */
    private fun setTipsSize(width: Int, height: Int) {
        val layoutParams = svga_tips?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        svga_tips?.layoutParams = layoutParams
    }
}
