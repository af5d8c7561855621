/*
 * Rate-limits callbacks with a sliding window of per-block counters and runs each callback on the
 * main thread. send queues a request into a lazily started actor that handles actions one at a
 * time, so the counters, the stored callback and the tick counter are only changed inside that
 * actor. The first request starts a ticker coroutine that posts a tick every block duration. Each
 * tick slides the window and may run the single stored callback. The ticker stops once the window
 * sums to zero.
 */
package net.fennerel.lib.policy

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fennerel.lib.AdapterLogHolder
import net.telrira.lib.CoroutineHelper
import net.telrira.lib.lifecycleScope
import net.telrira.lib.toSafeSendChannel

/**
 *
 * 滑动窗口限流：窗口分为 blockCount 个块，每个块时长为 windowDuration / blockCount，
 * 每过一个块的时长窗口向后滑动一块。
 * 窗口内的总数超过 windowLimit 时，任务暂存（只保留最后一个），
 * 等窗口内总数低于上限或经过一个完整窗口后再执行。
 *
 */
class SlidingWindow(private val lifecycleOwner: LifecycleOwner, val limiter: Limiter) {

    /**
     * 1 while the ticker runs and 0 when idle; it is volatile because the ticker loop reads it
     * outside the actor.
     */
    @Volatile
    var state = 0
    private var startTime = 0L
    private var pendingBlock :(()->Unit)? = null
    private var runJob :Job? = null
    private var blockCounter = 0
    /**
     * One counter per block: index 0 is the oldest block, and new requests are always counted in
     * the last slot.
     */
    private val windowCounts = MutableList(limiter.blockCount) { 0 }
    private var currentIndex = limiter.blockCount - 1

    data class Limiter(private val windowDuration:Long,val blockCount:Int,val windowLimit:Int) {
        /**
         * Integer division, so a 1000 ms window with 4 blocks gives 250 ms blocks, and any
         * remainder is dropped.
         */
        val blockDuration = windowDuration / blockCount
    }

    interface Action  {
        val runBlock:(()->Unit)?
    }

    class RunBlockAction(override val runBlock:()->Unit):Action
    class TickAction(override val runBlock:(()->Unit)? = null):Action

    private val actionChannel =  lifecycleOwner.lifecycle.lifecycleScope().actor<Action>(capacity = Channel.UNLIMITED,start = CoroutineStart.LAZY) {

        for (action in channel) {
            try {
                when (action) {

                    is TickAction -> {

                        // While a callback waits, every tick is counted; after blockCount ticks
                        // (one full window) it runs whatever the counts say.
                        pendingBlock?.let {
                            blockCounter++
                            if (blockCounter >= limiter.blockCount) {

                                AdapterLogHolder.logger.info("Window reach, need update ${getElapsedTime()} ${hashCode()}")
                                doUpdate(it)
                            }
                        }

                        // 滑动窗口
                        shiftRight()
                        // 计算当前窗口内的数据
                        val counter = sumWindowCounts()

                        // This check is strict, while requests pass at equality. With windowLimit
                        // 3, a third request in the window runs, but a fourth waits until a tick
                        // leaves the sum at 2 or less.
                        pendingBlock?.let {
                            if (counter < limiter.windowLimit) {
                                AdapterLogHolder.logger.info("Can update when below the windowLimit ${getElapsedTime()} ${hashCode()}")
                                doUpdate(it)
                            }
                        }

                        // An empty window marks the limiter idle, so the ticker loop ends after
                        // its next delay and the next request restarts it.
                        if (counter <= 0) {
                            state = 0
                        }
                    }

                    is RunBlockAction -> {

                        if (state < 1) {
                            start()
                        }

                        val currentWindowCount = getCurrentWindowCount()
                        // The request is counted before the check, even when it ends up stored
                        // rather than run.
                        setWindowCount(currentWindowCount + 1)

                        if (isWithinLimit()) {
                            doUpdate(action.runBlock)
                        } else {
                            // 如果超过了窗口限制，则工作放入待播区
                            AdapterLogHolder.logger.info("Over the window limit ${getElapsedTime()} ${hashCode()}")
                            // Only the latest over-limit callback is kept; an earlier stored one
                            // is replaced and never runs.
                            pendingBlock = action.runBlock
                        }
                    }
                }
            } catch (e :Throwable) {

                // Catching here keeps the actor loop alive after a failing callback.
                CoroutineHelper.exceptionHandler.handleException(EmptyCoroutineContext,e)
            }
        }

    }.toSafeSendChannel()

    private fun isWithinLimit(): Boolean {
        val counter = sumWindowCounts()
        return counter <= limiter.windowLimit
    }

    private fun getCurrentWindowCount(): Int {
        return windowCounts[currentIndex]
    }

    private fun setWindowCount(value: Int) {
        windowCounts[currentIndex] = value
    }

    private fun getElapsedTime() = SystemClock.elapsedRealtime()  - startTime

    private fun start() {

        AdapterLogHolder.logger.debug("start ${hashCode()}")
        if (state == 1) return

        state = 1

        startTime = SystemClock.elapsedRealtime()

        // Cancelling any earlier ticker leaves only one loop posting ticks.
        runJob?.cancel()
        runJob = lifecycleOwner.lifecycle.lifecycleScope().launch {

            while (state == 1) {

                delay(limiter.blockDuration)
                actionChannel.offer(TickAction())
            }
        }

    }

    fun send(block :()->Unit) {

        AdapterLogHolder.logger.info("send ${hashCode()}")
        actionChannel.offer(RunBlockAction(block))
    }

    private fun shiftRight() {

        AdapterLogHolder.logger.debug("shiftRight ${getElapsedTime()} ${hashCode()}")
        // Each slot takes its right neighbour's value and the last becomes 0, so [1,2,3] becomes
        // [2,3,0] and the oldest block drops out.
        for (i in 0 until windowCounts.size) {
            if (i == windowCounts.size - 1) {
                // 最后一个窗口计数设置为0
                windowCounts[i] = 0
            } else {
                // 滑动到下一个窗口
                windowCounts[i] = windowCounts[i + 1]
            }
        }
    }

    /**
     * Suspends the actor until the callback finishes on the main thread, then clears the stored
     * callback and tick counter. A request run within the limit therefore also discards any
     * callback stored before it.
     */
    internal suspend fun doUpdate(block:()->Unit) {

        AdapterLogHolder.logger.info("doUpdate ${hashCode()}")
        withContext(Dispatchers.Main) {
            block()
        }

        blockCounter = 0
        pendingBlock = null
    }

    private fun sumWindowCounts() :Int{
        var sum = 0
        windowCounts.forEach {
            sum += it
        }

        AdapterLogHolder.logger.debug("sum = $sum $this")
        return sum
    }
}
