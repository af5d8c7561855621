/*
 * Declares an internal class with no members at all.
 */
package net.fennerel.lib

internal class UnusedPlaceholder
