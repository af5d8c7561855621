/*
 * Loads a chat bubble image through Glide as a bitmap, using the app context. NinePatchChunk turns
 * the bitmap into a stretchable drawable, which is passed to the callback; a failed load passes
 * null.
 */
package com.dorvarex.velsanor.im.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.ixnezo.richtextparser.framework.ninepatch.NinePatchChunk

/**
 * 聊天气泡：下载 .9 图并转成可拉伸的背景
 */
object ChatBoxUtil {

    /** Loads the bubble image at url; callback gets the nine-patch drawable, or null on failure. */
    fun loadChatNinePatch(url: String, callback: (Drawable?) -> Unit) {
        val context = BasicConfig.getAppContext()
        // The request uses the application context, so it is not tied to a screen. The callback
        // may run after the caller's view is gone.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Treated as an xhdpi (320 dpi) asset, so a 480 dpi screen draws the bubble at 1.5
                // times its pixel size.
                resource.density = DisplayMetrics.DENSITY_XHIGH
                callback(NinePatchChunk.create9PatchDrawable(context, resource, url))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            // Only the callback holds the result, so there is nothing to clear.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
