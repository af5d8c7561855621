package com.dorvarex.velsanor.framework.kt

import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.opensource.svgaplayer.SVGAImageView

/**
 * Log tag of a class within a module, e.g. ("UserInfoRepo", "VQM") gives "VQM-UserInfoRepo".
 */
fun createTag(name: String, module: String): String = "$module-$name"

object TagFactory {

    @JvmStatic
    fun create(name: String, module: String): String = createTag(name, module)

    @JvmStatic
    fun buildTag(name: String, module: String): String = createTag(name, module)

    @JvmStatic
    fun orDefault(value: String?, default: String): String = value.orDefault(default)

    /**
     * Plays an svga file from assets on the view.
     */
    @JvmStatic
    fun playAsset(view: SVGAImageView, assetName: String) {
        SvgaUtil.playSvgaFromAssets(view, assetName)
    }
}
