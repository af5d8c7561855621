package com.yy.transvod.downloader;

/** A MediaDownloader event listener, called on the main thread. */
public interface OnDownloaderCompletionListener {
    void onDownloaderCompletion(MediaDownloader downloader, String url);
}
