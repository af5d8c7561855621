/*
 * Converts attribute text by matching the field's KClass, against both the Kotlin class and its
 * boxed Java class. Numbers that do not parse become null, which leaves the field unset. Encoding
 * is plain toString.
 */
package com.ixnezo.richtextparser.richtext.annotation.coder

import kotlin.reflect.KClass

/**
 * 按字段类型解析：String 原样，数字和布尔按文本解析，解析失败返回 null
 */
open class DefaultAttributeCoder : IAttributeCoder {
    override fun attributeDecode(type: KClass<*>, value: String): Any? {
        return when (type) {
            String::class -> value
            Int::class, java.lang.Integer::class -> value.toIntOrNull()
            Long::class, java.lang.Long::class -> value.toLongOrNull()
            Float::class, java.lang.Float::class -> value.toFloatOrNull()
            Double::class, java.lang.Double::class -> value.toDoubleOrNull()
            // "TRUE" and "1" give true, "false" and "0" give false, and text such as "yes" gives
            // null.
            Boolean::class, java.lang.Boolean::class -> when {
                value.equals("true", true) || value == "1" -> true
                value.equals("false", true) || value == "0" -> false
                else -> null
            }
            else -> null
        }
    }

    override fun attributeEncode(value: Any): String? = value.toString()
}
