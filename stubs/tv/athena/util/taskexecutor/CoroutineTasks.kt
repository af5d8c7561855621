// Stand-in for the Athena task executor (not served): builds a coroutine task from a block.
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineScope

object CoroutineTasks {
    @JvmStatic
    fun <T> create(block: (CoroutineScope) -> T): CoroutineTaskBase<T> = CoroutineTaskBase(block)
}
