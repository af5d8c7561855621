/*
 * Preloads the first part of upcoming short videos into a disk cache. startPreload replaces the
 * pending queue with up to two entries and starts downloads through one MediaDownloader. The
 * downloader callbacks, built in init, advance the queue: they remove an entry when it fails,
 * reaches its target share or completes, then start the next entry not yet started. prepareQueue
 * is the shared state and is guarded by its own monitor. isPlaying and isPreloading decide when
 * downloads start and whether callbacks act. The single instance comes from getInstance.
 */
package com.duowan.voice.shortvideo.preload

import android.text.TextUtils
import com.duowan.voice.shortvideo.play.entity.ShortVideoPlayConfig
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.UrlDigestUtil
import com.yy.transvod.downloader.MediaDownloader
import com.yy.transvod.downloader.MediaDownloaderOptions
import com.yy.transvod.downloader.OnDownloaderCompletionListener
import com.yy.transvod.downloader.OnDownloaderErrorListener
import com.yy.transvod.downloader.OnDownloaderProgressUpdateListener
import com.yy.transvod.downloader.OnDownloaderSpeedUpdateListener
import com.yy.transvod.player.DataSource
import java.io.File
import java.util.LinkedList
import java.util.Locale
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.util.DiskCacheUtils
import tv.athena.util.NetworkUtils

class PreloadManager {

    /**
     * One queued preload. targetPercent is the share of the file, from 0 to 1, after which the
     * download is stopped. hasStartPrepared marks that a download was issued, so the error and
     * progress callbacks only match entries already started. As a data class it compares by value,
     * so remove on the queue drops the first entry with equal fields.
     */
    @DontProguardClass
    data class PrepareVideoInfo(
        var url: String?,
        var duration: Int? = 0,
        var targetPercent: Float = 0.5f,
        var hasStartPrepared: Boolean = false
    )

    /**
     * Url of the video being played. stopDownloadMedia never cancels it, and the progress and
     * completion callbacks ignore its events.
     */
    private var playingUrl: String? = null
    /**
     * While false, startDownloadMedia issues no download. While true, startPreload starts only one
     * entry.
     */
    private var isPlaying: Boolean = false
    /**
     * Set by startDownloadMedia and cleared by stopAllPrepareMedia, so callbacks that arrive after
     * a stop leave the queue alone.
     */
    private var isPreloading: Boolean = false
    /**
     * Ordered pending and running preloads. Every access in this class happens inside
     * synchronized(prepareQueue).
     */
    private val prepareQueue = LinkedList<PrepareVideoInfo>()
    private var playConfig: ShortVideoPlayConfig? = null
    private var downloader: MediaDownloader? = null
    private val errorListener: OnDownloaderErrorListener
    private val progressListener: OnDownloaderProgressUpdateListener
    private val speedListener: OnDownloaderSpeedUpdateListener
    private val completionListener: OnDownloaderCompletionListener
    /**
     * Directory handed to MediaDownloaderOptions. It is set once in init and is readable but not
     * writable from outside.
     */
    var cacheDir = ""
        private set

    /**
     * Only changes what later startPreload calls and callbacks do; it neither starts nor stops any
     * download itself.
     */
    fun setPlaying(playing: Boolean) {
        isPlaying = playing
        KLog.info(tag, "setPlaying:$playing")
    }

    /**
     * The uppercased digest is used only in the log line. Passing a one-element list also cancels
     * whatever was queued before.
     */
    fun startPreload(videoInfo: VideoUserInfo) {
        val url = videoInfo.videoUrl
        val startPrepare: String? = UrlDigestUtil.digest(url)?.uppercase(Locale.getDefault())
        KLog.info(tag, "startPreload: ${videoInfo.videoId} ${videoInfo.videoUrl} ${startPrepare}")
        startPreload(listOf(videoInfo))
    }

