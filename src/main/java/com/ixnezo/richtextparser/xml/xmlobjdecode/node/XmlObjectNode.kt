package com.ixnezo.richtextparser.xml.xmlobjdecode.node

/**
 * XML 解码得到的节点：解码器依次设置属性、文本，并把子节点加入
 */
interface XmlObjectNode {
    fun setAttribute(name: String, value: String)

    /** A node for the child tag name, or null to let the decoder build it from its registry. */
    fun createChildNode(name: String): XmlObjectNode?

    fun addNode(obj: XmlObjectNode)

    fun setText(text: String)
}
