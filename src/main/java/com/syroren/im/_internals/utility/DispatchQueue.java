/*
 * Runs Runnables on the thread behind an Android Handler, or inline on the caller when the queue
 * has no handler. A HandlerProvider supplies the handler once, at construction; async and
 * asyncAfter post and return, while sync blocks the caller until the work has run.
 */
package com.syroren.im._internals.utility;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Semaphore;

public final class DispatchQueue {

    private static final String TAG = "DispatchQueue";
    /**
     * Built at class load: main posts to the main thread, while direct and logDirect each start
     * their own worker thread.
     */
    public static final DispatchQueue main = new DispatchQueue(new LooperHandlerProvider(Looper.getMainLooper()));
    public static final DispatchQueue direct = new DispatchQueue(new WorkerHandler("hmr_callBack"));
    public static final DispatchQueue logDirect = new DispatchQueue(new WorkerHandler("hmr_log_callBack"));

    public void async(@NonNull final Runnable runnable) {
        if (handler == null) {
            runnable.run();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
    }

    // Runnable will be ensured to dispatch to handler.
    // Therefore, if current looper is handler's looper.
    // the runnable will run right now.
    public void sync(@NonNull final Runnable runnable) {
        if (handler == null) {
            runnable.run();
            return;
        }

        // Running inline on the handler's own looper is required: posting and then waiting would
        // block the only thread that could run the task, and the call would never return.
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            // The semaphore starts at zero, so the acquire below blocks until the posted task
            // releases it after running; interrupts do not end the wait.
            final Semaphore semaphore = new Semaphore(0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                    semaphore.release();
                }
            });
            semaphore.acquireUninterruptibly(1);
        }
    }

    public void asyncAfter(int milliseconds, @NonNull Runnable runnable) {
        if (handler == null) {
            // With no handler the delay is spent sleeping on the calling thread; an interrupt ends
            // the sleep early and the task still runs.
            try { Thread.sleep(milliseconds); }
            catch (InterruptedException e) { /* not handled */ }
            runnable.run();
        } else {
            handler.postDelayed(runnable, milliseconds);
        }
    }

    //region General functions-------------------------------------------------
    public Handler getHandler() {  return handler; }
    public DispatchQueue() {
        this.handler = null;
    }

    public DispatchQueue(HandlerProvider provider) {
        this.handler = provider.getHandler();
    }
    //endregion

    private final Handler handler;

    public interface HandlerProvider {
        Handler getHandler();
    }

    public static class WorkerHandler implements HandlerProvider {
        private final String threadName;
        public WorkerHandler(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Handler getHandler() {
            // Each call starts a new thread; getLooper waits until that thread has prepared its
            // looper, so the returned Handler is ready to post to.
            HandlerThread handlerThread = new HandlerThread(threadName);
            handlerThread.start();
            return new Handler(handlerThread.getLooper());
        }
    }

    public static class LooperHandlerProvider implements HandlerProvider {
        private final Handler handler;
        public LooperHandlerProvider(@NonNull Looper looper) {
            this.handler = new Handler(looper);
        }

        @Override
        public Handler getHandler() {
            return handler;
        }
    }
}
