/*
 * Tracks whether external storage is mounted and writable. The first query from either accessor
 * reads the current state and registers a broadcast receiver that re-reads it on mount, removal
 * and eject events. Later queries return the cached flags, which those broadcasts keep current.
 */
package com.yy.sdk.crashreport.file;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.yy.sdk.crashreport.Log;

public class ExternalStorageState {

    private static final String TAG = "ExternalStorageState";
    private boolean mExternalStorageAvailable = false;
    private boolean mExternalStorageWriteable = false;
    /**
     * Volatile, and set only after the receiver is registered; startExternalState is synchronized,
     * so concurrent first queries run the check once.
     */
    private volatile boolean mExternalStorageChecked = false;
    private BroadcastReceiver mExternalStorageReceiver;
    private Context mContext;

    ExternalStorageState(Context context) {
        mContext = context;
    }

    public boolean isExternalStorageWriteable() {
        startExternalState();
        // Writable implies available; a read-only mount gives available true but writable false.
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    public boolean isExternalStorageAvailable() {
        startExternalState();
        return mExternalStorageAvailable;
    }

    private synchronized void startExternalState() {
        if (!mExternalStorageChecked) {
            updateExternalStorageState();
            startWatchingExternalStorage();
            // Set even when the context is null and no receiver was registered, so registration is
            // not retried.
            mExternalStorageChecked = true;
        }
    }

    public void stopWatchingExternalStorage() {
        if (mContext == null) {
            Log.i(TAG, "mContext null when stopWatchingExternalStorage");
            return;
        }
        mContext.unregisterReceiver(mExternalStorageReceiver);
    }

    private void updateExternalStorageState() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // MEDIA_MOUNTED means read-write; any state other than the two mounted ones, such as
            // removed or unmounted, clears both flags.
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
    }

    private synchronized void startWatchingExternalStorage() {
        if (mContext == null) {
            Log.e(TAG, "mContext null when startWatchingExternalStorage");
            return;
        }
        mExternalStorageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i(TAG, "[startWatchingExternalStorage] onReceive:" + intent.getData());
                // Runs on the receiver's thread, outside the lock, and re-reads the environment
                // state instead of acting on the intent action.
                updateExternalStorageState();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        // Media broadcasts carry a file-scheme data URI, so without this data scheme the filter
        // would match none of them.
        filter.addDataScheme("file");
        mContext.registerReceiver(mExternalStorageReceiver, filter);
    }

}
