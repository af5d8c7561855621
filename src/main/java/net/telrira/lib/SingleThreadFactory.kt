/*
 * Thread factory that creates just one named thread; any later request throws
 * IllegalStateException instead of creating another thread.
 */
package net.telrira.lib

import java.util.concurrent.ThreadFactory

class SingleThreadFactory(private val threadName: String) : ThreadFactory {

    private var threadCreated = false

    override fun newThread(r: Runnable?): Thread {
        return if (!threadCreated) {
            Thread(r, threadName).apply {
                // A daemon thread does not keep the JVM alive on its own.
                isDaemon = true
                threadCreated = true
            }
        } else {
            throw IllegalStateException("createSingleThreadContext is already created thread")
        }
    }
}
