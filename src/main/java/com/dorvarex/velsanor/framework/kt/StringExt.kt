package com.dorvarex.velsanor.framework.kt

/**
 * The string itself, or default when it is null or empty.
 */
fun String?.orDefault(default: String): String = if (this.isNullOrEmpty()) default else this

object StringUtil {
    @JvmStatic
    fun orDefault(value: String?, default: String): String = value.orDefault(default)
}
