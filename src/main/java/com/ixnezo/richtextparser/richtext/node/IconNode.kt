/*
 * Turns an "icon" rich-text element into a one-character-run "[icon]" placeholder that carries an
 * ImageDrawSpan. Attributes are filled in through setAttribute, and toSpannableString then works
 * out a target size and asks loadDrawable for the image. loadDrawable tries the image loader
 * first, then falls back to the image builder, with a separate path for nine-patch urls. The
 * "size" attribute is resolved in setAttribute and written back by encodeContent through
 * sizeValue, so those two fields must stay in step.
 */
package com.ixnezo.richtextparser.richtext.node

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.View

import com.ixnezo.richtextparser.framework.kt.getDimensionPixelSizeById
import com.ixnezo.richtextparser.framework.kt.forDrawableId
import com.ixnezo.richtextparser.framework.kt.runOnMainThread
import com.ixnezo.richtextparser.framework.ninepatch.NinePatchChunk
import com.ixnezo.richtextparser.richtext.RichTextContext
import com.ixnezo.richtextparser.richtext.annotation.RichTextAttributeName
import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.richtext.annotation.coder.UrlAttributeCoder
import com.ixnezo.richtextparser.richtext.span.ImageDrawSpan
import com.ixnezo.richtextparser.richtext.param.RichTextImageBuildParam as ImageBuildParam
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam as NodeParam
import com.ixnezo.richtextparser.xml.XmlEncoder
import com.ixnezo.richtextparser.xml.xmlobjdecode.ValueParser

import kotlin.jvm.JvmField

@RichTextNodeName("icon")
class IconNode : BaseRichTextNode() {
    @RichTextAttributeName("iconResId")
    @JvmField
    var iconResId: String? = null

    @RichTextAttributeName("cornerDimen")
    @JvmField
    var cornerDimen: String? = null

    // Set from the "size" attribute, resolved as a "px<value>dp" dimen resource
    var size: Int? = null
        private set

    // The raw "size" attribute value that size was resolved from
    private var sizeValue: String? = null

    @RichTextAttributeName("width")
    @JvmField
    var width: String? = null

    @RichTextAttributeName("height")
    @JvmField
    var height: String? = null

    @RichTextAttributeName("circle")
    @JvmField
    var circle: Boolean? = null

    @RichTextAttributeName(
        "url",
        coder = UrlAttributeCoder::class
    )
    @JvmField
    var url: String = ""

    /**
     * Copied to ImageDrawSpan.align in toSpannableString; null falls back to "bottom".
     */
    @RichTextAttributeName("algin")
    @JvmField
    var align: String? = null

    @RichTextAttributeName("paddingleft")
    @JvmField
    var paddingLeft: String? = null

    @RichTextAttributeName("paddingtop")
    @JvmField
    var paddingTop: String? = null

    @RichTextAttributeName("alpha")
    @JvmField
    var alpha: Float? = null

    @RichTextAttributeName("scaleType")
    @JvmField
    var scaleType: String? = null


    override fun setAttribute(name: String, value: String) {
        when (name) {
            "size" -> {
                val r = RichTextContext.appContext.resources
                // For example, a value of 12 looks up the dimen resource named px12dp; a result of
                // 0 means no such resource exists.
                val id = r.getIdentifier(
                    "px${value}dp", "dimen",
                    RichTextContext.appContext.packageName
                )
                size = if (id == 0) null else getDimensionPixelSizeById(id)
                // Cleared together with size so that encodeContent never writes back a size that
                // did not resolve.
                sizeValue = if (id == 0) null else value
            }

            else -> {
                // Every attribute other than "size" goes to the base implementation.
                super.setAttribute(name, value)
            }
        }
    }

    override suspend fun toSpannableString(
        view: View?,
        param: NodeParam
    ): SpannableStringBuilder =
        runOnMainThread {
            val spanStr = SpannableStringBuilder()
            // A resolved size overrides both width and height, so the icon is requested square; if
            // nothing parses, 0 is passed.
            val desirW = size ?: ValueParser.parseDimenOrNull(width) ?: 0
            val desirH = size ?: ValueParser.parseDimenOrNull(height) ?: 0
            val drawable = loadDrawable(param, desirW, desirH)
            // When no drawable loads, the builder is returned empty and the icon adds no text.
            if (drawable != null) {
                val span = SpannableString("[icon]")
                val padLeft = ValueParser.parseDimenOrNull(paddingLeft) ?: 0
                val padTop = ValueParser.parseDimenOrNull(paddingTop) ?: 0
                // The bounds use the drawable's intrinsic size rather than desirW/desirH, and the
                // padding only moves the origin.
                drawable.setBounds(padLeft, padTop, padLeft + drawable.intrinsicWidth, padTop + drawable.intrinsicHeight)
                net.renvetro.slog.i("RichTextIconNode", "load drawable success w=${drawable.intrinsicWidth} h=${drawable.intrinsicHeight} bounds=${drawable.bounds} desirW=$desirW desirH=$desirH")
                val imageSpan = ImageDrawSpan(drawable)
                imageSpan.align = align ?: "bottom"
                span.setSpan(
                    imageSpan,
                    0,
                    span.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanStr.append(span)
            }
            spanStr
        }

    override fun encodeContent(write: XmlEncoder) {
        // size has no annotated field, so its raw value is written here; a size that did not
        // resolve is dropped.
        sizeValue?.let {
            write.writeAttribute("size", it)
        }
        super.encodeContent(write)
    }

    fun loadDrawable(param: NodeParam, width: Int, height: Int): Drawable? {
        // A non-null loader result is returned as is, skipping both the builder path and the alpha
        // step below.
        var drawable = param.imageLoader?.loadImageUrl(url, width, height, 10000)
        if (drawable != null) {
            return drawable
        }

        // A missing iconResId, cornerDimen, circle or scaleType becomes 0, 0, false or ""
        // respectively.
        val imageBuildParam = ImageBuildParam(
            10000L, url,
            iconResId?.forDrawableId() ?: 0, ValueParser.parseDimenOrNull(cornerDimen) ?: 0, circle ?: false,
            width, height, scaleType ?: ""
        )


        // Nine-patch images are recognised by a ".9." near the end of the url
        val patchIndex = url.lastIndexOf(".9.")
        // ".9." must start within the last ten characters: "a.9.png" (lastIndex 6, index 1 ≥ -3)
        // matches, while "a.9.png?v=123456" (lastIndex 15, index 1 < 6) does not.
        if (patchIndex >= 0 && patchIndex >= url.lastIndex - 9) {
            val srcBitmap = param.imageBuilder?.getBitmapAwait(
                imageBuildParam
            )
            if (srcBitmap != null) {
                // The density is set on the bitmap before it is wrapped as a nine-patch drawable.
                srcBitmap.setDensity(DisplayMetrics.DENSITY_XHIGH)
                drawable = NinePatchChunk.create9PatchDrawable(
                    RichTextContext.appContext,
                    srcBitmap, ""
                )
            }
        } else {
            // With no imageBuilder this yields null, and the node renders nothing.
            drawable = param.imageBuilder?.getDrawableAwait(imageBuildParam)
        }
        if (drawable != null) {
            val a = alpha ?: 1f
            // Alpha is applied only in the range [0, 1); for example, 0.5 gives 127, while 1 or
            // any out-of-range value leaves the drawable unchanged.
            if (a >= 0f && a < 1f) {
                drawable.alpha = (a * 255).toInt()
            }
        }
        return drawable
    }
}
