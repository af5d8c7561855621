package com.ixnezo.richtextparser.richtext.annotation

/**
 * 富文本节点类对应的 XML 标签名
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RichTextNodeName(val name: String)
