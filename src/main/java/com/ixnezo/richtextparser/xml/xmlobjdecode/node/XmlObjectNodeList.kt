/*
 * Collects each added node into a lazily created list, cast to T; attributes and text are ignored.
 */
package com.ixnezo.richtextparser.xml.xmlobjdecode.node

open class XmlObjectNodeList<T: XmlObjectNode>(): XmlObjectNode {

    protected val children: MutableList<T> by lazy(LazyThreadSafetyMode.NONE) {  mutableListOf<T>() }

    @Suppress("UNCHECKED_CAST")
    override fun addNode(obj: XmlObjectNode) {
        children.add(obj as T)
    }
    override fun setAttribute(name: String, value: String) {}
    /**
     * Always returns null, so this list never builds a child from an element name.
     */
    override fun createChildNode(name: String): XmlObjectNode? {
        return null
    }
    override fun setText(text: String) {}
}
