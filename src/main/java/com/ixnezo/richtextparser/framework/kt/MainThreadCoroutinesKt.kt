/*
 * Helpers that pick a coroutine dispatcher by comparing the current thread with the main looper's
 * thread, plus a timed wait over concurrently started tasks that reports which task was still
 * pending.
 */
package com.ixnezo.richtextparser.framework.kt

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 在主线程调用时切换到Dispatchers.Default执行，否则直接在当前线程执行
 */
suspend fun <R> runOnMainThread(block: suspend CoroutineScope.() -> R): R {
    return if (Looper.getMainLooper().thread == Thread.currentThread()) {
        withContext(Dispatchers.Default) { block() }
    } else {
        coroutineScope { block() }
    }
}

/**
 * 不在主线程调用时切换到主线程执行，否则直接在当前线程执行
 */
suspend fun <R> runOnMainThreadAsync(block: suspend CoroutineScope.() -> R): R {
    return if (Looper.getMainLooper().thread != Thread.currentThread()) {
        withContext(Dispatchers.Main) { block() }
    } else {
        coroutineScope { block() }
    }
}

/**
 * 并发执行所有任务并按顺序等待，全部在超时前完成返回-1，超时则返回超时时正在等待的任务下标
 */
suspend fun <T : CoroutineScope> T.awaitWithTimeout(
    timeout: Long,
    vararg functions: (suspend () -> Unit)
): Int {
    // All tasks start in the receiver scope before any waiting, so they run concurrently and the
    // timeout below bounds only the waiting, not their lifetime.
    val deferreds = functions.map { async { it() } }
    var curWaitIndex = -1
    val orNull = withTimeoutOrNull(timeout) {
        deferreds.forEachIndexed { index, res ->
            curWaitIndex = index
            res.await()
        }
        -1
    }
    // Example: three tasks with the second still running at timeout return 1; with no functions
    // the loop never runs and -1 is returned.
    orNull ?: return curWaitIndex
    return orNull
}
