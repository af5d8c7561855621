package com.dorvarex.velsanor

import android.os.Looper
import com.dorvarex.velsanor.launchtasks.LaunchExecutor
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds or [ms] pass: server answers and IM writes come from other threads. */
fun idleUntil(ms: Long = 5000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits up to 5 s for the app's launch tasks, which start its services, to finish. */
fun awaitLaunchTasks() {
    val pool = LaunchExecutor.instance.threadPool
    val until = System.currentTimeMillis() + 5000
    while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < until) Thread.sleep(20)
}
