/*
 * Applies the XML attributes of a "textview" node to an existing Android view: background image or
 * color, height, padding, margins and TextView max width. toSpannableString is the entry point. It
 * loads the background through loadDrawable inside a runOnMainThread block, then queues one
 * runOnMainThreadAsync block that writes each property to the view. The attribute fields are the
 * shared state, filled from the annotated names and coders, and each one is applied only when it
 * yields a value. The node adds no text of its own, so it always returns null.
 */
package com.ixnezo.richtextparser.richtext.node

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.UiThread

import com.ixnezo.richtextparser.framework.kt.runOnMainThread
import com.ixnezo.richtextparser.framework.kt.runOnMainThreadAsync
import com.ixnezo.richtextparser.framework.kt.setDrawable
import com.ixnezo.richtextparser.framework.ninepatch.NinePatchChunk
import com.ixnezo.richtextparser.richtext.RichTextContext
import com.ixnezo.richtextparser.richtext.annotation.RichTextAttributeName
import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.richtext.annotation.coder.ColorAttributeCoder
import com.ixnezo.richtextparser.richtext.annotation.coder.UrlAttributeCoder
import com.ixnezo.richtextparser.richtext.param.RichTextImageBuildParam as ImageBuildParam
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam as NodeParam
import com.ixnezo.richtextparser.xml.xmlobjdecode.ValueParser

import kotlin.jvm.JvmField

/**
 * Each String attribute is parsed with ValueParser.parseDimenOrNull when it is applied, so an
 * absent or unparseable value leaves the matching view property untouched.
 */
@RichTextNodeName(name = "textview")
class TextViewNode : BaseRichTextNode() {
    /**
     * Used only when loadDrawable returns null, so a loaded image takes precedence over this
     * color.
     */
    @RichTextAttributeName(name = "bkcolor", coder = ColorAttributeCoder::class)
    @JvmField
    var bkColor: Int? = null
    @RichTextAttributeName(name = "bkurl", coder = UrlAttributeCoder::class)
    @JvmField
    var bkUrl: String? = null
    /**
     * Applied only when the view is a TextView. Other view types ignore it.
     */
    @RichTextAttributeName(name = "maxwidth")
    @JvmField
    var maxWidth: String? = null
    @RichTextAttributeName(name = "height")
    @JvmField
    var height: String? = null
    @RichTextAttributeName(name = "leftpadding")
    @JvmField
    var leftPadding: String? = null
    @RichTextAttributeName(name = "rightpadding")
    @JvmField
    var rightPadding: String? = null
    @RichTextAttributeName(name = "toppadding")
    @JvmField
    var topPadding: String? = null
    @RichTextAttributeName(name = "bottompadding")
    @JvmField
    var bottomPadding: String? = null
    @RichTextAttributeName(name = "leftmargin")
    @JvmField
    var leftMargin: String? = null
    @RichTextAttributeName(name = "rightmargin")
    @JvmField
    var rightMargin: String? = null
    @RichTextAttributeName(name = "topmargin")
    @JvmField
    var topMargin: String? = null
    @RichTextAttributeName(name = "bottommargin")
    @JvmField
    var bottomMargin: String? = null


    data class ResetViewInfo(
        val bkColor: Int? = null,
        val bkDrawableRes: Int? = 0,
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        val maxWidth: Int = Int.MAX_VALUE,
        val leftpadding: Int? = null,
        val toppadding: Int? = null,
        val rightpadding: Int? = null,
        val bottompadding: Int? = null,
        val leftmargin: Int? = null,
        val topmargin: Int? = null,
        val rightmargin: Int? = null,
        val bottommargin: Int? = null
    )

