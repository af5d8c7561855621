package com.dorvarex.velsanor.webview.util

import android.graphics.Bitmap

/**
 * The picture a web page gets back as text: the thumbnail of ThumbnailUtil.
 */
object BitmapUtil {
    @JvmStatic
    fun bitmapToString(bitmap: Bitmap?): String = ThumbnailUtil.create(bitmap)
}
