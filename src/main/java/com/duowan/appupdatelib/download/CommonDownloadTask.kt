/*
 * Downloads an update package with OkHttp, trying the entity's CDN URLs in turn and writing the
 * body to a temporary file that is renamed to the final APK path once the whole body has been
 * read. The constructor works out both paths and the retry budget and builds the first request
 * from CDN index 0. start() enqueues that request, and the async callback either streams a 2xx
 * body through writeResponse or passes the error to handleFailure. handleFailure moves cdnIndex
 * forward and hands the task to the retry policy until the budget runs out, then reports the error
 * and notifies the listener. Each listener call goes through ThreadUtils.postToMain, and failures
 * while building stat records are only logged.
 */
package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.config.RetryConfig
import com.duowan.appupdatelib.config.StatReporter
import com.duowan.appupdatelib.defaultimp.DefaultRetryPolicy
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.exception.ServerError
import com.duowan.appupdatelib.http.HttpClient
import com.duowan.appupdatelib.listener.RetryPolicy
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.utils.ErrorReporter
import com.duowan.appupdatelib.utils.ThreadUtils
import com.duowan.appupdatelib.utils.UpdateFileUtils
import com.duowan.appupdatelib.utils.UpdatePref
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.StatisContent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException
import java.net.URL

/**
 * 通用的下载任务，具有CDN重试功能，用于普通的下载
 */
internal class CommonDownloadTask : DownloadTask {
    companion object {
        /**
         * Size of the copy buffer: each read in writeResponse moves at most 8192 bytes.
         */
        private const val bufferSize = 8 * 1024

        /**
         * Partial data goes to apkPath plus this suffix and is renamed to apkPath only after the
         * body has been fully read.
         */
        private const val tmpSuffix = ".tmp"//正在下载中的 APK 后缀

    }

    private val connectTimeout = 10 * 1000L
    private val readTimeout = 30 * 1000L
    private val writeTimeout = 10 * 1000L

    private var apkPath: String
    private var tmpPath: String// 下载过程中的 APK（原 APK 后面会加 tmpSuffix 后缀）
    /**
     * Also the retry budget: handleFailure retries while retryCount is below it.
     */
    private var cdnCount: Int// 总的CDN的数量
    private var retryPolicy: RetryPolicy = DefaultRetryPolicy()

    /**
     * Counts retries for the whole task and is never reset, so the budget is shared by all CDNs.
     */
    private var retryCount = 0 //重试次数
    /**
     * Index of the CDN URL for the current attempt; handleFailure wraps it back to 0 at the end of
     * the list.
     */
    private var cdnIndex: Int = 0 //CDN的索引
    private var request: Request?
    private var call: Call? = null//下载的Call
    private var updateEntity: UpdateEntity? = null
    private var downloadListener: DownloadService.DownloadCallbackImpl?

    constructor(updateEntity: UpdateEntity, downloadLisnter: DownloadService.DownloadCallbackImpl) {
        this.updateEntity = updateEntity
        downloadListener = downloadLisnter
        val downloadDir = UpdatePref.instance().cacheDir
        val downloadApk = UpdateFileUtils.instance.getDownloadApk(downloadDir, updateEntity.getDownloadFileName())
        AppLogger.instance.v("CommonDownload", "Download file path ${downloadApk.path}")
        apkPath = downloadApk.path
        tmpPath = appendTmpSuffix(apkPath)
        // A positive UpdateManager.updateType overrides the list size: updateType 3 gives 3
        // retries whatever the list holds, while updateType 0 with 2 CDNs gives 2, and a null list
        // gives 0, so the first failure is final.
        cdnCount = if (UpdateManager.updateType > 0) UpdateManager.updateType
        else updateEntity.getCdnList()?.size ?: 0

        val cdnApkUrl = updateEntity.getCdnApkUrl(cdnIndex) ?: ""

        request = Request.Builder().url(cdnApkUrl).build()
    }

