/*
 * Times each pair of println calls as the start and end of one dispatched message, treating calls
 * as strictly alternating whatever text is passed. The first call of a pair records wall-clock and
 * thread CPU timestamps and starts the shared stack sampler. The second stops the sampler and,
 * when the wall-clock span exceeds the threshold, reports both spans to the listener.
 */
package com.yy.sdk.crashreport.anr;

import android.os.Debug;
import android.os.SystemClock;
import android.util.Printer;

class LooperMonitor implements Printer {

    private static final String TAG = "LooperMonitor";
    private static final int DEFAULT_BLOCK_THRESHOLD_MILLIS = 5000;
    private long mBlockThresholdMillis = DEFAULT_BLOCK_THRESHOLD_MILLIS;
    private long mStartTimestamp = 0;
    private long mStartThreadTimestamp = 0;
    private BlockListener mBlockListener = null;
    private boolean mPrintingStarted = false;
    /**
     * When true, println does nothing at all while a debugger is attached, so no timing or
     * sampling happens during breakpoints.
     */
    private final boolean mStopWhenDebugging;

    LooperMonitor(BlockListener blockListener, long blockThresholdMillis, boolean stopWhenDebugging) {
        mBlockListener = blockListener;
        mBlockThresholdMillis = blockThresholdMillis;
        mStopWhenDebugging = stopWhenDebugging;
    }

    @Override
    public void println(String x) {
        if (mStopWhenDebugging && (Debug.isDebuggerConnected())) {
            return;
        }

        // The flag alone decides start versus end; the text argument is never inspected.
        if (!mPrintingStarted) {
            mStartTimestamp = System.currentTimeMillis();
            mStartThreadTimestamp = SystemClock.currentThreadTimeMillis();
            mPrintingStarted = true;
            startDump();
        } else {
            final long endTime = System.currentTimeMillis();
            mPrintingStarted = false;
            if (isBlock(endTime)) {
                notifyBlockEvent(endTime);
            }
            stopDump();
        }
    }

    private boolean isBlock(long endTime) {
        // Strictly greater than: with the 5000 ms default, start 1000 and end 6000 is not a block,
        // while end 6001 is.
        return endTime - mStartTimestamp > mBlockThresholdMillis;
    }

    private void notifyBlockEvent(final long endTime) {
        final long startTime = mStartTimestamp;

        final long startThreadTime = mStartThreadTimestamp;
        // The thread-time end is read here, slightly after the wall-clock end, and only when a
        // block is reported.
        final long endThreadTime = SystemClock.currentThreadTimeMillis();

        if (mBlockListener != null) {
            mBlockListener.onBlockEvent(startTime, endTime, startThreadTime, endThreadTime);
        }

    }

    private void startDump() {
        CatonChecker.getIns().getStackSampler().start();
    }

    private void stopDump() {
        CatonChecker.getIns().getStackSampler().stop();
    }

    public static interface BlockListener {
        public void onBlockEvent(final long realTimeStart, final long realTimeEnd,
                                 final long threadTimeStart, final long threadTimeEnd);
    }
}
