/*
 * Maps tag names to node classes registered through their RichTextNodeName annotation, and builds
 * a node tree with a pull parser. parse moves to the root element through readContent and creates
 * the root node. readNode then sets the attributes, text and children recursively; each parent may
 * create its own child before the registry is used. Elements that match nothing are skipped along
 * with their whole subtree, and any exception makes parse return null.
 */
package com.ixnezo.richtextparser.xml.xmlobjdecode

import android.util.Xml
import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.xml.xmlobjdecode.node.XmlObjectNode
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * 按注册的节点类把 XML 解码成节点树；标签名取自节点类上的 RichTextNodeName
 */
open class XmlObjectDecoder {

    private val nodeClasses = mutableMapOf<String, Class<out XmlObjectNode>>()

    fun registerNode(clazz: Class<out XmlObjectNode>) {
        // A class without the annotation is ignored; registering a second class for the same name
        // replaces the first.
        val name = clazz.getAnnotation(RichTextNodeName::class.java)?.name ?: return
        nodeClasses[name] = clazz
    }

    private fun newNode(name: String): XmlObjectNode? =
        nodeClasses[name]?.let {
            try {
                // Needs a public no-arg constructor. On failure an unknown child is skipped and an
                // unknown root makes parse return null.
                it.newInstance()
            } catch (e: Exception) {
                null
            }
        }

    /** Moves the parser to the root element; the default skips the document start. */
    open fun readContent(parser: XmlPullParser) {
        while (parser.eventType != XmlPullParser.START_TAG && parser.eventType != XmlPullParser.END_DOCUMENT) {
            parser.next()
        }
    }

    /** The root node, or null when the text is no XML or its root tag is not registered. */
    open fun parse(s: String): XmlObjectNode? {
        return try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(s))
            readContent(parser)
            // Input with no element reaches END_DOCUMENT here and gives null.
            if (parser.eventType != XmlPullParser.START_TAG) return null
            val root = newNode(parser.name) ?: return null
            readNode(parser, root)
            root
        } catch (e: Exception) {
            null
        }
    }

    /** Reads the element the parser stands on into node, up to its end tag. */
    private fun readNode(parser: XmlPullParser, node: XmlObjectNode) {
        for (i in 0 until parser.attributeCount) {
            node.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i))
        }
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> {
                    val name = parser.name
                    val child = node.createChildNode(name) ?: newNode(name)
                    if (child != null) {
                        readNode(parser, child)
                        // A child is added only after its whole subtree has been read, so addNode
                        // receives a complete node.
                        node.addNode(child)
                    } else {
                        skip(parser)
                    }
                }
                // Called once per TEXT event: "a<b/>c" gives "a" and then "c", and whitespace
                // between elements also arrives here.
                XmlPullParser.TEXT -> node.setText(parser.text)
                // Nested end tags are consumed by the recursive readNode or by skip, so the
                // END_TAG seen here is this node's own.
                XmlPullParser.END_TAG, XmlPullParser.END_DOCUMENT -> return
            }
        }
    }

    private fun skip(parser: XmlPullParser) {
        // Starts at 1 because the parser stands on the skipped start tag: <x><y/></x> goes 1, 2,
        // 1, 0 and stops on </x>.
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }
}
