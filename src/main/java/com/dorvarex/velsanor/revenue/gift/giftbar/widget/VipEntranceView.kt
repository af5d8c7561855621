/*
 * Shows a tappable entrance label and runs a repeating shade sweep across it while the view is
 * attached. The label's text depends on whether the current user has VIP level info. Clicks reach
 * mEntranceListener only when the network is available; otherwise a toast is shown. The sweep
 * starts after the label's first global layout. Each run ends by hiding the shade and posting
 * shaderTask, which starts the next sweep two seconds later, until detach removes the pending task
 * and cancels the animator. The listener and task classes reach the views only through weak
 * references.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.RtlUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.simpleui.animator.AnimatorListener
import com.yy.simpleui.animator.SimpleAnimator
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.view_noble_entrance.view.*
import tv.athena.core.axis.Axis
import tv.athena.live.utils.DimensUtils
import tv.athena.util.ActivityUtils

class VipEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Cleared on detach, so after a reattach clicks reach no listener until it is set again.
     */
    var mEntranceListener: OnEntranceListener? = null

    init {
        // Runs before simpleAnimator and shaderTask are initialized, because property initializers
        // run in declaration order, so initView must not touch either.
        initView()
    }

    private var simpleAnimator: SimpleAnimator? = null

    private fun startShader() {
        // Removing the task first leaves at most one pending sweep, even if startShader is called
        // again before the delay ends.
        removeCallbacks(shaderTask)
        postDelayed(shaderTask, 2000L)
    }

    /**
     * Holds this view weakly, so a post still queued on the handler does not keep a strong
     * reference to it.
     */
    private val shaderTask = Companion.ShaderTask(this)

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_noble_entrance, this)
        tv_entrance.setOnClickListener {
            // The network is checked at click time; an offline click only shows the toast and
            // never calls the listener.
            if (ActivityUtils.isNetworkAvailable(context)) {
                mEntranceListener?.clickEntrance()
            } else {
                ToastUtil.showToastRes(R.string.revenue_sdk_no_network)
            }
        }

        // If the service or the user info is null, the label keeps the text the layout gives it.
        val userService = Axis.getService(IUserService::class.java)
        val userInfo = userService?.getCurrentUserInfo()
        userInfo?.let {
            // A null vipLevelInfo selects the open text and anything else selects the renew text;
            // this is read once, at construction, and never refreshed.
            if (it.vipLevelInfo == null) {
                tv_entrance.setText(R.string.vipentranceview_opennoble)
            } else {
                tv_entrance.setText(R.string.vipentranceview_renew)
            }
        }
    }

    companion object {
        /**
         * Makes the shade visible as each sweep starts; EndShadeListener hides it again between
         * sweeps.
         */
        private class StartShadeListener(shadeView: View) : AnimatorListener.Start {

            private val weakShadeView = WeakReference(shadeView)

            override fun onStart() {
                weakShadeView.get()?.visibility = View.VISIBLE
            }
        }

        private class EndShadeListener(shadeView: View, vipEntranceView: VipEntranceView) : AnimatorListener.Stop {

            private val weakShadeView = WeakReference(shadeView)

            private val weakNobleEntranceView = WeakReference(vipEntranceView)

            /**
             * Hiding the shade and then scheduling the next sweep is what keeps the cycle running.
             */
            override fun onStop() {
                weakShadeView.get()?.visibility = View.GONE
                weakNobleEntranceView.get()?.startShader()
            }
        }

        private class ShaderTask(vipEntranceView: VipEntranceView) : Runnable {

            private val weakNobleEntranceView = WeakReference(vipEntranceView)

            override fun run() {
                weakNobleEntranceView.get()?.showShade()
            }

        }
    }

    private fun showShade() {
        iv_shade?.let { shadeView ->
            if (tv_entrance.width <= 0) return
            val isRtl = RtlUtil2.isRtl()
            // For example, a 200 px label at 2x density (13 dp = 26 px) gives a travel of 0 to
            // 226, or 0 to -226 under RTL.
            var endValue = tv_entrance.width + DimensUtils.dp2px(13f)
            var startValue = 0.0f
            if (isRtl) {
                endValue = -endValue
                startValue = -startValue
            }

            // Stored so that onDetachedFromWindow can cancel a sweep in progress.
            this.simpleAnimator = SimpleAnimator.animate(shadeView)
                .duration(700L)
                .translationX(startValue, endValue.toFloat())
                .onStart(StartShadeListener(shadeView))
                .onStop(EndShadeListener(shadeView, this))
                .start()
        }
    }

    interface OnEntranceListener {
        fun clickEntrance()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Waits for a layout pass so tv_entrance has a width; removing itself makes it fire only
        // once per attach.
        tv_entrance.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tv_entrance.viewTreeObserver.removeOnGlobalLayoutListener(this)
                showShade()
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Removing the task stops a pending restart, and cancelling the animator stops a sweep
        // that is running.
        removeCallbacks(shaderTask)
        mEntranceListener = null
        simpleAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
