/*
 * Joins the decoder's node interface with the encoder interface, so a single node type can be read
 * from XML, written back and rendered as spans.
 */
package com.ixnezo.richtextparser.richtext.api

import android.text.SpannableStringBuilder
import android.view.View
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam
import com.ixnezo.richtextparser.xml.XmlEncoder
import com.ixnezo.richtextparser.xml.xmlobjdecode.node.XmlObjectNode
import com.ixnezo.richtextparser.xml.xmlobjencode.api.IXmlObjNodeEncoder

/**
 * 富文本节点：由 XML 解码而来，可写回 XML，可转成 Span 文本
 */
interface IRichTextNode : XmlObjectNode, IXmlObjNodeEncoder {

    override fun encode(write: XmlEncoder)

    /**
     * Null means the node adds no text; RichTextNode skips null children when it concatenates
     * them.
     */
    suspend fun toSpannableString(view: View?, nodeParam: RichTextNodeParam): SpannableStringBuilder?
}
