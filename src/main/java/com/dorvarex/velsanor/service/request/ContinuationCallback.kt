/*
 * Holds a coroutine continuation and clears it on cancellation, so later callbacks using the safe
 * call resume nothing.
 */
package com.dorvarex.velsanor.service.request

import kotlinx.coroutines.CancellableContinuation

class ContinuationCallback<T>(
    continuation: CancellableContinuation<T>
) {
    var continuation: CancellableContinuation<T>? = continuation
        private set

    init {
        continuation.invokeOnCancellation {
            this.continuation = null
        }
    }
}
