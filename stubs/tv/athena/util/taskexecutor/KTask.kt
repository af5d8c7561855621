// Stand-in for the Athena task executor (not served): the coroutine task builder under this name.
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class KTask<T>(block: (CoroutineScope) -> T) : CoroutineTaskBase<T>(block) {
    companion object {
        @JvmField val DEFAULT_DISPATCHER: CoroutineDispatcher = Dispatchers.Default
    }
}
