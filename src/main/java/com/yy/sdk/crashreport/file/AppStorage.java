/*
 * Resolves per-app file directories, preferring external storage when it is requested and
 * writable, and otherwise using internal files. One process-wide instance keeps the first context
 * passed in.
 */
package com.yy.sdk.crashreport.file;

import android.content.Context;

import java.io.File;

public class AppStorage {


    private volatile static AppStorage instance = null;
    private ExternalStorageState mState = null;
    private Context mContext = null;

    private AppStorage(Context context) {
        mContext = context;
        mState = new ExternalStorageState(context);
    }

    /**
     * Double-checked locking on the volatile field; later calls return the first instance whatever
     * context they pass.
     */
    public static AppStorage singleInstance(Context context) {
        if (instance == null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    instance = new AppStorage(context);
                }
            }
        }
        return instance;
    }


    public File getAppFiles(String type, Boolean external) {
        if (external && mState.isExternalStorageWriteable()) {
            File file = mContext.getExternalFilesDir(type);
            // getExternalFilesDir can return null even after the state check passed, so the
            // internal directory is used instead.
            if (file == null) {
                file = getInternalAppFiles(type);
            }
            return file;
        } else {
            return getInternalAppFiles(type);
        }
    }

    private File getInternalAppFiles(String type) {
        // A null type means the files directory itself rather than a subdirectory.
        if (type == null) {
            return mContext.getFilesDir();
        }
        return new File(mContext.getFilesDir(), type);
    }

}
