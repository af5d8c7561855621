/*
 * Shows a gift icon that can be sent for free only after a cooldown. It uses a timer shared
 * through FreeCdGiftUtil and a stored flag keyed by room sid and user uid. inflateView must be
 * called before the view shows anything. It inflates the layout, stores the sid and lifecycle
 * owner, sets the starting state from the flag, and then subscribes to timer updates. A flag of 0
 * means cooling down, and the click handler sends only when the flag is 1. Timer updates for this
 * sid drive the progress ring and the seconds label. When the remaining count reaches zero, the
 * icon is restored to full strength and pulses. A send writes 0 and restarts the timer.
 */
package com.dorvarex.velsanor.revenui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.utils.FreeCdGiftUtil
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.simpleui.common.CircleTextProgressbar
import kotlin.jvm.JvmOverloads
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.util.PrefUtils

class FreeCdGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "FreeCdGiftView"

        /**
         * Formatted with sid and then uid, so sid 5 and uid 9 give "free_cd_gift_count_5_9"; each
         * room and user pair has its own flag.
         */
        const val FREE_CD_GIFT_COUNT_KEY = "free_cd_gift_count_%s_%s" // sid, uid
    }

    private var mStaticUrl: String = ""

    private var mLifecycleOwner: LifecycleOwner? = null

    private var mListener: ViewListener? = null

    private var animatorSet: AnimatorSet? = null

    /**
     * Stays 0 until inflateView runs; timer updates whose sid differs from this value are ignored.
     */
    private var mSid: Long = 0

    /**
     * The constructor inflates nothing, so this must be called once before the view is shown.
     */
    fun inflateView(giftInfo: GiftInfo, sid: Long, lifecycleOwner: LifecycleOwner) {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_free_cd, this)
        mLifecycleOwner = lifecycleOwner
        mSid = sid

        initView(giftInfo)
        // Must follow the assignment of mLifecycleOwner above, because the observer is registered
        // only if the owner is non-null.
        observeTimerData2()
    }

    fun setListener(listener: ViewListener) {
        this.mListener = listener
    }

    private fun initView(giftInfo: GiftInfo) {
        // The full icon URL is the prefix joined directly to the static icon path.
        mStaticUrl = giftInfo.urlPrefix + giftInfo.staticIcon
        GlideUtils.loadImageWithPlaceholder(findViewById<ImageView>(R.id.iv_static), mStaticUrl, R.drawable.gift_default_icon)

        val freeCdKey = String.format(FREE_CD_GIFT_COUNT_KEY, mSid, AuthModelHolder.getUid())
        // A missing key reads as 0, so a new room and user pair starts in cooldown.
        val value = PrefUtils.getPrefs().getInt(freeCdKey, 0)

        KLog.i(TAG, "initView() freeCdKey: $freeCdKey, value: $value, view: ${hashCode()}")

        // 처음에 cd 중
        if (value == 0) {
            findViewById<ConstraintLayout>(R.id.cl_root)?.isEnabled = false
            // Starts the shared timer for this sid, then switches to the dimmed countdown look.
            FreeCdGiftUtil.startTimer(mSid)
            showCountdownState()
        } else {
            // cd가 아닐때 버튼 활성화 & 카운트타이머 reset
            findViewById<ConstraintLayout>(R.id.cl_root)?.isEnabled = true
            // Any nonzero value takes this branch, but a tap sends only when the value is exactly
            // 1.
            FreeCdGiftUtil.postReset()
        }

        setClickListener(freeCdKey)

        findViewById<TextView>(R.id.tv_time)?.apply {
            typeface = FontCache.getTypeface("DINCond-Black.otf")
        }
    }

    private fun setClickListener(freeCdKey: String) {
        findViewById<ImageView>(R.id.iv_static)?.noDoubleClickNetJudge {
            // The flag is read again on every tap, so the stored value at tap time decides, not
            // the value seen in initView.
            val value = PrefUtils.getPrefs().getInt(freeCdKey, 0)

            // cd 끝
            if (value == 1) {
                // An offline tap leaves the flag at 1, so the gift can still be sent later.
                if (!ViewUtils.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_unavailable)
                    return@noDoubleClickNetJudge
                }
                mListener?.sendGift()
                // The flag is written back to 0 after the send, so a later initView for the same
                // pair starts in countdown.
                PrefUtils.getPrefs().putInt(freeCdKey, 0)
                FreeCdGiftUtil.restartTimer(mSid)
                showCountdownState()
            }
        }
    }

    /**
     * Enters the cooldown look: ring and label shown, icon half transparent, root disabled, and
     * any running pulse stopped.
     */
    private fun showCountdownState() {
        findViewById<TextView>(R.id.tv_time)?.visibility = View.VISIBLE

        findViewById<CircleTextProgressbar>(R.id.id_progressbar)?.visibility = View.VISIBLE

        findViewById<ImageView>(R.id.iv_static)?.alpha = 0.5f

        findViewById<ConstraintLayout>(R.id.cl_root)?.isEnabled = false

        animatorSet?.cancel()
    }

    private fun observeTimerData2() {
        mLifecycleOwner?.apply {
            FreeCdGiftUtil.observe(this, Observer {
                val data = it as FreeCdGiftUtil.NotifyUIData
                Log.i(TAG, "observeTimerData() data: $data")

                // 타이머 그룹이 변한경우 잘못된 타이머값이 표출됨
                // 현재 sid와 다를 때는 무효처리
                if (mSid != data.sid) return@Observer

                // For example, allCount 60 and curCount 45 give remain 15, progress 45*100/60 =
                // 75, and the label "15s".
                val remain = data.allCount - data.curCount
                if (remain == 0) {
                    resetCountdownViews()
                    playScaleAnimation()
                } else {
                    // The percentage is truncated by toInt, so 33.3 shows as 33.
                    findViewById<CircleTextProgressbar>(R.id.id_progressbar)?.setProgress((data.curCount * 100f / data.allCount).toInt())

                    findViewById<TextView>(R.id.tv_time)?.text = String.format("%ss", (data.allCount - data.curCount))
                }
            })
        }
    }

    private fun resetCountdownViews() {
        findViewById<TextView>(R.id.tv_time)?.visibility = View.GONE

        findViewById<CircleTextProgressbar>(R.id.id_progressbar)?.visibility = View.GONE
        findViewById<CircleTextProgressbar>(R.id.id_progressbar)?.setProgress(0)

        findViewById<TextView>(R.id.tv_time)?.text = ""

        findViewById<ImageView>(R.id.iv_static)?.alpha = 1f

        findViewById<ConstraintLayout>(R.id.cl_root)?.isEnabled = true
    }

    private fun playScaleAnimation() {
        // Any earlier pulse is cancelled first, so repeated zero notices do not stack animations.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        // Each axis goes from 1.0 to 1.15 and back over 1000 ms and repeats once, so a pulse runs
        // about two seconds.
        val scaleX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_static), "scaleX", 1.0f, 1.15f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_static), "scaleY", 1.0f, 1.15f, 1.0f)
        scaleX.duration = 1000
        scaleY.duration = 1000
        scaleX.repeatCount = 1
        scaleY.repeatCount = 1
        animatorSet?.play(scaleX)?.with(scaleY)
        animatorSet?.interpolator = LinearInterpolator()
        animatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        // Drops the owner and listener references and stops the pulse when the view leaves the
        // window.
        mLifecycleOwner = null
        mListener = null
        animatorSet?.cancel()
        animatorSet = null
        super.onDetachedFromWindow()
    }

    /**
     * Implemented by the host to do the actual send; it is called only when the flag is 1 and the
     * network is connected.
     */
    interface ViewListener {
        fun sendGift()
    }
}
