/*
 * Counts down on the main thread by posting itself to a shared main-looper Handler and reporting
 * each value to a weakly held Callback. start() reports countDownStart and the first value at
 * once. Each later run() reports the next value and reposts, and on reaching 0 it stops and calls
 * countDownFinish. Example: count 3 reports 3, 2, 1, 0, then finish. stop, reset, resetCount and
 * setRemaining all cancel pending posts and clear running, and none of them restarts, so start()
 * must follow.
 */
package com.dorvarex.velsanor.framework.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import tv.athena.klog.api.KLog;

public class CountDownTask implements Runnable {

    /**
     * Weakly held so this task does not keep the callback's owner alive; once the owner is
     * collected, ticks keep being scheduled but report nothing.
     */
    private WeakReference<Callback> callbackRef;
    private int totalCount;
    private int remaining;
    private long intervalMillis;
    private boolean running;
    private boolean finished;
    private long lastTickTime;

    /**
     * Static and bound to the main looper, so every task's ticks run on the main thread; each post
     * carries the task itself as its callback, which lets removeCallbacks(this) cancel only this
     * task's pending posts.
     */
    static Handler handler = new Handler(Looper.getMainLooper());

    private String tag = "DEFAULT";

    public interface Callback {
        void countDownStart(String tag);
        void countDown(int count, String tag);
        void countDownFinish(String tag);
    }

    public CountDownTask(int count, long intervalMillis) {
        this.intervalMillis = intervalMillis;
        totalCount = count;
        remaining = count;
        running = false;
    }

    public CountDownTask setCallback(Callback callback) {
        callbackRef = new WeakReference<>(callback);
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    public CountDownTask setTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            this.tag = tag;
        }
        return this;
    }

    public CountDownTask start() {
        KLog.i(tag,"start");
        Message msg = Message.obtain(handler, this);
        lastTickTime = System.currentTimeMillis();
        if (hasCallback()) {
            callbackRef.get().countDownStart(tag);
            callbackRef.get().countDown(remaining, tag);
            remaining --;
        }
        handler.sendMessageDelayed(msg, intervalMillis);
        running = true;
        finished = false;
        return this;
    }

    /**
     * Keeps remaining, so a later start() continues from where counting stopped.
     */
    public void stop() {
        KLog.i(tag,"stop");
        handler.removeCallbacks(this);
        running = false;
    }

    /**
     * Unlike stop(), also drops the callback, so ticks after a later start() report nothing until
     * setCallback is called again.
     */
    public void reset() {
        handler.removeCallbacks(this);
        running = false;
        callbackRef = null;
    }

    public void clearCallback() {
        callbackRef.clear();
    }

    public CountDownTask resetCount() {
        remaining = totalCount;
        handler.removeCallbacks(this);
        running = false;
        return this;
    }

    public CountDownTask setRemaining(int remaining) {
        this.remaining = remaining;
        handler.removeCallbacks(this);
        running = false;
        return this;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Example: with a 1000 ms interval, a wakeup 400 ms after the last tick reposts for the
        // remaining 600 ms instead of ticking.
        long delta = currentTimeMillis - lastTickTime;
        if (delta >= intervalMillis) {
            if (remaining >= 0 && hasCallback()) {
                callbackRef.get().countDown(remaining, tag);
            }

            // stop() runs before countDownFinish, so the finish callback already sees isRunning()
            // as false.
            if (remaining <= 0) {
                stop();
            } else {
                Message msg = Message.obtain(handler, this);
                handler.sendMessageDelayed(msg, intervalMillis);
            }

            if (remaining <= 0 && hasCallback()) {
                finished = true;
                callbackRef.get().countDownFinish(tag);
            }
            remaining--;
            // The next interval is measured from this tick rather than from when the post was
            // scheduled.
            lastTickTime = currentTimeMillis;
        } else {
            // Woken up early: wait for the rest of the interval
            Message msg = Message.obtain(handler, this);
            handler.sendMessageDelayed(msg, intervalMillis - delta);
        }
    }

    private boolean hasCallback() {
        return callbackRef != null && callbackRef.get() != null;
    }
}
