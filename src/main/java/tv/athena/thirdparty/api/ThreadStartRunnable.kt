/*
 * Wraps a Runnable so that running the wrapper starts a new thread that runs the wrapped one.
 */
package tv.athena.thirdparty.api

private class ThreadStartRunnable internal constructor(private val runnable: Runnable) : Runnable {
    override fun run() {
        Thread(runnable).start()
    }
}
