/*
 * Supplies a guide component with fixed fit-position, anchor and offset values, shifted 60
 * vertically and none horizontally, and a view inflated from a layout resource without a parent.
 */
package com.dorvarex.velsanor.videobeauty.guide

import android.view.LayoutInflater
import android.view.View
import com.dorvarex.velsanor.framework.widget.guideview.Component

class StickerSelectGuide : Component {

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 60
    }

    override fun getAnchor(): Int {
        return 2
    }

    override fun getView(inflater: LayoutInflater?): View {
        val view = inflater!!.inflate(2131427820, null)
        return view
    }
}
