/*
 * Downloads an update APK by cutting it into byte ranges that are fetched in parallel over OkHttp
 * and written at their offsets into one temporary file. A first plain GET reads the content
 * length. splitDownload then builds one Range request per chunk, and startChunk enqueues each one,
 * retrying a chunk up to maxRetry times before posting an error. Worker callbacks never call the
 * listener themselves: they post start, progress, completion and error messages to a main-looper
 * Handler, which renames the temp file to the APK path once every chunk has finished. A failed
 * length request moves to the next CDN and restarts through reset, up to cdnCount times.
 */
package com.duowan.appupdatelib.download

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DefaultRetryPolicy
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.exception.ServerError
import com.duowan.appupdatelib.http.HttpClient
import com.duowan.appupdatelib.listener.RetryPolicy
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.config.RetryConfig
import com.duowan.appupdatelib.config.StatReporter
import com.duowan.appupdatelib.utils.ErrorReporter
import com.duowan.appupdatelib.utils.UpdateFileUtils
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.StatisContent
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.SocketException
import java.net.URL
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Size of the read buffer each chunk allocates for its own copy loop.
 */
private const val BUFFER_SIZE = 8 * 1024
/**
 * Chunks write into the APK path plus this suffix; the file only gets the APK name when the
 * completion message renames it.
 */
private const val TEMP_SUFFIX = ".multmp"
private const val CONFIG_SUFFIX = ".cfg"
private const val PROGRESS_KEY = "PROGRESS"

/**
 * threadNum sets how many ranges the file is cut into, and it is also the count markChunkFinished
 * waits for before completion.
 */
