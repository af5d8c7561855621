// Stand-in for the YY GSLB HTTP-DNS SDK (com.yy.gslbsdk, not served): the executor the SDK runs its lookups on.
package com.yy.gslbsdk.thread;

public class ThreadPoolMgr {
    public interface ITaskExecutor {
        void addTask(Runnable task);
    }
}
