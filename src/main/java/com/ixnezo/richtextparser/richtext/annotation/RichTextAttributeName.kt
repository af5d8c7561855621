package com.ixnezo.richtextparser.richtext.annotation

import com.ixnezo.richtextparser.richtext.annotation.coder.DefaultAttributeCoder
import com.ixnezo.richtextparser.richtext.annotation.coder.IAttributeCoder
import kotlin.reflect.KClass

/**
 * 节点字段对应的 XML 属性名，coder 负责属性值与字段值之间的转换
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RichTextAttributeName(
    val name: String,
    val coder: KClass<out IAttributeCoder> = DefaultAttributeCoder::class
)