    fun startPreload(videoInfoList: List<VideoUserInfo>) {
        // A missing config leaves preloading on, because only an explicit false stops it here.
        if (playConfig?.preloadEnable == false) {
            return
        }
        if (!isNetworkEnabled()) {
            KLog.info(tag, "startPreload network not enable")
            return
        }
        val wifi = isWifi()
        KLog.info(tag, "startPreload isWifi:$wifi isPlaying:$isPlaying")
        // Entries with a null or empty videoUrl are dropped before the limit of two is applied, so
        // [empty, a, b] queues a and b.
        val validList = videoInfoList.filter {
            !TextUtils.isEmpty(it.videoUrl)
        }
        // Stopping first empties the queue, so each call replaces the previous batch instead of
        // adding to it.
        stopAllPrepareMedia()
        val tempList = LinkedList<PrepareVideoInfo>()
        KLog.info(tag, "startDownloadMedia list size=${validList.size}")
        // At most two videos are queued per call. preloadPercent from the config, or 0.5 when
        // absent, sets how much of each file to fetch.
        val size = minOf(validList.size, 2)
        for (i in 0 until size) {
            val prepareVideoInfo = PrepareVideoInfo(validList[i].videoUrl, validList[i].duration)
            prepareVideoInfo.targetPercent = playConfig?.preloadPercent?: 0.5f
            tempList.add(prepareVideoInfo)
            KLog.info(
                tag,
                "ADD TEMPLIST targetPercent:${prepareVideoInfo.targetPercent} ${prepareVideoInfo.url}"
            )
        }
        synchronized(prepareQueue) {
            prepareQueue.addAll(tempList)
            // preCount is min(2, valid videos) when not playing and 1 while playing. With three
            // valid videos while playing, two entries are queued, only the first starts, and the
            // second waits for a callback. While not playing, startDownloadMedia returns before
            // issuing anything, so this loop only sets isPreloading.
            val preCount = if (!isPlaying) minOf(2, validList.size) else 1
            var count = 0
            for (i in prepareQueue) {
                if (count < preCount) {
                    startDownloadMedia(i)
                    count++
                }
            }
        }
    }

    /**
     * Sets isPreloading even when it then issues nothing. A null entry, as when no unstarted entry
     * is left, ends the chain. Listeners are attached again before each request.
     */
    private fun startDownloadMedia(preparePrepareVideoInfo: PrepareVideoInfo?) {
        KLog.info(tag, "startDownloadMedia isPlaying:$isPlaying")
        isPreloading = true
        if (!isPlaying) {
            return
        }
        if (preparePrepareVideoInfo == null) {
            return
        }
        KLog.info(tag, "startDownloadMedia url=${preparePrepareVideoInfo.url}")
        preparePrepareVideoInfo.hasStartPrepared = true
        downloader?.setOnDownloadErrorListener(errorListener)
        downloader?.setOnDownloadProgressListener(progressListener)
        downloader?.setOnDownloadSpeedListener(speedListener)
        downloader?.setOnDownloaderCompletionListener(completionListener)
        downloader?.startDownloadMedia(DataSource(preparePrepareVideoInfo.url, 0))
    }

    /**
     * Clears isPreloading so later callbacks return early. Then it cancels every queued url except
     * the playing one and empties the queue.
     */
    fun stopAllPrepareMedia() {
        isPreloading = false
        KLog.info(tag, "stopAllPrepareMedia")
        synchronized(prepareQueue) {
            val url = prepareQueue.filter {
                !TextUtils.isEmpty(it.url)
            }
            for (i in url) {
                stopDownloadMedia(i.url)
            }
            prepareQueue.clear()
        }
    }

    private fun stopDownloadMedia(url: String?) {
        // The playing video's download is never cancelled, even when that url is still in the
        // queue.
        if (TextUtils.isEmpty(url) || url == playingUrl) {
            return
        }
        KLog.info(tag, "stopDownloadMedia url=${url}")
        downloader?.stopDownloadMedia(DataSource(url, 0))
    }

    /**
     * Subscribed only when preloading was enabled at init. It only logs the connection state and
     * never starts or stops preloads.
     */
    @MessageBinding
    fun onNetworkChange(networkConnectEvent: NetworkConnectEvent) {
        if (playConfig?.preloadEnable == false) {
            return
        }
        KLog.info(tag, "onNetworkChanged ${networkConnectEvent.isConnected}")
        KLog.info(tag, "onNetworkChanged isNetworkEnable:${isNetworkEnabled()} isWifi:${isWifi()}")
    }