class MultiThreadDownloader(private val updateEntity: UpdateEntity, threadNum: Int,
                            downloadLisnter: DownloadService.DownloadCallbackImpl) : AbstractDownloader() {
    companion object {
        private const val CONNECT_TIMEOUT_MS = 10_000L
        private const val READ_TIMEOUT_MS = 30_000L
        private const val WRITE_TIMEOUT_MS = 10_000L

        /**
         * Message codes posted from OkHttp threads to the main-thread handler below.
         */
        private const val MSG_PROGRESS = 100
        private const val MSG_START = 200
        private const val MSG_COMPLETE = 300
        private const val MSG_ERROR = 400
    }

    /**
     * Running byte total, changed only by MSG_PROGRESS deltas on the handler thread and by reset;
     * getProgress returns it truncated to Int.
     */
    private var downloadedBytes: Long = 0
    private var apkPath = ""
    private var tempPath = ""
    /**
     * Keyed by Request. A retry reuses the same Request object, so each new attempt replaces the
     * entry for its range, and cancel reaches the latest call of every range.
     */
    private val activeCalls: HashMap<Request, okhttp3.Call> = HashMap()
    private var contentLength: Long? = null
    /**
     * cdnIndex picks the URL from the entity's CDN list; cdnCount is how many whole restarts
     * handleFailure allows, from UpdateManager.updateType when positive, else the CDN list size.
     */
    private var cdnIndex = 0
    private var cdnCount = -1
    private var initialThreadCount = 2
    private var threadCount = 2                      //线程数
    /**
     * Attempts per chunk, 3 unless UpdateManager.getRetryCount returns a positive value.
     */
    private var maxRetry = 3
    @Volatile
    private var finishedChunks = 0           //完成个数
    /**
     * Counts CDN restarts, separate from the per-chunk attempt number passed through startChunk.
     */
    private var retryCount = 0
    @Volatile
    private var cancelled = false
    /**
     * started and failed make onStart and onError fire once per run; reset clears them for a
     * restart.
     */
    private var started = false
    private var failed = false
    private var startTime = 0L
    private val retryPolicy: RetryPolicy = DefaultRetryPolicy()
    private var configPath = ""
    private var listener: DownloadService.DownloadCallbackImpl? = downloadLisnter

    init {
        val file = UpdateFileUtils.getDownloadApk(UpdatePref.instance().cacheDir, updateEntity.getDownloadFileName())
        val i = UpdateManager.getRetryCount()
        if (i > 0) {
            this.maxRetry = i
        }
        AppLogger.v("MultiDownload", "Download file path ${file.path}, threadNum is $threadNum, multiDown per retry count is $maxRetry")
        initialThreadCount = threadNum
        threadCount = threadNum
        apkPath = file.path
        tempPath = toTempPath(apkPath)
        configPath = toConfigPath(apkPath)
        // A positive updateType overrides the number of CDN restarts; otherwise one restart is
        // allowed per listed CDN, or none when the list is null.
        cdnCount = if (UpdateManager.updateType > 0) {
            UpdateManager.updateType
        } else {
            updateEntity.getCdnList()?.size ?: 0
        }
    }


    /**
     * Sets the flag first so loops and retries stop, then cancels every tracked call; the timeout
     * argument is not used.
     */
    override fun cancel(timeout: Long) {
        AppLogger.v("MultiDownload", "OnCancel")
        cancelled = true
        for (call in activeCalls.keys) {
            activeCalls[call]?.cancel()
        }
    }

    /**
     * Starts the whole download over: drops tracked calls, deletes the partial temp file, zeroes
     * all counters and flags, then issues a new length request. handleFailure saves retryCount
     * around this call because this zeroes it.
     */
    override fun reset() {
        activeCalls.clear()
        val file = File(tempPath)
        if (file.exists()) {
            file.delete()
        }
        retryCount = 0
        started = false
        failed = false
        cancelled = false
        finishedChunks = 0
        downloadedBytes = 0L
        splitDownload()
    }

    private fun splitDownload() {
        // A plain GET to the current CDN, used only to learn the file size; the body is closed
        // without being read.
        val request = Request.Builder().url(updateEntity.getCdnApkUrl(cdnIndex) ?: "").build()
        HttpClient.instance().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                AppLogger.v("MultiDownload", "request fail")
                handleFailure(updateEntity, e)
            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                val statusCode = response.code()
                if (response.isSuccessful) {
                    contentLength = response.body()!!.contentLength()
                    response.close()
                    if (contentLength != null && contentLength!! > 0L) {
                        // Example: contentLength 10 with threadCount 3 gives per 3, so chunks
                        // cover 0-2 and 3-5, and the last chunk starts at 6 with its range end set
                        // to contentLength, 10.
                        val per = contentLength!! / threadCount
                        AppLogger.i("MultiDownload", "Download content length ${contentLength}, per=${per}")

                        // Chunk indices are 1-based; the index decides which chunk is last and
                        // appears in the logs.
                        for (i in 1..threadCount) {
                            val dc = DownloadChunk()
                            dc.index = i
                            dc.filePath = tempPath
                            if (i < threadCount) {
                                val start = (i - 1) * per
                                val end = per * i - 1
                                dc.start = start
                                dc.end = end
                                val requestRange = buildRangeRequest(start, end)
                                AppLogger.i("MultiDownload", "$i start = " + start + " end = " + end + " request=" + requestRange)
                                // The third argument is the attempt number, starting at 1.
                                startChunk(requestRange, dc, 1)
                            } else {
                                // the last chunk also takes the remainder up to the content length
                                val start = (i - 1) * per
                                val end = contentLength
                                AppLogger.i("MultiDownload", "$i start = $start end = $end request=$request")
                                dc.start = start
                                dc.end = end!!
                                val requestRange = buildRangeRequest(start, end)
                                startChunk(requestRange, dc, 1)
                            }
                        }
                    } else {
                        AppLogger.i("MultiDownload", "Download content length $contentLength")
                        // OkHttp reports an unknown length as -1, so a missing or zero length is
                        // handled like a failed request and leads to a CDN switch or a final
                        // error.
                        handleFailure(updateEntity, ServerError("request fail,contentlength = $contentLength "))
                    }
                } else {
                    response.close()
                    AppLogger.i("MultiDownload", "request fail status code = $statusCode")
                    handleFailure(updateEntity, ServerError("request fail,stauscode = $statusCode"))
                }
            }
        })
    }

    /**
     * Builds an HTTP Range header with both ends inclusive, against the current CDN URL.
     */
    fun buildRangeRequest(start: Long, end: Long): Request {
        return Request.Builder()
                .url(updateEntity.getCdnApkUrl(cdnIndex) ?: "")
                .addHeader("Range", "bytes=" + start + "-" + end)
                .build()
    }

    // 线程安全
    @Synchronized
    private fun markChunkFinished(): Boolean {
        // Because increments happen under the lock, only the call that brings the count to
        // threadCount gets true, and that caller posts completion.
        finishedChunks += 1
        return finishedChunks == threadCount
    }

    private fun startChunk(request: Request, chunk: DownloadChunk, index: Int) {
        if (cancelled) {
            return
        }
        // Cancels any earlier call still tracked for this same range before the new attempt
        // replaces it in the map.
        activeCalls.get(request)?.cancel()
        val call = HttpClient.instance().newCall(request)
        activeCalls.put(request, call)
        call.enqueue(object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // A cancelled call ends silently, because whoever cancelled it has already posted
                // or handled the error.
                if (call.isCanceled()) {
                    AppLogger.e("MultiDownload", "onFailure cancel " + request)
                    return
                }
                // With maxRetry 3 a chunk gets attempts 1, 2 and 3; a failure on attempt 3 posts
                // the error.
                if (index < maxRetry) {
                    startChunk(request, chunk, index + 1)
                } else {
                    // The handler then cancels every other chunk and reports the failure once.
                    val msg = Message.obtain()
                    msg.what = MSG_ERROR
                    msg.obj = e
                    handler.sendMessage(msg)
                }
            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                if (call.isCanceled()) {
                    AppLogger.e("MultiDownload", "onResponse cancel " + request)
                    return
                }
                val statusCode = response.code()
                AppLogger.i("MultiDownload", chunk.index.toString() + " status code = " + statusCode)
                if (response.isSuccessful) {
                    // The body is copied synchronously on this OkHttp callback thread.
                    val result = downloadChunk(response, chunk, index)
                    AppLogger.e("MultiDownload", "download task" + chunk.index + ", retry index: " + index + ", result: " + result)
                    // A failed transfer retries the whole range from chunk.start; downloadChunk
                    // has already subtracted that attempt's bytes from the progress total.
                    if (!result.success) {
                        if (index < maxRetry) {
                            startChunk(request, chunk, index + 1)
                        } else {
                            val msg = Message.obtain()
                            msg.what = MSG_ERROR
                            msg.obj = result.exception
                                    ?: ServerError("request fail, code = $statusCode")
                            handler.sendMessage(msg)
                        }
                        return
                    }
                } else {
                    // A non-2xx body is closed before retrying so the connection is released.
                    response.close()
                    if (index < maxRetry) {
                        startChunk(request, chunk, index + 1)
                    } else {
                        val msg = Message.obtain()
                        msg.what = MSG_ERROR
                        msg.obj = ServerError("request fail, code = $statusCode")
                        handler.sendMessage(msg)
                    }
                }
            }
        })
    }

    fun handleFailure(updateEntity: UpdateEntity, e: Exception) {
        if (retryCount < cdnCount) {
            // restart the download and move on to the next CDN
            val attempts = retryCount
            cdnIndex++
            if (cdnIndex >= updateEntity.getCdnList()?.size ?: 0) {
                cdnIndex = 0
            }
            reset()
            retryCount = attempts
            retryCount++
        } else {
            reportError(e)
            val msg = Message.obtain()
            msg.what = MSG_ERROR
            msg.obj = e
            handler.sendMessage(msg)
        }
    }

    override fun getProgress(): Int {
        return downloadedBytes.toInt()
    }

    /**
     * Copies one response body into the chunk's region of the temp file and returns whether the
     * range finished. Progress is posted as deltas, and the last chunk to finish posts completion.
     */
    private fun downloadChunk(response: Response, chunk: DownloadChunk, retryCount: Int): ChunkResult {
        val statusCode = response.code()
        // Every chunk and every attempt posts this; the handler only acts on the first one.
        val msgStart = Message.obtain()
        msgStart.what = MSG_START
        handler.sendMessage(msgStart)

        var progress = 0L
        val buff = ByteArray(BUFFER_SIZE)
        // Each chunk opens its own handle on the shared temp file and seeks to its start, so
        // chunks write at separate offsets; mode "rw" creates the file if it is missing.
        val savedFile = RandomAccessFile(chunk.filePath, "rw")
        AppLogger.i("MultiDownload", chunk.index.toString() + " seek " + chunk.start.toString())
        savedFile.seek(chunk.start)
        var dis: InputStream? = null
        var len = 0
        try {
            dis = response.body()!!.byteStream()
            while (dis.read(buff).also { len = it } != -1) {
                savedFile.write(buff, 0, len)
                // Counts only this attempt's bytes, so a failure can take back exactly what it
                // added.
                progress += len
                if (cancelled) {
                    AppLogger.i("MultiDownload", chunk.index.toString() + " Download cancel.")
                    // reported as success so the chunk is not retried; the failure goes to the handler
                    val result = ChunkResult()
                    result.success = true
                    AppLogger.i("MultiDownload", "${chunk.index} progress=$progress, total=${chunk.end - chunk.start} so fail")
                    val msg = Message.obtain()
                    msg.what = MSG_ERROR
                    msg.obj = ServerError("download fail,code = $statusCode")
                    handler.sendMessage(msg)
                    return result
                }
                // Each read posts its own length, so the handler total grows buffer by buffer
                // across all chunks.
                val msg = Message.obtain()
                msg.what = MSG_PROGRESS
                msg.obj = len
                handler.sendMessage(msg)
            }
            val result = ChunkResult()
            result.success = true

            val usedTime = System.currentTimeMillis() - startTime
            AppLogger.d("MultiDownload", "${chunk.index} success use time $usedTime")

            // Only the chunk that finishes last posts completion and reports the total time and
            // size.
            if (markChunkFinished()) {
                val msgA = Message.obtain()
                msgA.what = MSG_COMPLETE
                handler.sendMessage(msgA)

                val usedTimeAll = System.currentTimeMillis() - startTime
                AppLogger.e("MultiDownload", "all success use time $usedTimeAll")
                reportSuccess(usedTimeAll, response)
            }
            return result
        } catch (e: IOException) {
            AppLogger.i("MultiDownload", chunk.index.toString() + " e.message = " + e.message)
            val chunkResult = ChunkResult()
            chunkResult.success = false
            chunkResult.exception = e
            // Example: an attempt that wrote 40000 bytes and then threw posts -40000, so a retried
            // range is not counted twice.
            val msgBack = Message.obtain()
            msgBack.what = MSG_PROGRESS
            msgBack.obj = (-progress).toInt()
            handler.sendMessage(msgBack)
            return chunkResult
        } finally {
            // Closes the stream and body when they were opened; the file handle is closed on every
            // path.
            if (dis != null) {
                try {
                    dis.close()
                    response.body()?.close()
                } catch (e: IOException) {
                    AppLogger.e("MultiDownload", chunk.index.toString() + " DownloadContinueNetwork steam close error", e)
                }
            }
            savedFile.close()
        }
    }

    /**
     * SocketException is matched before IOException because it is a subclass of it; anything else
     * maps to 500.
     */
    fun reportError(e: Exception) {
        val errCode: Int = when (e) {
            is SocketException -> 506
            is IOException -> 504
            else -> 500
        }
        ErrorReporter.report(errCode)
    }

    private fun toTempPath(apkPath: String): String {
        return apkPath + TEMP_SUFFIX
    }

    private fun toConfigPath(apkPath: String): String {
        return apkPath + CONFIG_SUFFIX
    }

    /**
     * Outcome of one chunk attempt; what is only shown in toString.
     */
    class ChunkResult {
        private var what: Int = 0
        var success: Boolean = false
        var exception: Exception? = null

        override fun toString(): String {
            return "isSuccess: $success, exception: $exception, what: $what"
        }
    }

    /**
     * One range of the file; start is the seek offset and, with end, forms the Range header.
     */
    class DownloadChunk {
        var index: Int = 0
        var filePath = ""
        var start: Long = 0L
        var end: Long = 0L
    }

    /**
     * Sends failure statistics with state 0, including server IPs resolved through HttpDnsService
     * for the current CDN host. Any exception, such as a malformed URL, is logged and not thrown.
     */
    private fun reportStatistic(reason: String) {
        try {
            val contentMap = StatisContent()
            val cdnApkUrl = updateEntity.getCdnApkUrl(cdnIndex)
            val url = URL(cdnApkUrl)
            contentMap.put(StatReporter.instance.serverIpKey, HttpDnsService.getService().getIpsByHost(url.host).mIps.joinToString(","))
            contentMap.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
            contentMap.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
            contentMap.put(StatReporter.instance.upgradeTypeKey, updateEntity.upgradetype)
            contentMap.put(StatReporter.instance.stateKey, 0)
            contentMap.put(StatReporter.instance.stageKey, RetryConfig.instance.mediumTimeout)
            contentMap.put(StatReporter.instance.urlKey, cdnApkUrl)
            contentMap.put(StatReporter.instance.reasonKey, reason)
            StatReporter.instance.report(contentMap)
        } catch (e: Exception) {
            AppLogger.e("MultiDownload", e)
        }
    }

    /**
     * Sends success statistics with state 1, using the URL, status and server IPs of the last
     * chunk's response and the full content length.
     */
    private fun reportSuccess(downloadConsume: Long, response: Response) {
        try {
            val contentMap = StatisContent()
            contentMap.put(StatReporter.instance.downloadConsumeKey, downloadConsume)
            contentMap.put(StatReporter.instance.serverIpKey, HttpDnsService.getService().getIpsByHost(response.request().url().host()).mIps.joinToString(","))
            contentMap.put(StatReporter.instance.ruleIdKey, updateEntity.ruleId)
            contentMap.put(StatReporter.instance.targetVerKey, updateEntity.getVer())
            contentMap.put(StatReporter.instance.upgradeTypeKey, updateEntity.upgradetype)
            contentMap.put(StatReporter.instance.stateKey, 1)
            contentMap.put(StatReporter.instance.stageKey, RetryConfig.instance.mediumTimeout)
            contentMap.put(StatReporter.instance.urlKey, response.request().url().toString())
            contentMap.put(StatReporter.instance.rspCodeKey, response.code())
            contentMap.put(StatReporter.instance.pkgCapacityKey, contentLength!!)
            StatReporter.instance.report(contentMap)
        } catch (e: Exception) {
            AppLogger.e("DefaultNetworkService", e)
        }
    }

    /**
     * Chunk requests are built here directly, so this hook does nothing.
     */
    override fun onRequest(request: Request, updateEntity: UpdateEntity) = Unit

    /**
     * Runs on the main looper, so the progress total, the started and failed flags, the rename and
     * all listener callbacks happen on one thread in posting order.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg?.what) {
                MSG_PROGRESS -> {
                    // The value is a signed delta: positive per buffer read, negative when an
                    // attempt fails.
                    val len = msg.obj as Int
                    downloadedBytes += len
                    listener?.onProgress(downloadedBytes, contentLength!!)
                }
                MSG_START -> {
                    if (started) {
                        return
                    }
                    startTime = System.currentTimeMillis()
                    started = true
                    listener?.onStart()
                }
                MSG_COMPLETE -> {
                    // An on-disk length that differs from contentLength is reported as "download
                    // fail", even if the rename succeeded; a rename failure with matching length
                    // is reported as "rename fail".
                    val temp = File(tempPath)
                    val tempLength = temp.length()
                    val rename = temp.renameTo(File(apkPath))
                    val usedTime = System.currentTimeMillis() - startTime
                    activeCalls.clear()
                    AppLogger.e("MultiDownload", "file length $tempLength,rename $rename,success use time $usedTime")
                    if (!rename || tempLength != contentLength) {
                        if (tempLength != contentLength) {
                            listener?.onError(ServerError("download fail"))
                        } else {
                            listener?.onError(ServerError("rename fail"))
                        }
                    } else {
                        listener?.onSuccess(File(apkPath))
                    }
                }
                MSG_ERROR -> {
                    // Only the first error is handled; errors that other chunks post afterwards
                    // are dropped.
                    if (failed) {
                        return
                    }
                    // Stops all remaining chunks before the single onError; downloadedBytes is
                    // passed as the timeout argument.
                    cancel(downloadedBytes)
                    failed = true
                    val exception = msg.obj as Exception
                    // Falls back to the exception's string form when it carries no message.
                    reportStatistic(exception.message ?: exception.toString())
                    val usedTime = System.currentTimeMillis() - startTime
                    AppLogger.v("MultiDownload", "fail, use time $usedTime")
                    listener?.onError(exception)
                }
            }
        }
    }
}
