// Stand-in for the Athena task executor (not served): the coroutine task builder under the garbled name some callers use (꿽 IO, 胂 main).
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class u9b62<T>(block: (CoroutineScope) -> T) : CoroutineTaskBase<T>(block) {
    companion object {
        @JvmField val 꿽: CoroutineDispatcher = Dispatchers.IO
        @JvmField val 胂: CoroutineDispatcher = Dispatchers.Main
    }
}
