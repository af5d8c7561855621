// Stand-in for the Athena task executor (not served): the coroutine task builder under this name, and one-shot runs.
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class TaskExecutor<T>(block: (CoroutineScope) -> T) : CoroutineTaskBase<T>(block) {
    companion object {
        @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
        @JvmField val BACKGROUND: CoroutineDispatcher = Dispatchers.Default
        @JvmField val WORK_THREAD: CoroutineDispatcher = Dispatchers.IO
        @JvmField val MAIN: CoroutineDispatcher = Dispatchers.Main
        @JvmField val MAIN_THREAD: CoroutineDispatcher = Dispatchers.Main

        /** A task of the block, not yet run. */
        @JvmStatic
        fun <T> execute(block: (CoroutineScope) -> T): TaskExecutor<T> = TaskExecutor(block)

        /** Runs the block on an IO thread at once. */
        @JvmStatic
        fun runAsync(block: (CoroutineScope) -> Unit) {
            TaskExecutor(block).run()
        }
    }
}