    private fun isNetworkEnabled(): Boolean {
        return NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())
    }

    private fun isWifi(): Boolean {
        return NetworkUtils.isWifiConnected(AppContextHolder.getAppContext())
    }

    init {
        cacheDir = ""
        // When externalCacheDir is null, the video_dir folder is placed under the cache directory
        // from DiskCacheUtils instead.
        val cacheDownDir = AppContextHolder.getAppContext().externalCacheDir?.path ?: ""
        cacheDir = if (cacheDownDir.isNotEmpty()) {
            File(cacheDownDir + File.separator + "video_dir").absolutePath
        } else {
            DiskCacheUtils.getCacheDir(AppContextHolder.getAppContext(), false, "video_dir").absolutePath
        }
        playConfig =
            AppConfigV2.getObject(AppConfigKey.SHORT_VIDEO_PLAY_CONFIG, ShortVideoPlayConfig::class.java)
        // Network events are subscribed only when preloadEnable is true, while startPreload runs
        // unless it is false. A missing config therefore still preloads but receives no network
        // events.
        if (playConfig?.preloadEnable == true) {
            SlyRegistry.subscribe(this)
        }
        KLog.info(tag, "init isEnable:${playConfig?.preloadEnable} cacheDir:$cacheDir")
        // One downloader writing into cacheDir serves all preloads. The listeners below are
        // attached to it on each startDownloadMedia.
        val mediaDownloaderOptions = MediaDownloaderOptions(cacheDir, AppContextHolder.getAppContext(), null)
        downloader = MediaDownloader(mediaDownloaderOptions)
        errorListener = object : OnDownloaderErrorListener {
            override fun onDownloaderError(
                downloader: MediaDownloader?,
                message: String?,
                errorCode: Int,
                extra: Int
            ) {
                KLog.info(tag, "onDownloaderError p1:$message p2:$errorCode p3:$extra")
                // Errors that arrive after stopAllPrepareMedia are only logged.
                if (!isPreloading) {
                    return
                }
                // Drop the failed video and continue with the next one not yet started
                synchronized(prepareQueue) {
                    // The failed url arrives in message and is matched only among entries already
                    // started.
                    val firstOrNull = prepareQueue.firstOrNull {
                        it.url == message && it.hasStartPrepared
                    }
                    // When nothing matches, remove(null) changes nothing and the next unstarted
                    // entry is still started.
                    prepareQueue.remove(firstOrNull)
                    val nextInfo = prepareQueue.firstOrNull { !it.hasStartPrepared }
                    startDownloadMedia(nextInfo)
                }
            }
        }
        progressListener = object : OnDownloaderProgressUpdateListener {
            override fun onDownloaderProgressUpdate(
                downloader: MediaDownloader?,
                message: String?,
                offSet: Int,
                totalSize: Int
            ) {
                KLog.info(tag, "onDownloaderProgressUpdate p1:$message offset:$offSet totalSize:$totalSize")
                synchronized(prepareQueue) {
                    val firstOrNull = prepareQueue.firstOrNull {
                        it.url == message && it.hasStartPrepared
                    }
                    // Events for urls that are not queued or not yet marked started are ignored.
                    if (firstOrNull == null) {
                        return
                    }
                    if (message == playingUrl || !isPreloading) {
                        return
                    }
                    // Once the target share is buffered, stop this download and move to the next video
                    val targetOffSet = offSet / totalSize.toFloat()
                    if (targetOffSet < firstOrNull.targetPercent) {
                        return
                    }
                    KLog.info(tag, "onDownloaderProgressUpdate to targetPercent")
                    prepareQueue.remove(firstOrNull)
                    val nextInfo = prepareQueue.firstOrNull { !it.hasStartPrepared }
                    // When the next unstarted entry has this same url, the running download is
                    // kept and counted for that entry rather than stopped and restarted. With no
                    // entry left, the download is stopped and startDownloadMedia(null) does
                    // nothing.
                    if (message != nextInfo?.url) {
                        stopDownloadMedia(message)
                        startDownloadMedia(nextInfo)
                    } else if (nextInfo != null) {
                        nextInfo.hasStartPrepared = true
                    }
                }
            }
        }
        speedListener = object : OnDownloaderSpeedUpdateListener {
            override fun onDownloaderSpeedUpdate(
                downloader: MediaDownloader?,
                message: String?,
                value: Int,
                extra: Int
            ) {
                // Speed updates are only logged.
                KLog.info(tag, "onDownloaderSpeedUpdate p1:$message p2:$value p3:$extra")
            }
        }
        completionListener = object : OnDownloaderCompletionListener {
            override fun onDownloaderCompletion(
                downloader: MediaDownloader?,
                message: String?
            ) {
                KLog.info(tag, "onDownloaderCompletion p0:$message")
                if (message == playingUrl || !isPreloading) {
                    return
                }
                synchronized(prepareQueue) {
                    // Unlike the other callbacks, this matches started and unstarted entries
                    // alike. It removes every entry with that url, so duplicates of a finished
                    // video are not fetched again.
                    val firstOrNull = prepareQueue.firstOrNull { it.url == message }
                    if (firstOrNull != null) {
                        prepareQueue.removeAll(prepareQueue.filter {
                            it.url == firstOrNull.url
                        })
                        val nextInfo = prepareQueue.firstOrNull { !it.hasStartPrepared }
                        // Skips starting when the next unstarted entry is the url that just
                        // completed.
                        if (message != nextInfo?.url) {
                            startDownloadMedia(nextInfo)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Double-checked locking: the volatile read avoids the lock once the instance exists. The
         * second check inside synchronized keeps two threads from creating two managers and two
         * downloaders.
         */
        @Volatile
        private var instance: PreloadManager? = null
        var tag: String = PreloadManager::class.java.simpleName
            private set
        private fun createInstance(): PreloadManager {
            KLog.info(tag, "buildInstance")
            return PreloadManager()
        }

        fun getInstance(): PreloadManager =
            instance ?: synchronized(this) {
                instance ?: createInstance().also { instance = it }
            }

    }
}
