/*
 * Renders an action tag by taking the spannable text built by the base node and covering all of it
 * with one LinkSpan. The span carries the node's url, the click callback taken from the node
 * parameter, and the underline flag.
 */
package com.ixnezo.richtextparser.richtext.node

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.ixnezo.richtextparser.richtext.LinkSpan
import com.ixnezo.richtextparser.richtext.annotation.RichTextAttributeName
import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.richtext.annotation.coder.UrlAttributeCoder
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam

/**
 * action 标签节点：给节点内容整体加上链接点击效果
 */
@RichTextNodeName(name = "action")
class ActionNode : RichTextNode() {
    /**
     * Filled from the tag's url attribute through UrlAttributeCoder, and an empty string when
     * nothing assigns it.
     */
    @RichTextAttributeName("url", coder = UrlAttributeCoder::class)
    @JvmField
    var url = ""
    /**
     * Nullable, so an absent attribute reaches LinkSpan as null rather than as true or false.
     */
    @RichTextAttributeName("underline")
    @JvmField
    var underline : Boolean? = null

    override suspend fun toSpannableString(widget: View?,nodeParam: RichTextNodeParam): SpannableStringBuilder? {
        val ssb = SpannableStringBuilder()
        // If the base node yields null, nothing is appended and the link covers no characters.
        super.toSpannableString(widget,nodeParam)?.let { ssb.append(it) }
        ssb.setSpan(LinkSpan(url,nodeParam.onClickLink,underline), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

}
