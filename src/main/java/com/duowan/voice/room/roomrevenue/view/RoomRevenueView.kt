/*
 * Shows a looping SVGA gift icon for a room and reports taps on it to a RevenueClickListener. The
 * init block inflates the layout, wires the click, then starts the animation. The click handler
 * reads mListener only when tapped, so setActionListener may be called at any point after
 * construction. updateByLinkStatus shows or hides the whole view based on the link state.
 */
package com.duowan.voice.room.roomrevenue.view

import android.app.Activity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.duowan.voice.videochat.R
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.opensource.svgaplayer.SVGAImageView

class RoomRevenueView @JvmOverloads constructor(
        var activity: Activity,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(activity, attrs, defStyleAttr) {
    /**
     * Null until setActionListener is called, so taps before then do nothing.
     */
    private var mListener: RevenueClickListener? = null

    interface RevenueClickListener {
        fun onGiftIconClick()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.room_revenue_view, this)
        initView()
    }

    private fun initView() {
        findViewById<SVGAImageView>(R.id.rpv_gift)?.let { rpvGift ->
            rpvGift.noDoubleClickNetJudge {
                mListener?.onGiftIconClick()
            }
        }
        loadGiftIcon()
    }

    private fun loadGiftIcon() {
        findViewById<SVGAImageView>(R.id.rpv_gift)?.let { rpvGift ->
            if (rpvGift.isAnimating) {
                rpvGift.stopAnimation(true);
            }
            rpvGift.callback = null
            rpvGift.visibility = VISIBLE
            // Zero loops makes SVGAImageView repeat without end.
            rpvGift.loops = 0
            SvgaUtil.playSvgaFromAssets(rpvGift, "room_gift_icon.svga")
        }
    }

    fun setActionListener(listener: RevenueClickListener?) {
        mListener = listener
    }


    fun updateByLinkStatus(linkStatus: LinkStatus) {
        // Only LIVING shows the view; PRE and END hide it, and any other status leaves visibility
        // unchanged.
        when(linkStatus) {
            LinkStatus.PRE -> {
                this.visibility = GONE
            }
            LinkStatus.LIVING -> {
                this.visibility = VISIBLE
            }
            LinkStatus.END -> {
                this.visibility = GONE
            }
            else -> {}
        }
    }
    fun destroy(){
    }


    companion object {
        private const val TAG = "RoomRevenueView"
    }

}
