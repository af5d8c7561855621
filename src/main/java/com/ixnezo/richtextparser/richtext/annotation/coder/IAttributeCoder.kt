package com.ixnezo.richtextparser.richtext.annotation.coder

import kotlin.reflect.KClass

/**
 * 属性值编解码：attributeDecode 把 XML 字符串转成字段类型的值（null 表示不赋值），
 * attributeEncode 把字段值转回字符串（null 表示不写出）
 */
interface IAttributeCoder {
    fun attributeDecode(type: KClass<*>, value: String): Any?

    fun attributeEncode(value: Any): String?
}
