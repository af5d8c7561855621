/*
 * Loads bitmaps in RGB_565, downsampled to a requested size. Subclasses supply only the raw decode
 * call for their data type.
 */
package com.opensource.svgaplayer.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class BitmapDecoder<T> {

    /**
     * 提供采样加载Bitmap api功能
     */
    fun decodeSampled(data: T, reqWidth: Int, reqHeight: Int): Bitmap? {
        val ops = BitmapFactory.Options().apply {
            // A bounds-only pass runs only when both sizes are positive. Otherwise the first
            // decode returns the full-size bitmap.
            inJustDecodeBounds = (reqWidth > 0 && reqHeight > 0)
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val decode = decode(data, ops)
        if (!ops.inJustDecodeBounds) {
            return decode
        }
        // outWidth and outHeight from the bounds pass decide the power-of-two sample factor used
        // in the second, real decode.
        ops.inSampleSize = InSampleSizeCalculator.calculateInSampleSize(ops, reqWidth, reqHeight)
        ops.inJustDecodeBounds = false
        return decode(data, ops)
    }


    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?

}
