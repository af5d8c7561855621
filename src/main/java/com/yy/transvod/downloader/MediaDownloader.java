/*
 * Drives a native media downloader and cache loaded from the "transvod" library. Each control
 * method logs, then queues its native call on a single-thread executor, so net state, start, stop,
 * cache removal and release run one at a time in submission order away from the caller's thread;
 * checkVideoCachePath and getMaxQuality call native code directly instead. Native events come back
 * through onNativeCallback, are wrapped in Messages and posted to a main-looper Handler, which
 * passes them to whichever weakly held listener is still alive. release shuts the executor down,
 * so it has to be the last call.
 */
package com.yy.transvod.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.yy.transvod.player.DataSource;
import com.yy.transvod.player.cronet.CronetInitializer;
import com.yy.transvod.player.log.TLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaDownloader {

    private long mNativeHandle = 0;
    /**
     * Native net state, start, stop, cache removal and release all go through this executor, so
     * they never overlap one another.
     */
    private ExecutorService singleThreadExecutor;

    private MediaDownloaderOptions mOptions;

    /**
     * Listeners are held weakly: if the caller keeps no other reference, the listener can be
     * garbage-collected and its events are then dropped without notice.
     */
    private WeakReference<OnDownloaderVideoInfoListener> mOnDownloaderVideoInfoListener;
    private WeakReference<OnDownloaderCompletionListener> mOnDownloaderCompletionListener;
    private WeakReference<OnDownloaderProgressUpdateListener> mOnDownloaderProgressUpdateListener;
    private WeakReference<OnDownloaderErrorListener> mOnDownloaderErrorListener;
    private WeakReference<OnDownloaderSpeedUpdateListener> mOnDownloaderSpeedUpdateListener;

    /**
     * Event codes shared by onNativeCallback and the Handler; both switch on the same what value
     * the native side passes in.
     */
    private static final int DOWNLOADER_EVENT_TYPE_DOWNLOAD_VIDEO_SIZE = 0x00000000;
    private static final int DOWNLOADER_EVENT_TYPE_DOWNLOAD_ERROR = 0x00000001;
    private static final int DOWNLOADER_EVENT_TYPE_DOWNLOAD_COMPLETION = 0x00000002;
    private static final int DOWNLOADER_EVENT_TYPE_DOWNLOAD_SPEED = 0x00000003;
    private static final int DOWNLOADER_EVENT_TYPE_DOWNLOAD_PROGRESS = 0x00000004;

    private boolean mIsCronetInit;

    /**
     * Bound to the main looper, so every listener callback runs on the main thread whatever thread
     * the native event arrived on. Each case reads its weak reference at delivery time, so a
     * listener set or cleared after the event was posted decides whether it is delivered.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADER_EVENT_TYPE_DOWNLOAD_VIDEO_SIZE:
                    OnDownloaderVideoInfoListener onDownloaderVideoInfoListener = mOnDownloaderVideoInfoListener.get();
                    if (onDownloaderVideoInfoListener != null) {
                        // Only arg1 reaches the video-size listener; arg2 is not forwarded.
                        onDownloaderVideoInfoListener.onDownloaderVideoSize(MediaDownloader.this, (String) msg.obj, msg.arg1);
                    }
                    break;

                case DOWNLOADER_EVENT_TYPE_DOWNLOAD_ERROR:
                    OnDownloaderErrorListener onDownloaderErrorListener = mOnDownloaderErrorListener.get();
                    if (onDownloaderErrorListener != null) {
                        onDownloaderErrorListener.onDownloaderError(MediaDownloader.this, (String) msg.obj, msg.arg1, msg.arg2);
                    }
                    break;

                case DOWNLOADER_EVENT_TYPE_DOWNLOAD_COMPLETION:
                    OnDownloaderCompletionListener onDownloadCompletionListener = mOnDownloaderCompletionListener.get();
                    if (onDownloadCompletionListener != null) {
                        onDownloadCompletionListener.onDownloaderCompletion(MediaDownloader.this, (String) msg.obj);
                    }
                    break;

                case DOWNLOADER_EVENT_TYPE_DOWNLOAD_SPEED:
                    OnDownloaderSpeedUpdateListener onDownloaderSpeedUpdateListener = mOnDownloaderSpeedUpdateListener.get();
                    if (onDownloaderSpeedUpdateListener != null) {
                        onDownloaderSpeedUpdateListener.onDownloaderSpeedUpdate(MediaDownloader.this, (String) msg.obj, msg.arg1, msg.arg2);
                    }
                    break;

                case DOWNLOADER_EVENT_TYPE_DOWNLOAD_PROGRESS:
                    OnDownloaderProgressUpdateListener onDownloadProgressListener = mOnDownloaderProgressUpdateListener.get();
                    if (onDownloadProgressListener != null) {
                        onDownloadProgressListener.onDownloaderProgressUpdate(MediaDownloader.this, (String) msg.obj, msg.arg1, msg.arg2);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * options must be non-null, since its cache directory is read for the log line before anything
     * native runs.
     */
    public MediaDownloader(MediaDownloaderOptions options) {

        mNativeHandle = 0;
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        // Each listener slot starts as an empty weak reference so the Handler's get() returns null
        // rather than failing before a setter has been called.
        mOnDownloaderVideoInfoListener = new WeakReference<OnDownloaderVideoInfoListener>(null);
        mOnDownloaderCompletionListener = new WeakReference<OnDownloaderCompletionListener>(null);
        mOnDownloaderProgressUpdateListener = new WeakReference<OnDownloaderProgressUpdateListener>(null);
        mOnDownloaderErrorListener = new WeakReference<OnDownloaderErrorListener>(null);
        mOnDownloaderSpeedUpdateListener = new WeakReference<OnDownloaderSpeedUpdateListener>(null);

        TLog.info(this, "MediaDownloader init : options = " + options.mCacheDir);

        mOptions = options;

        // Both native setup steps run synchronously on the constructing thread, so they finish
        // before any task reaches the executor.
        nativeClassInit();
        nativeSetup(options.mCacheDir);
    }

    public void setNetState(final int netState) {
        TLog.info(this, "MediaDownloader setNetState : netState = " + netState);
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                nativeSetNetState(netState);
            }
        });
    }

    /**
     * 监听下载视频的大小
     *
     * @param listener
     */
    public void setOnDownloaderVideoInfoListener(OnDownloaderVideoInfoListener listener) {
        TLog.info(this, "MediaDownloader setOnDownloaderVideoInfoListener : listener = " + listener);
        // Each setter replaces the weak reference; passing null clears the slot, and events of
        // that type are then dropped.
        mOnDownloaderVideoInfoListener = new WeakReference<OnDownloaderVideoInfoListener>(listener);
    }

    /**
     * 监听下载视频完成的状态
     *
     * @param listener
     */
    public void setOnDownloaderCompletionListener(OnDownloaderCompletionListener listener) {
        TLog.info(this, "MediaDownloader setOnDownloaderCompletionListener : listener = " + listener);
        mOnDownloaderCompletionListener = new WeakReference<OnDownloaderCompletionListener>(listener);
    }

    /**
     * 监听下载视频的进度
     *
     * @param listener
     */
    public void setOnDownloadProgressListener(OnDownloaderProgressUpdateListener listener) {
        TLog.info(this, "MediaDownloader setOnDownloadProgressListener : listener = " + listener);
        mOnDownloaderProgressUpdateListener = new WeakReference<OnDownloaderProgressUpdateListener>(listener);
    }

    /**
     * 监听下载视频的速度
     *
     * @param listener
     */
    public void setOnDownloadSpeedListener(OnDownloaderSpeedUpdateListener listener) {
        TLog.info(this, "MediaDownloader setOnDownloadSpeedListener : listener = " + listener);
        mOnDownloaderSpeedUpdateListener = new WeakReference<OnDownloaderSpeedUpdateListener>(listener);
    }

    /**
     * 监听下载视频异常
     *
     * @param listener
     */
    public void setOnDownloadErrorListener(OnDownloaderErrorListener listener) {
        TLog.info(this, "MediaDownloader setOnDownloadErrorListener : listener = " + listener);
        mOnDownloaderErrorListener = new WeakReference<OnDownloaderErrorListener>(listener);
    }

    /**
     * Offset 0 and length -1 are handed to the three-argument overload from the executor thread,
     * which queues the native start as a second task; on this path the Cronet check therefore also
     * runs on the executor thread.
     */
    public void startDownloadMedia(final DataSource source) {
        if (source.getUrl() == null) {
            TLog.error(this, "startDownloadMedia url is null");
            return;
        }

        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                startDownloadMedia(source, 0, -1);
            }
        });

    }

    public void startDownloadMedia(final DataSource source, final long offset, final long len) {
        // Checked again because this overload is public and can also be called directly.
        if (source.getUrl() == null) {
            TLog.error(this, "startDownloadMedia url is null");
            return;
        }

        TLog.info(this, "MediaDownloader startDownloadMedia : source = "
                + " Url = " + source.getUrl()
                + " UrlProtocol = " + source.getUrlProtocol()
                + " SourceFormat = " + source.getSourceFormat()
                + " Quality = " + source.getQuality()
                + " LiveMode = " + source.getLiveMode()
                + " CachePolicy = " + source.getCachePolicy()
                + " Offset = " + offset
                + " len = " + len);

        // Cronet is initialised with the application context from the options on the calling
        // thread, before the native start is queued.
        if (!mIsCronetInit) {
            CronetInitializer.initial(mOptions.mApplicationContext);
        }

        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The arguments are read from source when the task runs, not when it was queued.
                nativeStartDownloadMedia(source.getUrl(), offset, len,
                        source.getUrlProtocol(), source.getCachePolicy(), source.getSourceFormat());
            }
        });
    }

    public void stopDownloadMedia(final DataSource source) {
        if (source == null) {
            TLog.error(this, "stopDownloadMedia url is null");
            return;
        }
        TLog.info(this, "MediaDownloader stopDownloadMedia : source = "
                + " Url = " + source.getUrl()
                + " UrlProtocol = " + source.getUrlProtocol()
                + " SourceFormat = " + source.getSourceFormat()
                + " Quality = " + source.getQuality()
                + " LiveMode = " + source.getLiveMode()
                + " CachePolicy = " + source.getCachePolicy());

        // Unlike startDownloadMedia, the URL is read now on the caller's thread, so the queued
        // stop uses the value from this call.
        final String downloadUrl = new String(source.getUrl());
        if (!mIsCronetInit) {
            CronetInitializer.initial(mOptions.mApplicationContext);
        }
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                nativeStopDownloadMedia(downloadUrl);
            }
        });
    }

    public void removeCache(final DataSource source) {
        if (source == null) {
            TLog.error(this, "removeCache url is null");
            return;
        }

        TLog.info(this, "MediaDownloader removeCache : source = "
                + " Url = " + source.getUrl()
                + " UrlProtocol = " + source.getUrlProtocol()
                + " SourceFormat = " + source.getSourceFormat()
                + " Quality = " + source.getQuality()
                + " LiveMode = " + source.getLiveMode()
                + " CachePolicy = " + source.getCachePolicy());

        final String downloadUrl = new String(source.getUrl());
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // false limits removal to this URL's cache; removeAllCache passes an empty URL
                // with true instead.
                nativeRemoveCache(downloadUrl, false);
            }
        });
    }

    public void removeAllCache() {
        TLog.info(this, "MediaDownloader removeAllCache");
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                nativeRemoveCache("", true);
            }
        });
    }

    public void release() {
        TLog.info(this, "MediaDownloader release");
        // nativeRelease and shutdown run inside the queue, so tasks submitted before release still
        // finish first; anything submitted after shutdown is rejected by the executor with
        // RejectedExecutionException.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                nativeRelease();
                singleThreadExecutor.shutdown();
            }
        });
    }

    public String checkVideoCachePath(String fileKey) {
        // Runs synchronously on the caller's thread, outside the executor, so it can overlap
        // queued native work.
        return nativeCheckVideoCachePath(fileKey);
    }

    public int getMaxQuality() {
        // Also called directly rather than through the executor.
        return nativeGetMaxQuality();
    }

    static {
        // Runs once when the class loads; a load failure is only logged, and the first native call
        // afterwards throws UnsatisfiedLinkError.
        try {
            Log.i("DownloadManager", "loadLibrary: transvod");
            System.loadLibrary("transvod");
        } catch (UnsatisfiedLinkError e) {
            TLog.error("DownloadManager", "LoadLibrary failed, UnsatisfiedLinkError " + e.getMessage());
        }
    }

    /**
     * nativeClassInit is static, yet the constructor calls it again for every new instance.
     */
    private native static void nativeClassInit();

    private native void nativeSetup(String cacheDir);

    private native void nativeSetNetState(int netState);

    private native void nativeStartDownloadMedia(String url, long offset, long len, int urlProtocol,
                                                 int cachePolicy, int sourceFormat);

    private native void nativeStopDownloadMedia(String url);

    private native void nativeRemoveCache(String url, boolean isDeleteAll);

    private native void nativeRelease();

    private native String nativeCheckVideoCachePath(String fileKey);

    private native int nativeGetMaxQuality();

    // 由 native 层回调，转到主线程分发
    private void onNativeCallback(String videoKey, int what, boolean isLocalServer, long arg1, long arg2) {
        // Called from native code on its own thread; arg1 and arg2 arrive as long and are cast to
        // int, so a value of 5000000000 becomes 705032704 after truncation.
        Message msg = null;
        switch (what) {
            case DOWNLOADER_EVENT_TYPE_DOWNLOAD_VIDEO_SIZE:
                Message.obtain(null, what, (int) arg1, (int) arg2, videoKey);
                msg = Message.obtain(null, what, (int) arg1, (int) arg2, videoKey);
                break;
            case DOWNLOADER_EVENT_TYPE_DOWNLOAD_ERROR:
                msg = Message.obtain(null, what, (int) arg1, (int) arg2, videoKey);
                break;
            case DOWNLOADER_EVENT_TYPE_DOWNLOAD_COMPLETION:
                // Completion carries only the video key, so arg1 and arg2 are dropped.
                msg = Message.obtain(null, what, videoKey);
                break;
            case DOWNLOADER_EVENT_TYPE_DOWNLOAD_SPEED:
                msg = Message.obtain(null, what, (int) arg1, (int) arg2, videoKey);
                break;
            case DOWNLOADER_EVENT_TYPE_DOWNLOAD_PROGRESS:
                msg = Message.obtain(null, what, (int) arg1, (int) arg2, videoKey);
                break;
            default:
                break;
        }

        // sendMessage only queues the message on the main looper, so the native caller returns
        // without waiting for listeners.
        mHandler.sendMessage(msg);
    }

}
