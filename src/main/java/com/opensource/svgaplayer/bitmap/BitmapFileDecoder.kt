/*
 * Decodes a bitmap from a file path, serving BitmapDecoder's sampled loading.
 */
package com.opensource.svgaplayer.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapFileDecoder : BitmapDecoder<String>() {

    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops)
    }
}
