/*
 * Provides one lazily created, process-wide pool for launch tasks. Its size follows the CPU count,
 * tasks wait in a FIFO queue, and idle threads are released.
 */
package com.dorvarex.velsanor.launchtasks

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LaunchExecutor private constructor() {

    private val workQueue: BlockingQueue<Runnable>

    /**
     * Rejected tasks are not dropped but handed to a new cached thread pool.
     */
    private val rejectedHandler = RejectedExecutionHandler { r, executor ->
        Executors.newCachedThreadPool().execute(r)
    }

    /**
     * Fixed-size pool for launch tasks; idle core threads time out after 5 seconds.
     */
    val threadPool: ThreadPoolExecutor

    private val cachedPool: ExecutorService

    init {
        // This queue is unbounded, so extra tasks wait here, and with max equal to core the pool
        // never grows past CORE_POOL_SIZE.
        workQueue = LinkedBlockingQueue<Runnable>()
        threadPool = ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, 5, TimeUnit.SECONDS,
            workQueue, Executors.defaultThreadFactory(), rejectedHandler
        )

        // Lets even core threads exit after 5 idle seconds, so an idle pool holds none.
        threadPool.allowCoreThreadTimeOut(true)

        cachedPool = Executors.newCachedThreadPool(Executors.defaultThreadFactory())
    }

    companion object {

        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        /**
         * One fewer than the CPU count, clamped to 2..5: 8 CPUs give 5, 4 give 3, 2 give 2.
         */
        private val CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 5))
        private val MAX_POOL_SIZE = CORE_POOL_SIZE

        val instance: LaunchExecutor
                by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LaunchExecutor() }
    }
}
