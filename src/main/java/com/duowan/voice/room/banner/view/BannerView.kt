package com.duowan.voice.room.banner.view

import android.content.Context
import android.widget.FrameLayout

/**
 * The banner area of the room screen, holding the activity banner.
 */
class BannerView(context: Context) : FrameLayout(context) {

    private val abBannerView = ABBannerView(context)

    init {
        addView(abBannerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getABBannerView(): ABBannerView = abBannerView
}
