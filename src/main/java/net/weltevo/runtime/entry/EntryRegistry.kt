/*
 * Holds the process-wide, insertion-ordered map of URI entries that DispatchInterceptor scans.
 */
package net.weltevo.runtime.entry

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic
import net.weltevo.common.Uri2

@Keep
class EntryRegistry {
    companion object {
        val entrys = LinkedHashMap<Uri2, BaseUriEntry>()

        @JvmStatic
        fun registerEntry(entry: UriEntry) {
            // Only BaseUriEntry instances are stored, because matching and parameter extraction
            // live there.
            if (entry !is BaseUriEntry) {
                throw IllegalArgumentException("Entry must be extend BaseUriEntry, but entry is $entry")
            }

            val uri =
                Uri2.parse(entry.route()) ?: throw IllegalArgumentException(
                    "Format error of route(${entry.route()}) from $entry"
                )

            // An equal parsed route key replaces the older entry.
            entrys[uri] = entry
        }
    }
}
