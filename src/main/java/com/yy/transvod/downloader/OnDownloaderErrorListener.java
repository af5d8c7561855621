package com.yy.transvod.downloader;

/** A MediaDownloader event listener, called on the main thread. */
public interface OnDownloaderErrorListener {
    void onDownloaderError(MediaDownloader downloader, String url, int errorCode, int extra);
}
