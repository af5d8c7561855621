package com.dorvarex.velsanor.framework.util

import com.opensource.svgaplayer.SVGAImageView

object SvgaUtils {
    /**
     * Plays an svga from assets on the view. callback gets -1 on failure, 1 on start, 2 when a
     * round finishes (see SvgaUtil).
     */
    @JvmStatic
    fun playAsset(view: SVGAImageView, assetName: String, callback: ((Int) -> Unit)? = null) {
        SvgaUtil.playSvgaFromAssets(view, assetName, null, callback)
    }
}
