package com.dorvarex.velsanor.revenue.svgagift.widget

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView

/**
 * Puts a fresh SVGA image view into the container with the given id of the activity the context
 * is; null when there is no such container.
 */
internal fun addSVGAImageView(context: Context, viewId: Int): Pair<ViewGroup, SVGAImageView>? {
    val parent = (context as? Activity)?.findViewById<ViewGroup>(viewId) ?: return null
    val view = SVGAImageView(context)
    parent.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    return parent to view
}
