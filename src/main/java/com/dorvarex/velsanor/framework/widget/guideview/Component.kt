package com.dorvarex.velsanor.framework.widget.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A view shown next to the guide's highlighted target. getAnchor says on which side of the
 * target, getFitPosition how it lines up with it, and the offsets shift it by dp.
 */
interface Component {

    fun getView(inflater: LayoutInflater?): View

    fun getAnchor(): Int

    fun getFitPosition(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_RIGHT = 2
        const val ANCHOR_TOP = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5

        const val FIT_START = 16
        const val FIT_END = 32
        const val FIT_CENTER = 48
    }
}
