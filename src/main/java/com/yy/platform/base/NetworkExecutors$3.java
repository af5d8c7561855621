/*
 * Runs its runnable field on a fresh thread each time run is called.
 */
package com.yy.platform.base;

final class NetworkExecutors$3 implements Runnable {
    Runnable runnable;

    @Override
    public void run() {
        new Thread(runnable).start();
    }
}
