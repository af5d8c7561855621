package com.dorvarex.velsanor.framework.kt

/**
 * Two values; equality and copying come from data class.
 */
data class LongPair<out A, out B>(val first: A, val second: B)
