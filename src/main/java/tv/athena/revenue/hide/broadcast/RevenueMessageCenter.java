/*
 * Process-wide singleton that fans RevenueMessage objects out to registered listeners on the
 * Android main thread. A post made on the main thread runs the listeners at once, while a post
 * from any other thread is queued on a main-looper Handler. Register and unregister take the write
 * lock, and each dispatch copies the listener set under the read lock. Listeners can therefore
 * register or unregister during a callback without changing who receives the current message.
 */
package tv.athena.revenue.hide.broadcast;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import tv.athena.klog.api.KLog;
import tv.athena.revenue.api.message.RevenueMessage;

public enum RevenueMessageCenter {

    INSTANCE;

    private static final String TAG = "RevenueMessageCenter";
    /**
     * Dummy value: the map serves as a concurrent set keyed by listener, so registering the same
     * listener twice keeps one entry.
     */
    private static final Object PRESENT = new Object();

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Map<RevenueMessageListener, Object> listeners = new ConcurrentHashMap<>();
    private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock(true);

    public void post(final RevenueMessage message) {
        if (message == null) {
            KLog.info(TAG, "post: null message" );
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            KLog.info(TAG, "post message:%d direct", message.messageId);
            loopAndNotify(message);

        } else {
            final long startTime = System.currentTimeMillis();

            // Listeners are always notified on the main thread
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "post message:%d consume:%d", message.messageId, System.currentTimeMillis() - startTime);

                    loopAndNotify(message);
                }
            });
        }
    }

    public void register(RevenueMessageListener listener) {
        if (listener == null) {
            return;
        }
        mLock.writeLock().lock();
        listeners.put(listener, PRESENT);
        mLock.writeLock().unlock();

    }

    public void unRegister(RevenueMessageListener listener) {
        if (listener == null) {
            return;
        }
        mLock.writeLock().lock();
        listeners.remove(listener);
        mLock.writeLock().unlock();
    }


    private void loopAndNotify(RevenueMessage message) {
        mLock.readLock().lock();
        List<RevenueMessageListener> snapshot = new ArrayList<>(listeners.keySet());
        mLock.readLock().unlock();
        for (RevenueMessageListener l : snapshot) {
            if (l.preCheck(message)) {
                l.onReceiveMessage(message);
            }
        }
        // The message is recycled after all listeners have run, so listeners should not rely on it
        // once onReceiveMessage returns.
        message.recycle();

    }

    public interface RevenueMessageListener {

        /**
         * Returning false skips onReceiveMessage for that message only; the listener stays
         * registered.
         */
        boolean preCheck(RevenueMessage message);

        void onReceiveMessage(RevenueMessage message);
    }
}
