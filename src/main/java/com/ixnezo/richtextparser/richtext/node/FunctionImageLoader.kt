/*
 * Wraps an optional lambda as an IRichTextImageLoader, so image loading can be supplied as a plain
 * function.
 */
package com.ixnezo.richtextparser.richtext.node

import android.graphics.drawable.Drawable
import com.ixnezo.richtextparser.richtext.api.IRichTextCallBack

class FunctionImageLoader(private val loadFunction:((url: String, desirW: Int, desirH:Int)->Drawable?)?): IRichTextCallBack.IRichTextImageLoader {
    override fun loadImageUrl(url: String, desirW: Int, desirH: Int, timeoutMs: Int): Drawable? {
        // Yields null when no function was given.
        return loadFunction?.invoke(url,desirW,desirH)
    }
}
