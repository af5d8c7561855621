/*
 * Removes every trailing slash by recursion, so "a//" becomes "a".
 */
package net.weltevo.common

fun String.trimTrailingSlash(): String {
    return if (endsWith("/")) {
        substring(0, length - 1).trimTrailingSlash()
    } else {
        this
    }
}
