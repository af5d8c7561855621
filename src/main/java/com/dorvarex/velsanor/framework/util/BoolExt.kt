package com.dorvarex.velsanor.framework.util

/**
 * A null value counts as false.
 */
fun isTrue(bool: Boolean?): Boolean = bool == true

@JvmName("isTrueExt")
fun Boolean?.isTrue(): Boolean = this == true

val Boolean?.isTrue: Boolean
    @JvmName("isTrueProp") get() = this == true
