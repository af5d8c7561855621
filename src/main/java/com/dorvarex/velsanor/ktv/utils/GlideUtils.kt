/*
 * Loads a url into an ImageView with Glide, and does nothing for a null view.
 */
package com.dorvarex.velsanor.ktv.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    fun loadImage(imageView: ImageView?, url: String?) {
        imageView ?: return
        Glide.with(imageView).load(url).into(imageView)
    }
}
