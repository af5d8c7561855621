/*
 * Decodes URL-encoded attribute text through ValueParser and encodes with URLEncoder in UTF-8,
 * which writes a space as "+".
 */
package com.ixnezo.richtextparser.richtext.annotation.coder

import com.ixnezo.richtextparser.xml.xmlobjdecode.ValueParser
import java.net.URLEncoder
import kotlin.reflect.KClass

/**
 * url 属性在 XML 中是 URL 编码的：读时解码，写时编码
 */
class UrlAttributeCoder : IAttributeCoder {
    override fun attributeDecode(type: KClass<*>, value: String): Any? = ValueParser.urlDecode(value)

    override fun attributeEncode(value: Any): String? = URLEncoder.encode(value.toString(), "utf-8")
}
