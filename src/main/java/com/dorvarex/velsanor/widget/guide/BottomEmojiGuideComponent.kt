/*
 * Describes the bottom emoji guide bubble for the guide view framework: anchor 2, fit position 32,
 * y offset -4, and its own inflated layout.
 */
package com.dorvarex.velsanor.widget.guide

import android.view.LayoutInflater
import android.view.View
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.guideview.Component

/**
 * 底部表情区域引导组件
 */
class BottomEmojiGuideComponent : Component {
    override fun getAnchor(): Int = 2

    override fun getFitPosition(): Int = 32

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = -4

    override fun getView(inflater: LayoutInflater?): View {
        // A null inflater throws here.
        return inflater!!.inflate(R.layout.layout_guide_bottom_emoji, null)
    }
}
