/*
 * Models the text element. XML attributes fill the public annotated fields, setText stores
 * unescaped text that encodeContent writes back, and toSpannableString turns that text into a
 * span-styled string. Bottom-aligned text without padding gets ordinary size, color and underline
 * spans. Any other alignment, or any padding attribute, routes all styling through a single
 * TextReplacementSpan instead.
 */
package com.ixnezo.richtextparser.richtext.node

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.ixnezo.richtextparser.richtext.annotation.RichTextAttributeName
import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.richtext.annotation.coder.ColorAttributeCoder
import com.ixnezo.richtextparser.richtext.span.TextReplacementSpan
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam as NodeParam
import com.ixnezo.richtextparser.xml.XmlEncoder
import com.ixnezo.richtextparser.xml.xmlobjdecode.ValueParser

import kotlin.jvm.JvmField

@RichTextNodeName("text")
open class TextNode : BaseRichTextNode() {
    //--- font
    @RichTextAttributeName("size")
    @JvmField
    var size:String? = null
    // color parser
    @RichTextAttributeName("color",coder = ColorAttributeCoder::class)
    @JvmField
    var color: Int? = null

    /**
     * The attribute is spelled algin, so only that spelling in the XML sets this field.
     */
    @RichTextAttributeName("algin")
    @JvmField
    var align: String? = null
    //--- style
    @RichTextAttributeName("underline")
    @JvmField
    var underline: Boolean? = null

    /**
     * Padding values stay raw strings and are parsed as dimensions only when a span is built.
     */
    @RichTextAttributeName("paddingleft")
    @JvmField
    var paddingLeft: String? = null
    @RichTextAttributeName("paddingtop")
    @JvmField
    var paddingTop: String? = null
    @RichTextAttributeName("paddingright")
    @JvmField
    var paddingRight: String? = null
    @RichTextAttributeName("paddingbottom")
    @JvmField
    var paddingBottom: String? = null

    private var text:String = ""

    /**
     * Delegates unchanged to the reflective lookup in the base class.
     */
    override fun setAttribute(name: String, value: String) {
        super.setAttribute(name, value)
    }
    override fun setText(text:String){
        this.text = ValueParser.unescapeXml(text)
    }
    override fun encodeContent(write: XmlEncoder) {
        write.writeText(text)
    }

    // 生成Span优化模版
    protected fun buildSpannable(view: View?, msg:String, nodeParam: NodeParam?): SpannableString {
        val msg = SpannableString(msg)
        val fontsize = ValueParser.parseDimenOrNull(this.size)
        net.renvetro.slog.i("RichTextTextNode", "[toSpannableString] fontsize=${this.size} size=${fontsize}")
        // A missing align counts as bottom.
        val algin = this.align?:"bottom"
        // Padding is checked on the raw strings, so a padding that is set but unparseable still
        // selects the replacement span, where it becomes 0.
        if(algin == "bottom" && paddingLeft==null && paddingTop == null && paddingRight == null && paddingBottom == null){
            // fontsize
            if(fontsize != null){
                // Passing false makes the size absolute pixels. INCLUSIVE_EXCLUSIVE extends the
                // span over text inserted at its start but not at its end.
                msg.setSpan(AbsoluteSizeSpan(fontsize,false),0,msg.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // color
            if(color != null){
                msg.setSpan(ForegroundColorSpan(color!!),0,msg.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // underline
            if(underline == true){
                msg.setSpan(UnderlineSpan(),0,msg.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }else{
            // For example, algin="center" or any paddingleft value lands here. Unset paddings
            // become 0, while unset size, color and underline stay null.
            val span = TextReplacementSpan().apply {
                // font
                textSize = fontsize?.toFloat()
                color = this@TextNode.color
                align = algin
                // style
                underline = this@TextNode.underline
                paddingLeft = ValueParser.parseDimenOrNull(this@TextNode.paddingLeft)?:0
                paddingTop = ValueParser.parseDimenOrNull(this@TextNode.paddingTop)?:0
                paddingRight = ValueParser.parseDimenOrNull(this@TextNode.paddingRight)?:0
                paddingBottom = ValueParser.parseDimenOrNull(this@TextNode.paddingBottom)?:0
            }
            msg.setSpan(span,0,msg.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return msg
    }

    override suspend fun toSpannableString(view: View?, nodeParam: NodeParam): SpannableStringBuilder? {
        // Empty text yields null rather than an empty builder.
        if(text.isEmpty()) return null
        val msg = SpannableStringBuilder(buildSpannable(view,text,nodeParam))
        return msg
    }
}
