/*
 * An SVGA image view for recycled list rows that can replay a cached, already parsed animation
 * when it is attached again. Callers store the entity and its asset name in the public fields.
 * shouldReplaceCacheEntity tells them when the name has changed. onAttachedToWindow restarts the
 * cached entity only if auto-play is enabled.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import tv.athena.klog.api.KLog

/**
 * RecyclerView中使用的Svga播放控件
 *
 * 缓存已解析的Svga，重新attach时直接播放
 *
 */
class RecyclerViewSvgaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SVGAImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "RecyclerViewSvgaImageView"
    }

    var cacheEntity: SVGAVideoEntity? = null
    var isAutoPlayWhenAttach2Window = false
    var assetName: String = ""

    override fun onAttachedToWindow() {
        KLog.i(TAG, "onAttachedToWindow")
        super.onAttachedToWindow()
        // Does nothing when auto-play is off or no entity is cached.
        if (isAutoPlayWhenAttach2Window) {
            cacheEntity?.let {
                setVideoItem(it)
                startAnimation()
            }
        }

    }

    /**
     * True whenever the names differ, e.g. a.svga against b.svga; replacing the cache itself is
     * left to the caller.
     */
    fun shouldReplaceCacheEntity(newAssetName: String): Boolean {
        if (assetName != newAssetName) {
            return true
        }
        return false
    }

    override fun onDetachedFromWindow() {
        KLog.i(TAG, "onDetachedFromWindow")
        super.onDetachedFromWindow()

    }
}
