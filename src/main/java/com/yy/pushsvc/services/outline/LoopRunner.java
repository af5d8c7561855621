/*
 * Runs posted tasks on one dedicated HandlerThread started at construction, and stops accepting
 * tasks for good once onStop is called.
 */
package com.yy.pushsvc.services.outline;

import android.os.Handler;
import android.os.HandlerThread;

class LoopRunner {
    HandlerThread handlerThread = new HandlerThread("fetch_outline_msg_thread");
    private Handler handler;

    public LoopRunner() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public synchronized void postDelay(Runnable r, long delayTime) {
        // handler is cleared once the runner has been stopped
        if (handler == null) {
            return;
        }
        handler.postDelayed(r, delayTime);
    }

    /**
     * Synchronized with postDelay, so no task is posted after the thread quits.
     */
    public synchronized void onStop() {
        handler = null;
        handlerThread.quit();
    }

}
