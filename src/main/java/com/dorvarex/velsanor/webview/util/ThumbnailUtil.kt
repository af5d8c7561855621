package com.dorvarex.velsanor.webview.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Small previews of local pictures for web pages.
 */
object ThumbnailUtil {
    private const val MAX_SIDE = 200

    /**
     * The bitmap scaled to at most MAX_SIDE px on its longer side, as a base64 JPEG; "" for none.
     */
    fun create(bitmap: Bitmap?): String {
        bitmap ?: return ""
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val thumb = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        } else {
            bitmap
        }
        val out = ByteArrayOutputStream()
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
