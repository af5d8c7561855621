/*
 * Shows an ad source in one of two full-size children stacked in a FrameLayout: an SVGA animation
 * player or a plain image. setSrc picks the child with a prefix test on the source string. It
 * shows that child, hides the other, and then either plays the animation remotely or loads the
 * image through Glide. The last source is remembered, so calling again with the same string does
 * not reload it and only restarts an SVGA animation that has stopped.
 */
package com.dorvarex.velsanor.home.page.home.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorvarex.velsanor.framework.glide.GlideApp
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.opensource.svgaplayer.SVGAImageView

class HomeAdView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Both children exist for the view's whole life. Only their visibility and content change
     * between sources.
     */
    private val svgaImageView = SVGAImageView(context)
    private val picImageView = ImageView(context)
    /**
     * Last source passed to setSrc. Comparing against it is what separates a real source change
     * from a repeated call.
     */
    private var showSrc = ""

    init {
        // -1 is MATCH_PARENT, so each child fills the ad area. The one hidden by setSrc takes no
        // part in what is seen.
        addView(svgaImageView, FrameLayout.LayoutParams(-1,-1))
        addView(picImageView, FrameLayout.LayoutParams(-1,-1))
        picImageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setSrc(src: String) {
        if (showSrc != src) {
            showSrc = src
            // Cleared on every source change, whichever branch follows, so an earlier animation is
            // not left in the player.
            svgaImageView.clear()
            when {
                // A plain prefix check: a source beginning with "svga" takes this branch, and
                // anything else, such as an https URL, goes to Glide.
                src.startsWith("svga") -> {
                    ViewUtils.show(svgaImageView)
                    ViewUtils.hide(picImageView)
                    SvgaUtil.playSvgaFromRemote(svgaImageView, src)
                }
                else -> {
                    ViewUtils.hide(svgaImageView)
                    ViewUtils.show(picImageView)
                    GlideApp.with(context)
                        .load(src)
                        .into(picImageView)
                }
            }
        } else {
            // same source again: restart the animation if it has stopped
            if (src.startsWith("svga") && !svgaImageView.isAnimating) {
                SvgaUtil.playSvgaFromRemote(svgaImageView, src)
            }
        }
    }
}