    private fun appendTmpSuffix(apkPath: String): String {
        // For example "/cache/a.apk" becomes "/cache/a.apk.tmp".
        return "$apkPath$tmpSuffix"
    }

    @Throws(IOException::class)
    override fun onCancel(downloaded: Long) {
        AppLogger.instance.v("CommonDownload", "OnCancel")
        // Only cancels the call; the byte count is not used and the temporary file stays where it
        // is.
        call?.cancel()
    }

    override fun start() {
        // Both fields are set in the constructor and never cleared, so these assertions hold after
        // construction.
        enqueue(request!!, updateEntity!!)
    }

    override fun enqueue(request: Request, updateEntity: UpdateEntity) {
        // Cancels any earlier call first, so a retry does not leave two responses writing to the
        // same temporary file.
        call?.cancel()
        call = HttpClient.instance().newCall(request)

        // Taken per enqueue, so the reported times cover only this attempt.
        val startTime = System.currentTimeMillis()
        call!!.enqueue(
            object : Callback {
                // Connection-level failure: records state 0 with the exception message, then goes
                // into the CDN rotation.
                override fun onFailure(call: Call, e: IOException) {

                    /**
                     * 网络请求连接结束时间
                     */
                    try {
                        val reqConsumeTime = System.currentTimeMillis() - startTime
                        val content = StatisContent()
                        content.put(StatReporter.instance.getDownloadConsumeKey(), reqConsumeTime)
                        content.put(
                            StatReporter.instance.getServerIpKey(),
                            HttpDnsService.getService().getIpsByHost(request.url().host()).mIps
                                .joinToString(",")
                        )
                        content.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
                        content.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
                        content.put(
                            StatReporter.instance.getUpgradeTypeKey(),
                            updateEntity.upgradetype
                        )
                        content.put(StatReporter.instance.getStateKey(), 0)
                        content.put(StatReporter.instance.getStageKey(), RetryConfig.instance.getShortTimeout())
                        content.put(StatReporter.instance.getUrlKey(), request.url().toString())
                        content.put(StatReporter.instance.getReasonKey(), e.message)
                        StatReporter.instance.report(content)
                    } catch (e: Exception) {
                        AppLogger.instance.e("DefaultNetworkService", e)
                    }
                    // Uses the task's own entity rather than the parameter; handleFailure needs
                    // the current index only to rebuild the failed URL for its final report.
                    handleFailure(cdnIndex, this@CommonDownloadTask.updateEntity!!, e)
                }

                // Called for any HTTP status; the 2xx check happens in writeResponse.
                override fun onResponse(call: Call, response: Response) {
                    /**
                     * 网络请求连接结束时间
                     */
                    try {
                        val reqConsumeTime = System.currentTimeMillis() - startTime
                        val content = StatisContent()
                        content.put(StatReporter.instance.getReqConsumeKey(), reqConsumeTime)
                        content.put(
                            StatReporter.instance.getServerIpKey(),
                            HttpDnsService.getService().getIpsByHost(request.url().host()).mIps
                                .joinToString(",")
                        )
                        content.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
                        content.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
                        content.put(
                            StatReporter.instance.getUpgradeTypeKey(),
                            updateEntity.upgradetype
                        )
                        content.put(StatReporter.instance.getStateKey(), 1)
                        content.put(StatReporter.instance.getStageKey(), RetryConfig.instance.getShortTimeout())
                        content.put(StatReporter.instance.getRspCodeKey(), response.code())
                        content.put(StatReporter.instance.getUrlKey(), request.url().toString())
                        content.put(
                            StatReporter.instance.getPkgCapacityKey(),
                            response.body()?.contentLength() ?: 0L
                        )
                        StatReporter.instance.report(content)
                    } catch (e: Exception) {
                        AppLogger.instance.e("DefaultNetworkService", e)
                    }

                    // Any exception while streaming, including a dropped connection mid-body,
                    // counts as a failed attempt and may retry the next CDN.
                    try {
                        writeResponse(response, updateEntity)
                    } catch (e: Exception) {
                        handleFailure(cdnIndex, this@CommonDownloadTask.updateEntity!!, e)
                    }

                }

            }
        )
    }


