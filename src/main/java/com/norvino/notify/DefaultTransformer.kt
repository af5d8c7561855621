package com.norvino.notify

import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.pow

/**
 * Stack look of StackPagerLayout's pages: the front page (the last child) stays as dragged; each
 * page behind it is scaled by [scaleRatio] and faded by [alphaRatio] once per level, moving up a
 * level as the front page is dragged away (position goes from 0 to -1). Only [visibleCount] levels
 * are shown.
 */
class DefaultTransformer(
    private val scaleRatio: Float = 1f,
    private val alphaRatio: Float = 1f,
    private val visibleCount: Int = 3
) : ITransformer {

    override fun transformPage(page: View, position: Float, isSwipeLeft: Boolean) {
        val parent = page.parent as? ViewGroup ?: return
        val depth = parent.childCount - 1 - parent.indexOfChild(page)
        if (depth <= 0) {
            return
        }
        val level = max(0f, depth + position)
        page.scaleX = scaleRatio.pow(level)
        page.scaleY = scaleRatio.pow(level)
        page.alpha = alphaRatio.pow(level)
        page.visibility = if (level < visibleCount) View.VISIBLE else View.INVISIBLE
    }
}
