/*
 * Orders files by modification time, newest first when descending and oldest first otherwise.
 */
package net.renvetro.file

import java.io.File

internal class LastModifiedComparator(
    private val descending: Boolean
) : Comparator<File> {
    override fun compare(lhs: File, rhs: File): Int =
        if (descending) {
            // When descending, lhs sorts after rhs if it is older, and equal times give 0.
            when {
                lhs.lastModified() < rhs.lastModified() -> 1
                lhs.lastModified() <= rhs.lastModified() -> 0
                else -> -1
            }
        } else {
            when {
                // When ascending, lhs sorts after rhs only when it is strictly newer.
                lhs.lastModified() >= rhs.lastModified() -> {
                    if (lhs.lastModified() > rhs.lastModified()) {
                        1
                    } else {
                        0
                    }
                }
                else -> -1
            }
        }
}