    /**
     * Returns null before any image is loaded when no view is given. Otherwise it returns null
     * after scheduling the view updates.
     */
    override suspend fun toSpannableString(view: View?, param: NodeParam): SpannableStringBuilder? {
        val curView = view ?: return null
        var drawable: Drawable? = null
        runOnMainThread {
            // Width and height of 0 are passed as the desired size of the background image.
            drawable = loadDrawable(param, 0, 0)
        }
        /**
         * The drawable local is captured here, so this block uses whatever the earlier block
         * assigned to it.
         */
        runOnMainThreadAsync {
            val bk = drawable
            if (bk == null) {
                bkColor?.let {
                    curView.setBackgroundColor(it)
                }
            } else {
                view.setDrawable(bk)
            }
            val h = ValueParser.parseDimenOrNull(height)
            if (h != null) {
                // Height is written only when the view already has layout params. Reassigning
                // layoutParams is what makes the view pick up the change.
                curView.layoutParams?.let { layoutParams ->
                    layoutParams.height = h
                    view.layoutParams = layoutParams
                }
            }
            applyPadding(curView, param)

            applyMargins(curView, param)

            if (curView is TextView) {
                ValueParser.parseDimenOrNull(maxWidth)?.let {
                    curView.maxWidth = it
                }
            }
        }
        return null
    }

    /**
     * Tries the optional image loader first, then the image builder. With no bkUrl, an empty
     * string is used as the URL.
     */
    fun loadDrawable(param: NodeParam, width: Int, height: Int): Drawable? {
        val curBkUrl = bkUrl ?: ""
        val drawableByLoader: Drawable? =
            param.imageLoader?.loadImageUrl(curBkUrl, width, height, 10000)
        if (drawableByLoader != null) {
            return drawableByLoader
        }
        var drawable: Drawable? = null
        val delimIdx = curBkUrl.lastIndexOf(".9.")
        val imageBuildParam = ImageBuildParam(
            url = curBkUrl,
            desirWidth = width,
            desirHeight = height,
            timeoutms = 10000L
        )
        // 处理9图
        if (delimIdx >= 0 && delimIdx >= curBkUrl.lastIndex - 9) {
            val builder = param.imageBuilder
            val bitmap = builder?.getBitmapAwait(imageBuildParam)
            if (bitmap != null) {
                // Density is set on the bitmap before the nine-patch drawable is built from it.
                bitmap.density = 320
                drawable = NinePatchChunk.create9PatchDrawable(
                    RichTextContext.appContext,
                    bitmap,
                    ""
                )
            }
        } else {
            drawable = param.imageBuilder?.getDrawableAwait(imageBuildParam)
        }
        return drawable
    }

    @UiThread
    private fun applyPadding(view: View, param: NodeParam) {
        val l = ValueParser.parseDimenOrNull(leftPadding)
        val t = ValueParser.parseDimenOrNull(topPadding)
        val r = ValueParser.parseDimenOrNull(rightPadding)
        val b = ValueParser.parseDimenOrNull(bottomPadding)
        // Any single given side triggers setPadding, and sides left unset keep the view's current
        // padding. For example, with only leftPadding set, top, right and bottom stay as they are.
        if (l != null || t != null || r != null || b != null) {
            val left = l ?: view.paddingLeft
            val top = t ?: view.paddingTop
            val right = r ?: view.paddingRight
            val bottom = b ?: view.paddingBottom
            view.setPadding(left,top,right,bottom)
        }
    }

    @UiThread
    private fun applyMargins(view: View, param: NodeParam) {
        // Views whose layout params are not MarginLayoutParams get no margins at all.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        val l = ValueParser.parseDimenOrNull(leftMargin)
        val t = ValueParser.parseDimenOrNull(topMargin)
        val r = ValueParser.parseDimenOrNull(rightMargin)
        val b = ValueParser.parseDimenOrNull(bottomMargin)
        // Sides left unset keep their current margin, the same as in applyPadding.
        if (l != null || t != null || r != null || b != null) {
            val left = l  ?: layoutParams.leftMargin
            val top = t ?: layoutParams.topMargin
            val right = r ?: layoutParams.rightMargin
            val bottom = b ?: layoutParams.bottomMargin
            layoutParams.leftMargin = left
            layoutParams.topMargin = top
            layoutParams.rightMargin = right
            layoutParams.bottomMargin = bottom
            // The params were changed in place, so reassigning them is what requests a new layout.
            view.layoutParams = layoutParams
        }
    }

}
