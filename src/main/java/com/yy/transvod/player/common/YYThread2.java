/*
 * Runs one worker thread that feeds queued android.os.Message objects to a Callback, using an
 * immediate list and a due-time-keyed map for delayed messages. Producers add to mMsgQueue and
 * mDelayMsg under mQueueLock and wake the worker. The worker swaps the immediate list with
 * mMsgQueue2 and merges the delayed map into mDelayMsg2, then handles due delayed messages and the
 * swapped batch outside the lock. The status integer indexes YY_THREAD_STATUS_TXT: 1 ready, 2
 * running, 3 paused, 4 stopped. setCallback must come before start; pause and resume travel as
 * internal messages, and stopAndrelease sets status 4, wakes the worker and joins it.
 */
package com.yy.transvod.player.common;

import android.os.Message;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class YYThread2 implements IYYThread, Runnable {
    private final String tag = YYThread2.class.getSimpleName();
    private String mThreadName = "yythread2";
    /**
     * Both constructors overwrite this value, so -2 is never used.
     */
    private int mThreadPriority = -2;

    /**
     * Negative sentinel codes for the internal pause and resume messages, which the worker
     * intercepts before handleMessage.
     */
    private static final int YY_THREAD_ON_PAUSE = -10003;
    private static final int YY_THREAD_ON_RESUME = -10004;

    // indexed by thread status
    private static final String[] YY_THREAD_STATUS_TXT = new String[]{
            "None", "Ready", "Running", "Paused", "Stopped"
    };

    private Callback mCallback = null;

    /**
     * Guards mMsgQueue, mDelayMsg and mDelayMsg2, and is the monitor the worker waits on and
     * producers notify.
     */
    private Object mQueueLock = new Object();

    private LinkedList<Message> mMsgQueue = new LinkedList<Message>();
    /**
     * Keyed by the absolute due time in milliseconds, so the TreeMap keeps delayed messages in due
     * order.
     */
    private TreeMap<Long, Message> mDelayMsg = new TreeMap<Long, Message>();

    private LinkedList<Message> mMsgQueue2 = new LinkedList<Message>();
    private TreeMap<Long, Message> mDelayMsg2 = new TreeMap<Long, Message>();

    /**
     * Starts at 1 (Ready); sendMessageDelayed accepts messages only while this is 2.
     */
    private AtomicInteger mThreadStatus = new AtomicInteger(1);

    private Thread mThread = null;

    public YYThread2(String threadName) {
        if (null != threadName)
            this.mThreadName = threadName;

        mThreadPriority = 0;
    }

    public YYThread2(String threadName, int threadPriority) {
        if (null != threadName)
            this.mThreadName = threadName;

        mThreadPriority = threadPriority;
    }

    public static int matchPriority(int priority) {
        // clamp to [-8, 19] and map linearly: lower values give a higher thread priority.
        if (priority > 19) {
            priority = 19;
        } else if (priority < -8) {
            priority = -8;
        }

        // Example: priority 0 gives (0-19)*9/-27 = -171/-27 = 6 after integer truncation; -8 gives
        // 9; 19 gives 0, which the max raises to MIN_PRIORITY (1).
        return Math.max(Thread.MIN_PRIORITY, (priority - 19) * 9 / -27);
    }

    @Override
    public void setName(String name) {
        this.mThreadName = name;
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
        if (null == mCallback) {
            throw new RuntimeException("mCallback is not set!");
        }
    }

    @Override
    public void start() {
        do {
            if (null != mThread) {
                Log.w("main",  "is alive already");
                return;
            }

            // A non-null mThread means start already ran and no stop has reset it, so a second
            // start only logs.
            if (mCallback == null)
                throw new RuntimeException("mCallback is null");
            else {
                synchronized (this) {
                    // Running
                    mThreadStatus.set(2);

                    mThread = new Thread(this, mThreadName);
                    mThread.setPriority(matchPriority(mThreadPriority));
                    mThread.start();
                }
            }
        } while (false);
    }

    @Override
    public void stopAndrelease() {
        synchronized (this) {
            int status = mThreadStatus.get();
            // Only a running or paused thread is stopped; status 1 or 4 just logs its name.
            if (status != 2 && status != 3) {
                Log.w(mThreadName, String.format(
                        "[%s] already stopped? mThreadStatus = %s", mThreadName,
                        YY_THREAD_STATUS_TXT[status]));
            }
            else {
                Log.w("main", "stop thread, status to 4");
                mThreadStatus.set(4);
                // notify
                synchronized (mQueueLock) {
                    // Wakes a worker blocked in wait so it sees status 4 and leaves its loop.
                    mQueueLock.notify();
                }

                int tid = android.os.Process.myTid();
                try {
                    // join blocks until run has called onStop and returned; status then goes back
                    // to 1 and mThread to null so start can run again.
                    mThread.join();
                    mThread = null;
                    // reset thread status
                    mThreadStatus.set(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.i(mThreadName, String.format("[%s] tid %d", mThreadName, tid));
            }
        }
    }


    @Override
    public void pause() {
        // The worker sets status 3 itself when it handles the pause message, so this only queues
        // the request.
        if (getStatus() != 2)
            return;

        sendEmptyMessage(YY_THREAD_ON_PAUSE);
    }

    @Override
    public void resume() {
        if (getStatus() != 3) {
            // If pause was requested but not yet handled, dropping the queued pause message
            // cancels it.
            removeMessages(YY_THREAD_ON_PAUSE);
            return;
        }

        // The status must be 2 before sending, because sendMessageDelayed rejects messages in any
        // other status.
        mThreadStatus.set(2);
        sendEmptyMessage(YY_THREAD_ON_RESUME);
    }

    @Override
    public void run() {
        Log.i(mThreadName, "yythread2 onstart, priority=" + mThreadPriority);
        mCallback.onStart();

        long nextDelayedMaxTime = 0;

        while (true) {
            synchronized (mQueueLock) {
                try {
                    if (mMsgQueue.isEmpty() && mDelayMsg.isEmpty() && mThreadStatus.get() != 4)
                        mQueueLock.wait(nextDelayedMaxTime);

                    LinkedList<Message> tmpX;
                    // Swapping the lists lets producers keep adding to a fresh mMsgQueue while the
                    // worker drains mMsgQueue2 without holding the lock.
                    tmpX = mMsgQueue;
                    mMsgQueue = mMsgQueue2;
                    mMsgQueue2 = tmpX;

                    mDelayMsg2.putAll(mDelayMsg);
                    mDelayMsg.clear();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            nextDelayedMaxTime = 0;
            long now = System.currentTimeMillis();

            // deal with delayed message
            while (true) {
                Map.Entry<Long, Message> msg;
                synchronized (mQueueLock) {
                    msg = mDelayMsg2.firstEntry();
                    if (null == msg)
                        break;
                    // Entries come out in ascending due time, so the first one not yet due ends
                    // the scan and sets the next wait.
                    if (msg.getKey() > now) {
                        nextDelayedMaxTime = msg.getKey() - now;
                        break;
                    }
                    mDelayMsg2.pollFirstEntry();
                }
                // The handler runs outside the lock so callbacks can send messages without
                // blocking producers.
                mCallback.handleMessage(msg.getValue());

                msg.getValue().recycle();
            }

            Message msg;
            do {
                msg = mMsgQueue2.poll();
                if (null != msg) {
                    if (msg.what == YY_THREAD_ON_PAUSE) {
                        // Later messages in the same batch are still handled after onPause, even
                        // though new sends are rejected while paused.
                        mThreadStatus.set(3);
                        mCallback.onPause();
                    } else if (msg.what == YY_THREAD_ON_RESUME) {
                        mCallback.onResume();
                    } else {
                        mCallback.handleMessage(msg);
                    }

                    msg.recycle();
                }
            } while (null != msg);

            int status = mThreadStatus.get();
            // On stop, delayed messages not yet due are not handled; only the immediate list is
            // drained below.
            if (status == 4) {
                Log.w(mThreadName, "yythread2 " + mThreadName + " stopped");

                synchronized (mQueueLock) {
                    // consume all message before quit.
                    msg = null;
                    // This drains messages added to mMsgQueue after the last swap, and it catches
                    // handler exceptions so onStop still runs.
                    do {
                        msg = mMsgQueue.poll();
                        if (null != msg) {
                            try {
                                mCallback.handleMessage(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            msg.recycle();
                        }
                    } while (null != msg);
                }

                Log.i(mThreadName, "yythread2 onstop");
                mCallback.onStop();
                break;
            }
        }
    }

    @Override
    public void setPriority(int priority) {
        // The priority is applied only in start, so it may change only while the thread is ready
        // (status 1).
        if (getStatus() == 1) {
            mThreadPriority = priority;
        } else {
            throw new IllegalStateException("invalid state");
        }
    }

    @Override
    public int getStatus() {
        return mThreadStatus.get();
    }

    @Override
    public boolean sendEmptyMessage(int msgType) {
        return sendEmptyMessageDelayed(msgType, 0);
    }

    @Override
    public void removeMessages(int msgType) {
        // Removal is done only while running; mMsgQueue2, which the worker drains outside the
        // lock, is not scanned, so messages already swapped out still run.
        if (mThreadStatus.get() != 2) {
            return;
        }

        synchronized (mQueueLock) {
            for (Iterator<Message> iter = mMsgQueue.iterator(); iter.hasNext(); ) {
                Message msg = iter.next();
                if (msg.what == msgType) {
                    msg.recycle();
                    iter.remove();
                }
            }

            for (Iterator<Map.Entry<Long, Message>> iter = mDelayMsg.entrySet().iterator(); iter.hasNext(); ) {
                Message msg = iter.next().getValue();
                if (msg.what == msgType) {
                    iter.remove();
                    msg.recycle();
                }
            }

            for (Iterator<Map.Entry<Long, Message>> iter = mDelayMsg2.entrySet().iterator(); iter.hasNext(); ) {
                Message msg = iter.next().getValue();
                if (msg.what == msgType) {
                    iter.remove();
                    msg.recycle();
                }
            }
        }
    }

    @Override
    public boolean sendEmptyMessageDelayed(int msgType, long delay) {
        Message msg = Message.obtain();
        msg.what = msgType;

        return sendMessageDelayed(msg, delay);
    }

    @Override
    public boolean sendMessage(Message msg) {
        return sendMessageDelayed(msg, 0);
    }


    @Override
    public boolean sendMessage(Runnable runnable) {
        // Message.obtain with a Runnable stores it as the message callback, and handleMessage
        // receives that message like any other.
        return sendMessage(Message.obtain(null, runnable));
    }

    @Override
    public boolean sendMessageDelayed(Message msg, long delay) {
        boolean ret = false;

        synchronized (mQueueLock) {
            int status = mThreadStatus.get();
            // A rejected message is neither queued nor recycled, and the call returns false.
            if (status != 2) {
                Log.e(mThreadName, String.format(
                                "[%s] yythread2 sendMessageDelayed() failed. mThreadStatus = %s", mThreadName,
                                YY_THREAD_STATUS_TXT[status]));
                return false;
            }

            if (delay == 0) {
                mMsgQueue.add(msg);
            } else {
                // Keyed by due time in ms; a due time already taken is moved on by 1 ms so that no
                // message replaces another.
                long when = System.currentTimeMillis() + delay;
                // Both maps are checked because mDelayMsg2 still holds entries not yet due; two
                // messages due at T end up under T and T+1.
                while (mDelayMsg.containsKey(when) || mDelayMsg2.containsKey(when))
                    when++;
                mDelayMsg.put(when, msg);
            }
            // Wakes the worker so it can handle an immediate message or shorten its wait for an
            // earlier due time.
            mQueueLock.notify();
            ret = true;
        }

        return ret;
    }

    @Override
    public void clearMessageQueue() {
        synchronized (mQueueLock) {
            // Only the producer-side list and map are cleared, without recycling; messages already
            // moved to mMsgQueue2 or mDelayMsg2 are still handled.
            mMsgQueue.clear();
            mDelayMsg.clear();
        }
    }
}
