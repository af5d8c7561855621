// Stand-in for the Athena task executor (not served): a block run on a work dispatcher, its result or error delivered on a callback dispatcher.
package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built with the block; the work dispatcher defaults to IO and the callback one to the main
 * thread. Nothing runs until run (or execute, start). The names each builder step goes by
 * are the ones callers use: runOn/workOn/dispatchOn/taskIn/onThread/on pick the work dispatcher,
 * callbackOn/resultOn/resultIn/runResultOn the callback one, onResult/onResponse/onSuccess/
 * onCallback/then take the result, onError the throwable.
 */
open class CoroutineTaskBase<T>(private val block: (CoroutineScope) -> T) {
    private var work: CoroutineDispatcher = Dispatchers.IO
    private var callback: CoroutineDispatcher = Dispatchers.Main
    private var result: ((T) -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null

    fun runOn(dispatcher: CoroutineDispatcher): CoroutineTaskBase<T> = apply { work = dispatcher }
    fun workOn(dispatcher: CoroutineDispatcher) = runOn(dispatcher)
    fun dispatchOn(dispatcher: CoroutineDispatcher) = runOn(dispatcher)
    fun taskIn(dispatcher: CoroutineDispatcher) = runOn(dispatcher)
    fun onThread(dispatcher: CoroutineDispatcher) = runOn(dispatcher)
    fun on(dispatcher: CoroutineDispatcher) = runOn(dispatcher)

    fun callbackOn(dispatcher: CoroutineDispatcher): CoroutineTaskBase<T> = apply { callback = dispatcher }
    fun resultOn(dispatcher: CoroutineDispatcher) = callbackOn(dispatcher)
    fun resultIn(dispatcher: CoroutineDispatcher) = callbackOn(dispatcher)
    fun runResultOn(dispatcher: CoroutineDispatcher) = callbackOn(dispatcher)

    fun onResult(onResult: (T) -> Unit): CoroutineTaskBase<T> = apply { result = onResult }
    fun onResponse(onResult: (T) -> Unit) = onResult(onResult)
    fun onSuccess(onResult: (T) -> Unit) = onResult(onResult)
    fun onCallback(onResult: (T) -> Unit) = onResult(onResult)
    fun then(onResult: (T) -> Unit) = onResult(onResult)

    fun onError(onError: (Throwable) -> Unit): CoroutineTaskBase<T> = apply { error = onError }

    // Another name callers give run with a delay.
    fun runDelay(delayMillis: Long): Job = run(delayMillis)

    @JvmOverloads
    fun run(delayMillis: Long = 0L): Job = GlobalScope.launch(work) {
        if (delayMillis > 0) delay(delayMillis)
        val outcome = runCatching { block(this) }
        val onResult = result
        val onError = error
        outcome.fold(
            { value -> if (onResult != null) withContext(callback) { onResult(value) } },
            { e ->
                if (onError != null) withContext(callback) { onError(e) }
                else android.util.Log.e("CoroutineTask", "task failed", e)
            }
        )
    }

    fun execute(): Job = run()
    fun start(): Job = run()
}

/** The dispatchers the builders' companions name. */
object TaskDispatchers {
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val BACKGROUND: CoroutineDispatcher = Dispatchers.Default
    @JvmField val MAIN: CoroutineDispatcher = Dispatchers.Main
}

object ThreadType {
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO
    @JvmField val MAIN: CoroutineDispatcher = Dispatchers.Main
}

/** A task for the block on an IO thread; it starts on run. */
fun runOnIoAsync(block: () -> Unit): CoroutineTaskBase<Unit> = CoroutineTaskBase { block() }
