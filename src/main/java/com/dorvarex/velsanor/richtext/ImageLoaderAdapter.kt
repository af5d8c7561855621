package com.dorvarex.velsanor.richtext

import android.content.Context
import android.graphics.drawable.Drawable
import com.dorvarex.velsanor.framework.glide.GlideRequest
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.ixnezo.richtextparser.richtext.api.IRichTextCallBack
import java.util.concurrent.TimeUnit

class ImageLoaderAdapter(private val context: Context) : IRichTextCallBack.IRichTextImageLoader {
    override fun loadImageUrl(url: String, desirW: Int, desirH: Int, timeoutMs: Int): Drawable? {
        val request: GlideRequest<Drawable> = GlideUtils.with(context).asDrawable().load(url)
        // The size override applies only when both dimensions are nonzero.
        if (desirW != 0 && desirH != 0) {
            request.override(desirW, desirH)
        }
        // Blocks the calling thread. The wait is bounded by timeoutMs, and
        // get throws if it elapses or the load fails.
        return request.submit().get(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
    }
}
