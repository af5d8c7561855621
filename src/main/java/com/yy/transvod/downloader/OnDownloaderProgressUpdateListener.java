package com.yy.transvod.downloader;

/** A MediaDownloader event listener, called on the main thread. */
public interface OnDownloaderProgressUpdateListener {
    void onDownloaderProgressUpdate(MediaDownloader downloader, String url, int offset, int totalSize);
}
