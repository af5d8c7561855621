// Stand-in for the Athena task executor (not served): the coroutine task builder under this name.
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CoroutinesTask<T>(block: (CoroutineScope) -> T) : CoroutineTaskBase<T>(block) {
    companion object {
        @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
        @JvmField val MAIN: CoroutineDispatcher = Dispatchers.Main
        @JvmField val WORK_DISPATCHER: CoroutineDispatcher = Dispatchers.IO
        @JvmField val RESULT_DISPATCHER: CoroutineDispatcher = Dispatchers.Main

        @JvmStatic
        fun <T> create(block: (CoroutineScope) -> T): CoroutinesTask<T> = CoroutinesTask(block)
    }
}
