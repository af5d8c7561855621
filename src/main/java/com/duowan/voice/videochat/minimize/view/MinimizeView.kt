/*
 * Renders a small floating view of an ongoing video or audio chat: callers size it, then push link
 * status, elapsed time, camera state and mask state into its child views. As an IFloatWindowView
 * it keeps the WindowManager params handed to it and moves itself by rewriting their x and y
 * through FloatWindowManager. A long press plays a short scale pulse.
 */
package com.duowan.voice.videochat.minimize.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.commonresource.widget.IFloatWindowView
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.TimeUtils
import kotlinx.android.synthetic.main.girgir_blinddate_minimize_view_layout.view.*
import tv.athena.klog.api.KLog

class MinimizeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IFloatWindowView {

    private val TAG = "MinimizeView"

    /**
     * Null until setWindowParam runs, and updateViewLayout does nothing while it is null;
     * afterwards the same object is mutated and re-submitted on every move.
     */
    private var mWindowParams: WindowManager.LayoutParams? = null


    /**
     * Inflation must come first so the child views exist before any update method touches them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.velsanor_blinddate_minimize_view_layout, this)
        setupViews()
    }


    /**
     * Video sets the outer view to 95x115 dp, the video frame to 85x105 dp and the status icon to
     * 42x30 dp, then shows the frame. Audio only sets the outer size to 75x89 dp and leaves child
     * sizes and frame visibility as earlier calls left them.
     */
    fun updateSize(isVideo: Boolean) {
        if (isVideo) {
            layoutParams = LayoutParams(ScreenUtil2.dpToPx(95), ScreenUtil2.dpToPx(115))
            rfl_video.layoutParams.width = ScreenUtil2.dpToPx(85)
            rfl_video.layoutParams.height = ScreenUtil2.dpToPx(105)
            iv_status?.layoutParams?.width = ScreenUtil2.dpToPx(42)
            iv_status?.layoutParams?.height = ScreenUtil2.dpToPx(30)
            rfl_video.visibility = View.VISIBLE
        } else {
            layoutParams = LayoutParams(ScreenUtil2.dpToPx(75), ScreenUtil2.dpToPx(89))
        }
    }


    /**
     * Video picks the video icon and hides the status text; audio picks the audio icon and dims
     * the status and time text. Only LinkStatus.PRE changes the text (call-wait when isCall,
     * audio-wait otherwise), and any other status or null leaves it unchanged.
     */
    fun updateByLinkStatus(linkStatus: LinkStatus?, isVideo: Boolean, isCall: Boolean) {
        KLog.i(TAG, "updateByLinkStatus linkStatus$linkStatus isVideo$isVideo isCall$isCall")
        if (isVideo) {
            iv_status.setImageResource(R.drawable.velsanor_blinddate_ic_mini_start_video)
            tv_status.visibility = View.GONE
        } else {
            iv_status.setImageResource(R.drawable.velsanor_blinddate_ic_mini_start_audio)
            tv_status.setTextColor(ContextCompat.getColor(this.context, R.color.color_white_50))
            tv_time.setTextColor(ContextCompat.getColor(this.context, R.color.color_white_50))
            tv_time.setBackgroundResource(R.drawable.girgir_blinddate_radius_4_f0f0f0_10)
        }

        linkStatus?.let {
            when(it) {
                LinkStatus.PRE -> tv_status.setText(if(isCall) R.string.velsanor_blinddate_live_callwait else R.string.velsanor_blinddate_live_audiowait)
                else ->{

                }
            }
        }
    }


    /**
     * time is in milliseconds and is cut to whole seconds before formatting, so 65500 becomes 65.
     * Audio also hides the status text with INVISIBLE, so its space is kept.
     */
    fun updateStartLiveTime(time: Long, isVideo: Boolean) {
        if(isVideo) {
            tv_time.text = TimeUtils.formatSecondsLong(time/1000)
            tv_time.visibility = View.VISIBLE
        } else {
            tv_time.visibility = View.VISIBLE
            tv_status.visibility = View.INVISIBLE
            tv_time.text = TimeUtils.formatSecondsLong(time/1000)
        }
    }

    /**
     * An open camera hides the icon, status text and cover with INVISIBLE, so the layout does not
     * shift; a closed camera shows all three. The open-video prompt text is set in both cases.
     */
    fun updateCameraStatus(isCameraOpen: Boolean) {
        KLog.i(TAG, "updateCameraStatus isCameraOpen$isCameraOpen")
        iv_status.visibility = if(isCameraOpen) View.INVISIBLE else View.VISIBLE
        tv_status.text = context.getString(R.string.velsanor_blinddate_minimize_open_video)
        tv_status.visibility = if(isCameraOpen) View.INVISIBLE else View.VISIBLE
        iv_cover.visibility = if(isCameraOpen) View.INVISIBLE else View.VISIBLE
    }

    /**
     * GONE drops the mask from layout, unlike the INVISIBLE used for the other overlays.
     */
    fun updateMaskCoverStatus(showMaskCover: Boolean) {
        iv_mask_cover.visibility = if(showMaskCover) View.VISIBLE else View.GONE
    }



    override fun onLongPressed() {
        playLongPressAnimation()
    }


    override fun setWindowParam(params: WindowManager.LayoutParams) {
        this.mWindowParams = params
    }


    /**
     * Coordinates are truncated toward zero (120.7 becomes 120) and written into the stored
     * params, which FloatWindowManager then applies.
     */
    override fun updateViewLayout(x: Float, y: Float) {
        val params = this.mWindowParams
        params?.let {
            it.x = x.toInt()
            it.y = y.toInt()
            FloatWindowManager.instance.updateLayout(it)
        }
    }


    override fun startToRemoveFromManager() {

    }


    override fun getWindowParam(): WindowManager.LayoutParams? {
        return this.mWindowParams
    }



    private fun setupViews() {

    }



    /**
     * Both axes go 1.0 to 1.2 and back together over 250 ms; each call starts a new AnimatorSet
     * without cancelling one that is still running.
     */
    private fun playLongPressAnimation() {
        KLog.i(TAG, "on long pressed, perform animation.")
        val scaleSet = AnimatorSet()
        val objectAnimatorScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.2f, 1.0f)
        val objectAnimatorScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.2f, 1.0f)
        scaleSet.duration = 250
        scaleSet.interpolator = AccelerateDecelerateInterpolator()
        scaleSet.playTogether(objectAnimatorScaleX, objectAnimatorScaleY)
        scaleSet.start()
    }

}
