/*
 * Shows a small floating window with a room's name and cover that can be dragged and long-pressed.
 * The layout is built only when init() is called, which also hooks the name's text watcher and
 * registers on SlyBus; detaching unregisters. updateData fills the name and cover, and every name
 * change runs a width check that may start the marquee, while hiding or detaching stops it.
 * setWindowParam stores the window params; updateViewLayout changes their x and y and hands them
 * back to FloatWindowManager.
 */
package com.duowan.voice.room.exitminimize.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.commonresource.widget.IFloatWindowView
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.widget.MarqueeTextView
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView

import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

@Suppress("OverridingDeprecatedMember", "DEPRECATION")
class MiniRoomFloatView : LinearLayout, View.OnClickListener, IFloatWindowView {

    /**
     * Null until setWindowParam is called, and updateViewLayout does nothing while it is null.
     */
    private var mWindowParams: WindowManager.LayoutParams? = null

    /**
     * No children exist after construction; init() must run before updateData or any lookup of the
     * name or cover views.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    @DebugLog
    fun init() {
        initView()
    }

    @DebugLog
    private fun initView() {
        // attachToRoot is true, so the inflated children become direct content of this
        // LinearLayout and the later findViewById calls on this view find them.
        LayoutInflater.from(context).inflate(2131427892, this, true)

        background = context.resources.getDrawable(2131165793)

        findViewById<MarqueeTextView>(R.id.mini_room_name).setRndDuration(3000)

        // Every text change re-runs the width check, so a title set through updateData decides on
        // its own whether to scroll.
        findViewById<MarqueeTextView>(R.id.mini_room_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                scrollNameIfLong()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Paired with SlyBus.unregister in onDetachedFromWindow.
        SlyBus.register(this)
    }

    fun updateData(title: String, coverUrl: String) {
        // An empty title leaves the previous name in place, and no width check runs.
        if (!TextUtils.isEmpty(title)) {
            findViewById<MarqueeTextView>(R.id.mini_room_name)?.text = title
        }
        if (findViewById<RoundCornerImageView>(R.id.mini_room_cover) != null) {
            if (!TextUtils.isEmpty(coverUrl)) {
                findViewById<RoundCornerImageView>(R.id.mini_room_cover).visibility = VISIBLE
                // The target size is the cover's last measured size; before the first measure pass
                // both values are 0.
                GlideUtils.loadImageWithSize(
                    findViewById<RoundCornerImageView>(R.id.mini_room_cover),
                    coverUrl,
                    findViewById<RoundCornerImageView>(R.id.mini_room_cover).measuredWidth,
                    findViewById<RoundCornerImageView>(R.id.mini_room_cover).measuredHeight
                )
            } else {
                KLog.i(TAG, "room cover is null.")
                // INVISIBLE rather than GONE keeps the cover's space, so the float keeps its size
                // without a cover.
                findViewById<RoundCornerImageView>(R.id.mini_room_cover).visibility = INVISIBLE
            }
        }
        // Replaces this view's layout params with the width and height SizeUtils reports after the
        // new name and cover are set.
        layoutParams = LayoutParams(SizeUtils.getMeasuredWidth(this), SizeUtils.getMeasuredHeight(this))
    }

    private fun scrollNameIfLong() {
        findViewById<MarqueeTextView>(R.id.mini_room_name)?.run {
            val originText = this.text.toString()
            if (!TextUtils.isEmpty(originText)) {
                // Measures the name in pixels with the view's current paint and compares it with a
                // dimension resource. For example, a 320px name against a 300px limit starts
                // scrolling, and a name exactly at the limit scrolls too.
                val nameWidth = paint.measureText(originText)
                val maxNameWidth = ContextHolder.resHelper.getDimension(2131099900)
                if (nameWidth >= maxNameWidth) {
                    startScroll()
                }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Becoming VISIBLE again does not restart the marquee; only the next text change can do
        // that.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            findViewById<MarqueeTextView>(R.id.mini_room_name)?.stopScroll()
        }
    }

    override fun onDetachedFromWindow() {
        // Stopping the marquee here covers removal from the window when no visibility change
        // arrives first.
        SlyBus.unregister(this)
        findViewById<MarqueeTextView>(R.id.mini_room_name)?.stopScroll()
        super.onDetachedFromWindow()
    }

    override fun startToRemoveFromManager() {

    }

    override fun onLongPressed() {
        playLongPressAnimation()
    }

    override fun setWindowParam(params: WindowManager.LayoutParams) {
        mWindowParams = params
    }

    /**
     * The floats are truncated toward zero, so x = 12.9 becomes 12. The shared params object is
     * changed in place before being passed on.
     */
    override fun updateViewLayout(x: Float, y: Float) {
        mWindowParams?.let {
            it.x = x.toInt()
            it.y = y.toInt()
            FloatWindowManager.instance.updateLayout(it)
        }
    }

    override fun getWindowParam(): WindowManager.LayoutParams? {
        return mWindowParams
    }

    private fun playLongPressAnimation() {
        KLog.i(TAG, "on long pressed, perform animation.")
        val animatorSet = AnimatorSet()
        // Going 1 → 1.2 → 1 on both axes gives a single 20% pulse that ends at normal size within
        // the 250 ms set below.
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.2f, 1f)
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f, 1f)
        animatorSet.duration = 250
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

    override fun onClick(v: View?) {
    }

    companion object {
        private val TAG = "MiniRoomFloatView"
    }
}
