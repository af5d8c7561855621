/*
 * Lenient string parsers that return 0 or false instead of throwing.
 */
package net.weltevo.runtime

internal fun String.parseIntOrZero(): Int {
    return try {
        Integer.parseInt(this)
    } catch (e: Exception) {
        0
    }
}

internal fun String.parseBooleanOrFalse(): Boolean {
    return try {
        // parseBoolean gives true only for "true" in any letter case, so "yes" or "1" gives false.
        java.lang.Boolean.parseBoolean(this)
    } catch (e: Exception) {
        false
    }
}
