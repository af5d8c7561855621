/*
 * Thread factory that wraps each task in a new thread named yyloginlite-network.
 */
package com.yy.platform.base;

import java.util.concurrent.ThreadFactory;

final class NetworkExecutors$1 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setName("yyloginlite-network");
        return thread;
    }
}
