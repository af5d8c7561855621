/*
 * Tracks whether the app process is in the foreground or the background by observing the
 * process-wide lifecycle, and tells one weakly held listener about each change. init and deinit
 * add and remove the observer on the main thread. ON_START and ON_STOP then flip a shared flag
 * under the object's lock and call the listener only when the flag actually changes. The flag
 * starts as foreground, so the first ON_START after registration reports nothing.
 */
package com.yy.transvod.player.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;

public class AppStateHelper implements LifecycleObserver {

    private Context mContext;

    public interface IAppStateChangedListener {
        void onAppInfront();

        void onAppInbackground();
    }

    /**
     * Held weakly so this helper does not keep the listener alive. Once the listener is collected,
     * state changes are still tracked but no longer reported.
     */
    private WeakReference<IAppStateChangedListener> mIAppStateChangedListener = new WeakReference<>(null);

    private boolean mIsAppOnBackground = false;

    public AppStateHelper(Context context) {
        mContext = context;
    }

    /**
     * Registration may finish after init returns, because off the main thread it is only posted
     * there. Lifecycle observers must be added on the main thread.
     */
    public void init() {
        postMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(AppStateHelper.this);
                }
            }
        });
    }

    public void deinit() {
        postMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppStateHelper.this);
                }
            }
        });
    }

    public boolean isAppOnBackground() {
        synchronized (this) {
            return mIsAppOnBackground;
        }
    }

    public void setListener(IAppStateChangedListener listener) {
        synchronized (this) {
            mIAppStateChangedListener = new WeakReference<>(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        synchronized (this) {
            if (mIsAppOnBackground) {
                mIsAppOnBackground = false;
                IAppStateChangedListener listener = mIAppStateChangedListener.get();
                if (listener != null) listener.onAppInfront();

            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        synchronized (this) {
            if (mIsAppOnBackground == false) {
                mIsAppOnBackground = true;
                IAppStateChangedListener listener = mIAppStateChangedListener.get();
                if (listener != null) listener.onAppInbackground();

            }
        }
    }

    private boolean isMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) return true;
        return false;
    }

    /**
     * Runs the task inline when already on the main looper and otherwise queues it there, so
     * callers never block waiting for it.
     */
    private void postMainThread(Runnable task) {
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    task.run();
                }
            });
        } else {
            task.run();
        }
    }
}
