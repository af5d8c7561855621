/*
 * Gives rich-text nodes reflective XML handling. setAttribute matches an incoming attribute
 * against public fields carrying @RichTextAttributeName and stores whatever that annotation's
 * coder decodes. encode writes an element named by @RichTextNodeName, adds each non-null annotated
 * field back through the same coder, then calls encodeContent for the body. Subclasses override
 * encodeContent, setText and the child hooks, which do nothing here.
 */
package com.ixnezo.richtextparser.richtext.node

import androidx.annotation.CallSuper

import com.ixnezo.richtextparser.richtext.annotation.RichTextAttributeName
import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.richtext.api.IRichTextNode
import com.ixnezo.richtextparser.xml.XmlEncoder
import com.ixnezo.richtextparser.xml.xmlobjdecode.node.XmlObjectNode

import java.lang.reflect.Field

/**
 * 支持Xml-attribute反射赋值
 * 可置换其类别或其函数，来DIY属性反序列化、转写方法---请在类和属性上应用注解
 */
abstract class BaseRichTextNode : IRichTextNode{

    /**
     * 获取富文本节点的节点名
     */
    fun getNodeName():String{
        // Classes without @RichTextNodeName yield an empty name, which makes encode skip the whole
        // node.
        return javaClass.getAnnotation(RichTextNodeName::class.java)?.name?:""
    }

    @CallSuper
    override fun setAttribute(name: String, value: String) {
        try {
            // fields lists only public fields, inherited ones included, so Kotlin properties need
            // @JvmField to be seen here.
            javaClass.fields.forEach {
                applyAttribute(it,name,value)
            }
        }catch (e:Exception){
            net.renvetro.slog.e("RichTextNode","[setAttribute]",e)
        }
    }

    private fun applyAttribute(field: Field,key:String,value:String) {
        try {
            val annon = field.getAnnotation(RichTextAttributeName::class.java)?:return
            // Matching ignores case, and every field whose annotation matches is set.
            if(annon.name.equals(key,true)){
                // A new coder instance is made on each call, and a null decode result leaves the
                // field unchanged.
                val obj = annon.coder.java.newInstance().attributeDecode(field.type.kotlin,value)?:return
                field.set(this,obj)
            }
        }catch (ex:Exception){
            net.renvetro.slog.e("RichTextNode","[parseAndSetField]",ex)
        }
    }

    @CallSuper
    override fun encode(write: XmlEncoder) {
        val name = getNodeName()
        if(name.isEmpty()) return
        write.writeElement(name){
            try {
                // Inside the block this is the encoder, so the node itself needs the qualified
                // this.
                this@BaseRichTextNode.javaClass.fields.forEach {
                    encodeNodeField(this,it)
                }
            }catch (e:Exception){
                net.renvetro.slog.e("RichTextNode","[encode]",e)
            }
            // Runs after the field attributes are added and still inside the element.
            encodeContent(this)
        }
    }

    private fun encodeNodeField(write: XmlEncoder, field: Field) {
        try {
            val annon = field.getAnnotation(RichTextAttributeName::class.java)?:return
            val value = field.get(this)?:return
            val value_str = annon.coder.java.newInstance().attributeEncode(value)?:return
            write.addAttribute(annon.name,value_str)
        }catch (ex:Exception){
            net.renvetro.slog.e("RichTextNode","[parseAndGetField]",ex)
        }
    }

    override fun addNode(obj: XmlObjectNode) {
    }
    override fun createChildNode(name: String): XmlObjectNode? {
        return null
    }
    override fun setText(text: String) {
    }
    open fun encodeContent(write: XmlEncoder) {
    }
}
