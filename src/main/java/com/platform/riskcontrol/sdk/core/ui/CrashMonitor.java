/*
 * Detects a stalled or crashed page by polling heartbeat timestamps on one scheduled thread.
 * Callers pass millisecond epoch times to setHeartbeat and start the poll with an interval.
 * onCrashed fires once three polls have found the heartbeat more than 3 seconds old. stop shuts
 * the scheduler down and clears it.
 */
package com.platform.riskcontrol.sdk.core.ui;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 监听网址是否崩了或卡顿
 **/
public class CrashMonitor {

    //计划任务
    private ScheduledExecutorService scheduler = null;
    /**
     * Zero means no heartbeat has been seen yet, which skips the timeout check.
     */
    private long lastHeartbeat = 0;
    /**
     * Counts stale polls over the whole run. Nothing in this class resets it, so the stale polls
     * need not be consecutive.
     */
    private int count = 0;

    private OnCrashedListener listener;
    public void setOnCrashedListener(OnCrashedListener listener) {
        this.listener = listener;
    }

    public interface OnCrashedListener {
        void onCrashed();
    }

    public boolean isRunning() {
        return scheduler != null;
    }

    public void setHeartbeat(long heartbeat) {
        this.lastHeartbeat = heartbeat;
    }

    public void start(int itv_ms) {
        // 实例化计划任务
        scheduler = Executors.newScheduledThreadPool(1);
        // 添加一个任务，参数分别为 Runnable, delay(初始延迟), period(循环间隔)
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                //设置3s的超时，3s内没有发送心跳，说明卡顿、崩溃了
                long heartbeatTimeout = 3000;
                //收到过心跳后才检测超时
                if (lastHeartbeat > 0) {
                    //得到超过的时间
                    long overTime = new Date().getTime() - lastHeartbeat;
                    // For example, a heartbeat at 10000 with now at 13500 gives 3500 > 3000, which
                    // adds one stale poll.
                    if (overTime > heartbeatTimeout) {
                        count++;
                    }
                }
                //累计超时3次,就认为卡顿或崩溃了
                if (count >= 3) {
                    lastHeartbeat = 0;
                    // scheduler is not set back to null here, so isRunning still returns true
                    // after this shutdown until stop() is called.
                    scheduler.shutdown();
                    // The listener runs on the scheduler thread, not the thread that called start.
                    if(listener != null) {
                        listener.onCrashed();
                    }
                }
            }
        }, 0, itv_ms, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }


}
