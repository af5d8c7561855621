package com.dorvarex.velsanor.webview.util

import android.graphics.Bitmap

/**
 * Bitmaps as text for web pages.
 */
object BitmapUtil {
    /** The bitmap's thumbnail as a base64 JPEG data URL (see ThumbnailUtil); "" for none. */
    @JvmStatic
    fun bitmapToString(bitmap: Bitmap?): String = ThumbnailUtil.create(bitmap)
}
