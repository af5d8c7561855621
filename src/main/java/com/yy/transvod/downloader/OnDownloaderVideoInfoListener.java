package com.yy.transvod.downloader;

/** A MediaDownloader event listener, called on the main thread. */
public interface OnDownloaderVideoInfoListener {
    void onDownloaderVideoSize(MediaDownloader downloader, String url, int size);
}
