/*
 * Adds a cast helper; since T is erased, a type mismatch surfaces where the result is used.
 */
package tv.athena.util.kotlin

@Suppress("UNCHECKED_CAST")
inline fun <T> Any?.cast() = this as? T
