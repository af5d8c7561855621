/*
 * Provides one background HandlerThread named Queue-Thread; callers post, delay and remove
 * Runnables on it. init must run first. Before that, mHandler is null, and post, postDelayed and
 * remove only print a stack trace, so the runnable is dropped.
 */
package com.yy.pushsvc.manager;

import android.os.Handler;
import android.os.HandlerThread;

public class ThreadQueueManager {
    private static ThreadQueueManager INSTANCE;
    private Handler mHandler;
    private HandlerThread mThread;

    public static ThreadQueueManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ThreadQueueManager();
        }
        return INSTANCE;
    }

    /**
     * Repeated calls keep the first thread. It is a daemon thread, so it does not keep the VM
     * alive.
     */
    public void init() {
        try {
            if (mThread == null) {
                mThread = new HandlerThread("Queue-Thread");
                mThread.setDaemon(true);
                mThread.start();
                // Bound to the thread's looper, so posted runnables run one at a time on that
                // thread in posting order.
                mHandler = new Handler(mThread.getLooper());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void post(Runnable runnable) {
        try {
            mHandler.post(runnable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void postDelayed(Runnable runnable, long delay) {
        try {
            mHandler.postDelayed(runnable, delay);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void remove(Runnable runnable) {
        try {
            mHandler.removeCallbacks(runnable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
