/*
 * Orders files by how far their modification time lies from timestamp, nearest first.
 */
package net.renvetro.file

import java.io.File

import kotlin.math.abs

internal class LastModifiedDistanceComparator(
    private val timestamp: Long
) : Comparator<File> {
    override fun compare(lhs: File, rhs: File): Int =
        when {
            // abs makes earlier and later times count alike, so ±5 ms from timestamp tie.
            abs(lhs.lastModified() - timestamp) < abs(rhs.lastModified() - timestamp) -> -1
            abs(lhs.lastModified() - timestamp) > abs(rhs.lastModified() - timestamp) -> 1
            else -> 0
        }
}
