/*
 * Keeps a process-wide map of dispatchers keyed by their parsed route.
 */
package net.weltevo.runtime.dispatcher

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic
import net.weltevo.common.Uri2

@Keep
class DispatcherRegistry {
    companion object {

        /**
         * Insertion-ordered, and a dispatcher whose parsed route equals an existing key replaces
         * that entry in place.
         */
        val dispatchers = LinkedHashMap<Uri2, BaseDispatcher>()

        @JvmStatic
        fun registerDispatcher(dispatcher: BaseDispatcher) {
            val uri =
                Uri2.parse(dispatcher.route()) ?: throw IllegalArgumentException(
                    "Format error of route(${dispatcher.route()}) from $dispatcher"
                )

            dispatchers[uri] = dispatcher
        }
    }
}
