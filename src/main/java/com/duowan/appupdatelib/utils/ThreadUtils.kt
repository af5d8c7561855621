package com.duowan.appupdatelib.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The library's worker thread and its posts to the main thread. */
object ThreadUtils {
    @JvmStatic
    val instance: ThreadUtils
        get() = this

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun postToMain(runnable: Runnable, delayMillis: Long = 0L) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun postToMain(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** Waits on a worker thread until the main thread has run what was posted before. */
    fun flushMain() {
        if (Looper.myLooper() == Looper.getMainLooper()) return
        val latch = CountDownLatch(1)
        mainHandler.post { latch.countDown() }
        latch.await()
    }
}
