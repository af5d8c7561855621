/*
 * Picks a power-of-two sample size that keeps both decoded sides at least as large as the request.
 */
package com.opensource.svgaplayer.bitmap

import android.graphics.BitmapFactory

object InSampleSizeCalculator {

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var insampleSize = 1
        if (reqHeight > 0 && reqWidth > 0 && (height > reqHeight || width > reqWidth)) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // With 4000x3000 and a 1000x1000 request, the halves are 2000 and 1500. Size 2 passes,
            // then 750 fails, so the result is 2.
            while (halfHeight / insampleSize >= reqHeight
                && halfWidth / insampleSize >= reqWidth
            ) {
                insampleSize *= 2
            }
        }
        return insampleSize
    }

}
