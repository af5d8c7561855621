/*
 * installView adds the SVGA view to its container, lets the subclass add its own views there
 * through initChild, and then registers with the SVGAManager. Each popped guard item sets
 * canShowNext to false and starts loading the guard's svga. Once the video is loaded, the subclass
 * resizes the view's layout params and fills a fresh dynamic entity. The view then gets a new
 * drawable, a tap handler that opens the skip url through jumpUrl, and the shared svgaCallback
 * before the animation starts.
 */
package com.dorvarex.velsanor.revenue.svgagift.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.GuardInfo
import com.dorvarex.velsanor.revenue.svgagift.bean.SVGABean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Plays guard effects: the subclass sizes the view for the video, fills its texts and images, and
 * handles a tap on it (the effect's skip url).
 */
abstract class SVGAGuardView(mManager: SVGAManager?) : BaseSVGAGiftView(mManager), SVGAManager.Callback {
    override val TAG = "SVGAGuardView"

    fun installView(context: Context, viewId: Int) {
        // The pair is destructured so that both the container and the new view are available. A
        // missing container returns before anything is set or registered.
        val (parent, view) = addSVGAImageView(context, viewId) ?: return
        mSVGAView = view
        // initChild runs before registration, so the subclass's views exist before any item can
        // pop.
        initChild(context, parent)
        mManager?.registerCallback(this)
    }

    /** Adds the subclass's own views to the container. */
    open fun initChild(context: Context, parent: ViewGroup?) {
    }

    abstract fun jumpUrl(url: String)

    abstract fun adjustSVGAParams(videoItem: SVGAVideoEntity, info: GuardInfo, params: FrameLayout.LayoutParams)

    abstract fun adjustDynamicEntity(info: GuardInfo, dynamicItem: SVGADynamicEntity)

    override fun onDestroy() {
        unInstallView()
    }

    override fun onPopQueue(bean: SVGABean) {
        val info = bean.data as? GuardInfo
        mManager?.canShowNext = false
        // An item that is not GuardInfo still goes through playSvga, with an empty url.
        if (info == null) {
            playSvga("")
            return
        }
        playSvga(info.svga, { videoItem: SVGAVideoEntity ->
            mSVGAView?.let { view ->
                val params = (view.layoutParams as? FrameLayout.LayoutParams)
                    ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                // The subclass changes the params object in place. Assigning it back to the view
                // on the next line is what applies those changes.
                adjustSVGAParams(videoItem, info, params)
                view.layoutParams = params
                val dynamicEntity = SVGADynamicEntity()
                // A new dynamic entity is built for every show, so texts and images from an
                // earlier guard do not carry over.
                adjustDynamicEntity(info, dynamicEntity)
                view.setImageDrawable(SVGADrawable(videoItem, dynamicEntity))
                // The listener is replaced on each show. An empty skipUrl makes a tap do nothing.
                view.setOnClickListener { if (info.skipUrl.isNotEmpty()) jumpUrl(info.skipUrl) }
                view.setCallback(svgaCallback)
                view.startAnimation()
            }
        }, false, false)
    }
}
