/*
 * Keeps child nodes in document order. The decoder adds each parsed child through addNode, and
 * both encoding and span building walk that list in the same order, so the output order follows
 * the input.
 */
package com.ixnezo.richtextparser.richtext.node

import android.text.SpannableStringBuilder
import android.view.View
import com.ixnezo.richtextparser.richtext.api.IRichTextNode
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam
import com.ixnezo.richtextparser.xml.XmlEncoder
import com.ixnezo.richtextparser.xml.xmlobjdecode.node.XmlObjectNode

/**
 * 可包含子节点的富文本节点：Span 文本为各子节点依次拼接，编码时依次写出子节点
 */
open class RichTextNode : BaseRichTextNode() {

    protected val children = mutableListOf<IRichTextNode>()

    override fun addNode(obj: XmlObjectNode) {
        // A child that is not an IRichTextNode is dropped, so it is neither rendered nor written
        // back.
        if (obj is IRichTextNode) children.add(obj)
    }

    override fun encodeContent(write: XmlEncoder) {
        children.forEach { it.encode(write) }
    }

    override suspend fun toSpannableString(view: View?, nodeParam: RichTextNodeParam): SpannableStringBuilder? {
        val ssb = SpannableStringBuilder()
        children.forEach { child ->
            child.toSpannableString(view, nodeParam)?.let { ssb.append(it) }
        }
        // Returns an empty builder, not null, even when there are no children or every child gives
        // null.
        return ssb
    }
}
