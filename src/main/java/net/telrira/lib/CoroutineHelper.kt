package net.telrira.lib

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()

/**
 * Awaits the result, limited to [timeout] when it is positive. Any exception yields null;
 * [function] is invoked afterwards in every case.
 */
suspend fun <T : Any?> Deferred<T>.awaitOrNull(
    timeout: Long,
    unit: TimeUnit,
    function: (() -> Unit)?
): T? {
    return try {
        // A zero or negative timeout waits with no limit.
        if (timeout > 0L) {
            // Timing out gives null rather than throwing, so callers see a timeout like a failure.
            withTimeoutOrNull(unit.toMillis(timeout)) {
                this@awaitOrNull.await()
            }
        } else {
            await()
        }
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        return null
    } finally {
        function?.invoke()
    }
}

object CoroutineHelper {
    val exceptionHandler: CoroutineExceptionHandler get() = net.telrira.lib.exceptionHandler
}
