// Stand-in for the Athena image utilities (not served): bitmap scaling.
package tv.athena.util.image

import android.graphics.Bitmap

object YYImageUtils {
    /** The bitmap scaled by the factor, null for a null bitmap. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, scale: Float): Bitmap? {
        if (bitmap == null) return null
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }
}
