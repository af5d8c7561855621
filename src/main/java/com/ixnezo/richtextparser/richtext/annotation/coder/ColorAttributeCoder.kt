/*
 * Decodes a color attribute into an Int through ValueParser and writes an Int back as hex. Text
 * that fails to parse, or a field value that is not an Int, gives null, so the field is left unset
 * or the attribute is left out.
 */
package com.ixnezo.richtextparser.richtext.annotation.coder

import com.ixnezo.richtextparser.xml.xmlobjdecode.ValueParser
import kotlin.reflect.KClass

/**
 * 颜色属性：读时把 "#AARRGGBB" / "RRGGBB" 解析为 Int，写时转回十六进制
 */
class ColorAttributeCoder : IAttributeCoder {
    override fun attributeDecode(type: KClass<*>, value: String): Any? =
        try {
            ValueParser.parseColorOrNull(value)
        } catch (e: IllegalArgumentException) {
            null
        }

    override fun attributeEncode(value: Any): String? = (value as? Int)?.let { ValueParser.toHexColor(it) }
}