    /**
     * 请求失败，处理
     */
    fun handleFailure(code: Int, updateEntity: UpdateEntity, e: Exception) {
        // Trace with cdnCount 2 and two CDNs: the first failure retries index 1, the second wraps
        // to index 0, and the third finds retryCount 2 not below 2 and ends, so there are cdnCount
        // plus one attempts in all.
        if (retryCount < cdnCount) {
            cdnIndex++
            retryCount++
            if (cdnIndex >= (updateEntity.getCdnList()?.size ?: 0)) {
                cdnIndex = 0
            }
            retryPolicy.retry(this, cdnIndex, updateEntity, e)
        } else {
            // Out of retries: an error code is reported, the listener gets onError, and a failure
            // stat record is sent.
            reportError(e)
            ThreadUtils.postToMain(Runnable {
                downloadListener?.onError(e)
            }, 0)
            try {
                val content = StatisContent()
                val cdnUrl = updateEntity.getCdnApkUrl(code)
                // URL throws MalformedURLException for a null or bad string; it is caught below,
                // so only the stat record is lost.
                val url = URL(cdnUrl)
                content.put(StatReporter.instance.getServerIpKey(), HttpDnsService.getService().getIpsByHost(url.host).mIps.joinToString(","))
                content.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
                content.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
                content.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity.upgradetype)
                content.put(StatReporter.instance.getStateKey(), 0)
                content.put(StatReporter.instance.getStageKey(), RetryConfig.instance.getMediumTimeout())
                content.put(StatReporter.instance.getUrlKey(), cdnUrl)
                content.put(StatReporter.instance.getReasonKey(), e.message)
                StatReporter.instance.report(content)
            } catch (e: Exception) {
                AppLogger.instance.e("DefaultNetworkService", e)
            }
        }
    }

    /**
     * 下载成功，处理并写文件
     */
    @Throws(IOException::class)
    open fun writeResponse(response: Response, updateEntity: UpdateEntity) {
        val code = response.code()
        // Any other status falls through to the failure handling at the end of the method.
        if (code in 200..299) {
            // onStart is posted only after a 2xx status and before any bytes are written.
            ThreadUtils.postToMain(Runnable { downloadListener?.onStart() }, 0)

            val writeResponseStartTime = System.currentTimeMillis()
            AppLogger.instance.v("CommonDownload", "Download file tmp path $tmpPath")
            var downloadConfig = File(tmpPath)
            // When the temporary file is missing, getApkFile may supply a File for that path; on
            // an exception, error 503 is reported and the original File is kept, which
            // FileOutputStream still tries to create.
            if (!downloadConfig.exists()) {
                try {
                    val apkFile = UpdateFileUtils.instance.getApkFile(downloadConfig.path)
                    if (apkFile != null) {
                        downloadConfig = apkFile
                    }
                } catch (e: Exception) {
                    ErrorReporter.instance.report(503)
                    AppLogger.instance.e("CommonDownload", "Create download config error:$tmpPath")
                }
            }
            // Opened without append, so every attempt starts again from byte 0 and overwrites what
            // an earlier attempt left.
            val bos = BufferedOutputStream(FileOutputStream(downloadConfig))
            val buf = ByteArray(bufferSize)
            val body = response.body()!!
            val stream = body.byteStream()
            try {
                var bytesRead: Int
                var downloaded = 0L
                // May be -1 when the server sends no length, and that value is passed on as the
                // total in onProgress.
                val contentLength = response.body()!!.contentLength()
                AppLogger.instance.v("CommonDownload", "Download content length $contentLength")
                // For a 20000-byte body the reads return 8192, 8192 and 3616, then -1 ends the
                // loop.
                while (stream.read(buf).also { bytesRead = it } != -1) {
                    bos.write(buf, 0, bytesRead)
                    downloaded += bytesRead.toLong()
                    // Checked after each chunk; returning here still runs the finally block, and
                    // the temporary file is not renamed.
                    if (call!!.isCanceled()) {
                        AppLogger.instance.e("CommonDownload", "Download cancel.")
                        onCancel(downloaded)
                        return
                    }

                    // One progress post per chunk, so the listener sees the running total.
                    ThreadUtils.postToMain({
                        downloadListener?.onProgress(downloaded, contentLength)
                    })

                }
                ThreadUtils.flushMain()
                // The last progress post carries the full byte count after the loop.
                ThreadUtils.postToMain(Runnable { downloadListener?.onProgress(downloaded, contentLength) })
                response.body()!!.close()
                // The output is closed before the rename so the buffered bytes are in the file
                // first.
                bos.close()
                val apkFile = File(apkPath)
                // renameTo reports failure by returning false rather than throwing, so that case
                // goes straight to onError and is never retried; onSuccess is posted with a delay
                // argument of 10.
                if (downloadConfig.renameTo(apkFile)) {
                    ThreadUtils.postToMain(Runnable {
                        downloadListener?.onSuccess(File(apkPath))
                    }, 10)
                } else {
                    ThreadUtils.postToMain(Runnable {
                        downloadListener?.onError(IOException("Rename download file failed"))
                    }, 0)
                }
                AppLogger.instance.v("CommonDownload", "File file.length() ${downloadConfig.length()}")
                /**
                 * 网络请求传输数据结束时间
                 */
                try {
                    val content = StatisContent()
                    response.request().url().host()
                    // Measures only the transfer from the start of this method; connect time was
                    // reported in onResponse.
                    content.put(StatReporter.instance.getDownloadConsumeKey(), System.currentTimeMillis() - writeResponseStartTime)
                    content.put(StatReporter.instance.getServerIpKey(), HttpDnsService.getService().getIpsByHost(response.request().url().host()).mIps.joinToString(","))
                    content.put(StatReporter.instance.getRuleIdKey(), updateEntity.ruleId)
                    content.put(StatReporter.instance.getTargetVerKey(), updateEntity.getVer())
                    content.put(StatReporter.instance.getUpgradeTypeKey(), updateEntity.upgradetype)
                    content.put(StatReporter.instance.getStateKey(), 1)
                    content.put(StatReporter.instance.getStageKey(), RetryConfig.instance.getMediumTimeout())
                    content.put(StatReporter.instance.getUrlKey(), response.request().url().toString())
                    content.put(StatReporter.instance.getRspCodeKey(), response.code())
                    content.put(StatReporter.instance.getPkgCapacityKey(), contentLength)
                    StatReporter.instance.report(content)
                } catch (e: Exception) {
                    AppLogger.instance.e("DefaultNetworkService", e)
                }
                // Returns so a successful download does not reach the non-2xx handling below.
                return
            } finally {
                // Repeats the closes for the early-return and exception paths; an IOException here
                // is only logged.
                try {
                    stream.close()
                    response.body()!!.close()
                    bos.flush()
                    bos.close()
                } catch (e: IOException) {
                    AppLogger.instance.e("CommonDownload", "entity to bytes consumingContent error", e)
                }
            }


        }
        AppLogger.instance.i("ContinueDownload", "status code = $code")
        // A non-2xx response, for example 404, closes its body and enters the CDN rotation as a
        // ServerError carrying the status.
        response.body()?.close()
        handleFailure(cdnIndex, this.updateEntity!!, ServerError("stauscode = $code"))
    }

    fun reportError(e: Exception) {
        // SocketException is a subclass of IOException, so it must be tested first: a
        // SocketException gives 506, any other IOException 504, anything else 500.
        val code = when {
            e is SocketException -> 506
            e is IOException -> 504
            else -> 500
        }
        ErrorReporter.instance.report(code)
    }

    override fun getType(): Int {
        return 0
    }

}
