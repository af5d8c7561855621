package com.dorvarex.velsanor.framework.util

object FormatUtils {
    /**
     * The url with the image resize parameters for width x height.
     */
    @JvmStatic
    fun getFormatUrl(url: String, width: Int, height: Int): String =
        FormatUtil.appendResizeParams(url, width, height)
}
