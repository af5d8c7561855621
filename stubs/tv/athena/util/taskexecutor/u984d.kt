// Stand-in for the Athena task executor (not served): runs a block on an IO thread, under the garbled name some callers use.
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineScope

object u984d {
    @JvmStatic
    fun 꿽(block: (CoroutineScope) -> Unit) {
        CoroutineTaskBase(block).run()
    }
}
