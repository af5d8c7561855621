/*
 * Two values with data-class equality, copy and destructuring into first and second.
 */
package com.dorvarex.velsanor.framework.kt

data class Tuple<out A, out B>(val first: A, val second: B)
