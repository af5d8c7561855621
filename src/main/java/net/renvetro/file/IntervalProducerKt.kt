package net.renvetro.file

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

@ExperimentalCoroutinesApi
/**
 * This function creates a coroutine processing stream that yields interval ticks.
 * Each tick carries the current time in milliseconds.
 * @param context Coroutine Context to associate with the producer
 * @param capacity Buffer capacity of the produced channel.
 * @param initialDelay An initial delay, in milliseconds until the stream begins.
 * @param period The delay between ticks, in milliseconds.
 */
fun CoroutineScope.produceInterval(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int=0,
    initialDelay: Long = 0,
    period: Long
) = produce<Long>(context, capacity) {
    // A zero or negative delay returns at once, so the first tick is immediate.
    delay(initialDelay)
    // Ends only when the producer or its channel is cancelled.
    while (true) {
        // At capacity 0, send waits for a receiver, so gaps can exceed period.
        send(System.currentTimeMillis())
        delay(period)
    }
}
