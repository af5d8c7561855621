/*
 * Null-safe unboxing helpers: a null Boolean counts as false and a null Int as 0.
 */
package com.dorvarex.velsanor.ktv.unbox

fun Boolean?.isTrue(): Boolean {
    return this == true
}

fun Int?.orZero()=this ?: 0
