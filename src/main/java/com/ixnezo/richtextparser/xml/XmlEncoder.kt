/*
 * Wraps an XmlSerializer that writes into a StringWriter. writeElement puts the block between
 * start and end tags, so attributes must be added first in the block, before any text or child
 * element, as the serializer requires.
 */
package com.ixnezo.richtextparser.xml

import android.util.Xml
import org.xmlpull.v1.XmlSerializer
import java.io.StringWriter

/**
 * 把节点树写成 XML 字符串：writeElement 开始一个元素，块内先写属性再写文本和子元素
 */
class XmlEncoder {
    private val writer = StringWriter()
    private val serializer: XmlSerializer = Xml.newSerializer().apply { setOutput(writer) }

    fun writeElement(name: String, content: XmlEncoder.() -> Unit) {
        serializer.startTag(null, name)
        content()
        serializer.endTag(null, name)
    }

    fun addAttribute(name: String, value: String) {
        serializer.attribute(null, name, value)
    }

    fun writeAttribute(name: String, value: String) = addAttribute(name, value)

    fun writeText(text: String) {
        serializer.text(text)
    }

    fun encode(): String {
        // Flushes so that buffered output reaches the writer. The document is not ended, so a
        // later call returns everything written so far.
        serializer.flush()
        return writer.toString()
    }

    override fun toString(): String = encode()
}
