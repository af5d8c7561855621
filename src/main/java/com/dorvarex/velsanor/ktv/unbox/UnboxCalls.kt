package com.dorvarex.velsanor.ktv.unbox

/** The unboxing helpers under the object name some callers use. */
object Unbox {
    fun isTrue(value: Boolean?): Boolean = value.isTrue()

    fun safeUnbox(value: Boolean?): Boolean = value.isTrue()

    fun orZero(value: Int?): Int = value.orZero()
}

/** Null gives false. */
fun Boolean?.unbox(): Boolean = this == true
