package com.yy.transvod.downloader;

import android.content.Context;

import java.util.concurrent.Executor;

/** How a MediaDownloader is made: its cache folder, the app context, and an optional executor for its network work. */
public class MediaDownloaderOptions {
    public String mCacheDir;
    public Context mApplicationContext;
    public Executor mExecutor;

    public MediaDownloaderOptions(String cacheDir, Context applicationContext, Executor executor) {
        mCacheDir = cacheDir;
        mApplicationContext = applicationContext;
        mExecutor = executor;
    }
}
