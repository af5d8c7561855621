/*
 * Runs a task on the Android main thread, inline when already there and otherwise posted to a
 * Handler on the main looper.
 */
package com.dorvarex.velsanor.launchtasks

import android.os.Handler
import android.os.Looper

object MainThread2 {
    fun runOnMainThread(r: Runnable) {
        if (isMainThread()) {
            r.run()
        } else {
            HandlerHolder.handler.post(r)
        }
    }

    fun isMainThread(): Boolean {
      return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * The Handler is created only on the first post from another thread.
     */
    private object HandlerHolder {
        val handler = Handler(Looper.getMainLooper())
    }
}
