package com.duowan.voice.videochat.utils

/**
 * Null-safe checks: a null Boolean counts as false.
 */
object NullSafeUtils {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}

fun Boolean?.isTrue(): Boolean = this == true
