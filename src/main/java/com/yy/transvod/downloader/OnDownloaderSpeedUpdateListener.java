package com.yy.transvod.downloader;

/** A MediaDownloader event listener, called on the main thread. */
public interface OnDownloaderSpeedUpdateListener {
    void onDownloaderSpeedUpdate(MediaDownloader downloader, String url, int value, int extra);
}
