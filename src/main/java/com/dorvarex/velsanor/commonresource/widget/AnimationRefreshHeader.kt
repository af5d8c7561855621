/*
 * Pull-to-refresh header for SmartRefreshLayout that scrubs an SVGA animation with the drag
 * distance instead of playing it freely. The animation is decoded from assets asynchronously once
 * the layout initializes the header. A weakly held callback binds it to svga_icon only if the
 * header still exists and is attached. onStateChanged tracks the current state so that onMoving
 * stops scrubbing after RefreshFinish. onStartAnimator plays from the first frame while
 * refreshing, and onFinish stops on the first frame.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.aivacom.tcduiai.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import java.lang.ref.WeakReference
import tv.athena.util.common.SizeUtils

/**
 * 动画下拉头部Header
 */
class AnimationRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {
    private var refreshState: RefreshState = RefreshState.None
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header_animation, this, true)
        // Converted to pixels so the minimum height is 80 dp on any screen density.
        minimumHeight = SizeUtils.dp2px(80f)
    }

    override fun getView(): View = this

    /**
     * Translate style makes the header move down together with the content instead of staying
     * fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        try {
            var beg = System.currentTimeMillis()
            // The decode result arrives later in HeaderParseCallback, which holds the header only
            // weakly so a pending decode does not keep the view alive.
            SVGAParser(context!!).decodeFromAssets(
                "pull_refresh_loading.svga",
                HeaderParseCallback(this))
        } catch (e: Exception) {
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        getView().findViewById<SVGAImageView>(R.id.svga_icon).stepToPercentage(0.0,false)
        // The return value is the delay before the layout closes the header; 0 closes it right
        // away.
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        getView().findViewById<SVGAImageView>(R.id.svga_icon).stepToPercentage(0.0,true)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int)  {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        refreshState = newState
        when (newState) {
            RefreshState.PullDownToRefresh -> {
            }
            RefreshState.Refreshing -> {
            }
            else -> {}
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // percent is the drag offset relative to the header height, e.g. 0.5 at half height, and
        // maps directly to animation progress. It is skipped during RefreshFinish so the reset
        // frame set by onFinish is not overwritten while the header closes.
        if (refreshState != RefreshState.RefreshFinish) {
            getView().findViewById<SVGAImageView>(R.id.svga_icon).stepToPercentage(percent.toDouble(),false)
        }
    }

    override fun isSupportHorizontalDrag() = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    companion object {
        private class HeaderParseCallback(header: AnimationRefreshHeader) : SVGAParser.ParseCompletion {

            private val headerRef = WeakReference(header)
            override fun onComplete(videoItem: SVGAVideoEntity) {
                headerRef.get()?.also {
                    // Skips binding when the header was detached before decoding finished.
                    if (!it.isAttachedToWindow) return
                    it.findViewById<SVGAImageView>(R.id.svga_icon).setVideoItem(videoItem)
                    it.findViewById<SVGAImageView>(R.id.svga_icon).stepToPercentage(0.0,false)
                }
            }

            override fun onError() {

            }

        }
    }
}
