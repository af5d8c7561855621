// Stand-in for the push SDK's worker pool (com.yy.pushsvc.core.executor, not served): a small
// scheduled pool; execute(task, delayMs) runs the task after the delay.
package com.yy.pushsvc.core.executor;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushThreadPool {
    private static final PushThreadPool POOL = new PushThreadPool();
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(3, r -> {
        Thread t = new Thread(r, "yypush-pool");
        t.setDaemon(true);
        return t;
    });

    public static PushThreadPool getPool() {
        return POOL;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void execute(Runnable task, long delayMs) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
