/*
 * setStreamLightData and playCombo both start the same way: they cancel the pending hideTask and
 * any running fade, restore full opacity, and then post hideTask again. Because of this, the
 * newest entry or combo decides when hiding begins. startHide notifies the hide listener, then
 * runs a ViewPropertyAnimator fade. The fade's end action makes the view invisible, restores
 * alpha, and notifies the listener a second time. Images load through Glide and skip empty urls.
 * Detaching removes the pending hide.
 */
package com.dorvarex.velsanor.revenue.streamlight.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightCombo
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightEntry
import tv.athena.klog.api.KLog

/**
 * One stream light slot: the sender's avatar, "sender sends gift" text, the gift icon and the
 * combo count. It shows an entry, stays for the entry's delay (each combo restarts the delay),
 * then tells the hide listener it starts hiding, fades out and tells it it is hidden. A
 * high-value entry hands the gift icon to the bomb listener.
 */
class StreamLightItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onStreamStartHide fires before the fade begins. onStreamHide fires only after a fade ends
     * normally and the view is already invisible.
     */
    interface OnHideListener {
        fun onStreamStartHide()
        fun onStreamHide()
    }

    interface OnBombListener {
        fun onBomb(bombView: ImageView?)
    }

    private var hideListener: OnHideListener? = null
    private var bombListener: OnBombListener? = null

    private val avatarView = ImageView(context)
    private val textView = TextView(context)
    private val giftView = ImageView(context)
    private val comboNumView = YellowNumPicView(context)

    /**
     * One Runnable instance is kept so that removeCallbacks can find and cancel the post left by
     * an earlier show or combo.
     */
    private val hideTask = Runnable { startHide() }

    init {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // This is 36 dp converted to pixels and truncated. For example, density 3.0 gives 108 px
        // and density 1.5 gives 54 px. The avatar and the gift icon share this size.
        val size = (36 * resources.displayMetrics.density).toInt()
        row.addView(avatarView, LinearLayout.LayoutParams(size, size))
        row.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        row.addView(giftView, LinearLayout.LayoutParams(size, size))
        row.addView(comboNumView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHideListener(listener: OnHideListener?) {
        hideListener = listener
    }

    fun setBombListener(listener: OnBombListener?) {
        bombListener = listener
    }

    fun setStreamLightData(entry: StreamLightEntry) {
        KLog.i(TAG, "setStreamLightData $entry")
        // Cancelling the fade also stops its end action from running, so a new entry that arrives
        // mid-fade is not made invisible and does not trigger onStreamHide.
        removeCallbacks(hideTask)
        animate().cancel()
        alpha = 1f
        textView.text = entry.getSendGiftText()
        // Without broadcast info, only the text changes. The avatar, gift icon and combo count
        // keep whatever the previous entry set.
        if (entry.getBcInfo() != null) {
            loadImage(entry.getHeadUrl(), avatarView)
            loadImage(entry.getGiftUrl(), giftView)
            comboNumView.setNum(entry.getComboNunber())
        }
        visibility = VISIBLE
        // This runs after the view is made visible, and only for entries that have broadcast info
        // and are high value. The Glide load for the icon may still be in progress.
        if (entry.getBcInfo() != null && entry.isHightValueStreamLight()) {
            bombListener?.onBomb(giftView)
        }
        // The entry's delayTime is the time in milliseconds before hiding starts.
        postDelayed(hideTask, entry.delayTime)
    }

    fun playCombo(combo: StreamLightCombo) {
        KLog.i(TAG, "playCombo $combo")
        removeCallbacks(hideTask)
        animate().cancel()
        alpha = 1f
        visibility = VISIBLE
        comboNumView.setNum(combo.combo.toInt())
        postDelayed(hideTask, combo.delay)
    }

    private fun startHide() {
        hideListener?.onStreamStartHide()
        // The fade lasts HIDE_DURATION, which is 300 ms, and goes down to alpha 0.
        animate().alpha(0f).setDuration(HIDE_DURATION).withEndAction {
            visibility = INVISIBLE
            // Alpha is reset while the view is invisible, so a later show does not start
            // transparent.
            alpha = 1f
            hideListener?.onStreamHide()
        }.start()
    }

    private fun loadImage(url: String, view: ImageView) {
        // An empty url loads nothing, so the view keeps its previous image.
        if (url.isNotEmpty()) {
            Glide.with(view).load(url).into(view)
        }
    }

    override fun onDetachedFromWindow() {
        // Removing the pending hide stops startHide from calling the listeners after the view has
        // left the window.
        removeCallbacks(hideTask)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "StreamLightItemView"
        private const val HIDE_DURATION = 300L
    }
}
