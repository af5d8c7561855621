/*
 * Runs file downloads through the HTTP service obtained from Axis, keeping at most five requests
 * in flight and holding the rest in three priority queues. addTask either queues a task or starts
 * it, as a fresh download or as a ranged resume depending on its isContinuing flag. Both download
 * paths read the body in 2 KB chunks into a .tmp file beside the target, report progress, errors
 * and success through the IDownloadRequestCallback, and rename the .tmp file once the stream ends.
 * Every ending of an enqueued request, including cancellation, goes through finishAndStartNext,
 * which frees the url's slot and pulls the next queued task.
 */
package tv.athena.filetransfer.impl.download

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import tv.athena.core.axis.Axis
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.DownloadPriority
import tv.athena.filetransfer.impl.iface.FileTransferApi
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback
import tv.athena.filetransfer.impl.task.DownloadTask
import tv.athena.filetransfer.impl.util.HiidoRepoprt
import tv.athena.filetransfer.impl.util.HttpStatusChecker
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.klog.api.KLog

class DownloadRequestManager(val callback: IDownloadRequestCallback) {

    // 正在执行的下载请求
    private val activeRequests = mutableMapOf<String, IRequest<InputStream>>()

    //tasks:
    private val highTasks = mutableListOf<DownloadTask>()//优先级高 HIGH
    /**
     * Each queue is first-in first-out: addTask appends tasks and finishAndStartNext takes them
     * from index 0.
     */
    private val lowTasks = mutableListOf<DownloadTask>()//优先级低 LOW
    private val normalTasks = mutableListOf<DownloadTask>() //优先级中等 NORMAL

    companion object {
        private var TAG = "DownloadRequestManager"
    }

    /**
     * Returns false only for a null task or a task without downloadInfo, and true whether the task
     * was queued or started. A task counts against the limit only once its request is stored at
     * the end of startDownload or startResumeDownload.
     */
    fun addTask(task: DownloadTask?): Boolean {
        if (task == null) {
            return false
        }
        val info = task.downloadInfo ?: return false
        // 同时下载数已满时按优先级排队
        if (activeRequests.size >= 5) {
            // Any priority other than HIGH or LOW, including null, goes to the normal queue.
            val priority = task.downloadInfo?.priority
            if (priority == DownloadPriority.HIGH) {
                highTasks.add(task)
            } else if (priority == DownloadPriority.LOW) {
                lowTasks.add(task)
            } else {
                normalTasks.add(task)
            }
            return true
        } else {
            tv.athena.klog.api.KLog.info(TAG, "start task ====== ")
            // isContinuing is force-unwrapped, so a null flag throws here. True resumes from an
            // existing .tmp file; false starts over.
            if (!info.isContinuing!!) {
                tv.athena.klog.api.KLog.info(TAG, "start download--------" + task.downloadInfo?.isContinuing)
                startDownload(info)
            } else {
                startResumeDownload(info)
            }
            return true
        }
    }

    /**
     * Only cancels and forgets the request. The next queued task starts later, when the running
     * read loop sees isCanceled and calls finishAndStartNext. The .tmp file stays on disk for a
     * resume or for deleteTempFile. Returns true even when no request is stored for the url.
     */
    fun cancelTask(task: DownloadTask?): Boolean {
        if (task == null) {
            return false
        }
        activeRequests[task.url]?.cancel()
        activeRequests.remove(task.url)
        return true
    }

    /**
     * Queues are taken in this order: high, then normal, then low. When all three are empty,
     * removeAt(0) on lowTasks throws and the catch only logs it, so the slot stays free.
     */
    private fun finishAndStartNext(url: String) {
        // Removing the url first lowers activeRequests.size, so the dequeued task passed to
        // addTask normally starts at once instead of being queued again.
        activeRequests.remove(url)
        try {
            if (highTasks.size > 0) {
                addTask(highTasks.removeAt(0))
            } else if (normalTasks.size > 0) {
                addTask(normalTasks.removeAt(0))
            } else {
                addTask(lowTasks.removeAt(0))
            }
        } catch (e: Throwable) {
            KLog.error(TAG, e.message ?: "")
        }
    }

    /**
     * Builds the same <filePath>/<fileName>.tmp path the download methods write to, and deletes it
     * only when it exists as a regular file.
     */
    fun deleteTempFile(filePath: String?, fileName: String?) {
        val tempPath = "$filePath${File.separator}$fileName"
        val file = File("${tempPath}.tmp")
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    private fun startDownload(downloadInfo: DownloadInfo) {
        tv.athena.klog.api.KLog.debug(TAG, "start download")
        val url = downloadInfo.url
        val filePath = downloadInfo.filePath
        val folder = File(filePath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val fileName = downloadInfo.fileName
        val filePathName = "$filePath${File.separator}${fileName}"
        // The body goes to the .tmp file, which this method renames to filePathName only after the
        // whole stream is read.
        val tempFile = File("${filePathName}.tmp")

        HiidoRepoprt.reportStartTask(true)

        val httpService = Axis.getService(IHttpService::class.java)
        val downloadApi = httpService?.create(FileTransferApi::class.java)
        // If the service or API is unavailable, request is null and the method returns with no
        // callback and no activeRequests entry.
        val request = downloadApi?.downloadFile(url)
        if (request != null) {
            tv.athena.klog.api.KLog.info(TAG, "-------> HeaderUrl:" + request.url);
            request.enqueue(object : ICallback<InputStream> {
                override fun onFailure(request: IRequest<InputStream>, t: Throwable?) {
                    callback.onError(url, t?.message ?: "网络联接失败！")
                    finishAndStartNext(url)
                    HiidoRepoprt.reportTaskFailure(true)
                }

                override fun onResponse(response: IResponse<InputStream>) {
                    var inputStream: InputStream? = null
                    var os: BufferedOutputStream? = null
                    try {
                        tv.athena.klog.api.KLog.error("Download:", "code:${response.statusCode}")
                        if (HttpStatusChecker.isSuccess(response.statusCode)) {
                            // 字节流
                            val buffer = ByteArray(1024 * 2)
                            var temlp = 0
                            val total_str = response.getHeader("content-length")
                            // A missing content-length leaves total null and turns off progress
                            // reports. A non-numeric value throws and is reported as an error by
                            // the catch.
                            val total = if (total_str != null) total_str.toLong() else null
                            var len: Int = 0
                            var progress: Long = 0
                            inputStream = response.result
                            // FileOutputStream truncates any earlier .tmp content, so this path
                            // always writes from byte zero.
                            os = BufferedOutputStream(FileOutputStream(tempFile))

                            do {
                                if (null != inputStream) {
                                    len = inputStream.read(buffer, 0, 1024 * 2)
                                    if (len == -1) {
                                        break
                                    }
                                }

                                // Checked after each read. A cancelled request leaves the loop
                                // with neither onError nor onSuccess, and the finally block still
                                // closes both streams.
                                if (request.isCanceled) {
                                    finishAndStartNext(url)
                                    return
                                }

                                os?.write(buffer, 0, len)
                                progress += len
                                if (total != null && total != 0L) {
                                    // Integer division of 100 times the bytes so far by the
                                    // length, e.g. 2048 of 10000 bytes gives 204800 / 10000 = 20.
                                    temlp = (100 * progress / total).toInt()
                                    callback.onProgress(url, temlp)
                                }

                            } while (true)
                        } else {
                            callback.onError(url, "网络情况异常，http Status Code:${response.statusCode}")
                            finishAndStartNext(url)
                            return
                        }
                    } catch (e: Throwable) {
                        callback.onError(url, e.message ?: "")
                        finishAndStartNext(url)
                        return
                    } finally {
                        inputStream?.close()
                        os?.close()
                    }
                    //处理成功
                    //文件重命名
                    tempFile.renameTo(File(filePathName))
                    // The callback gets the final path, not the .tmp path.
                    callback.onSuccess(url, filePathName)
                    finishAndStartNext(url)
                    HiidoRepoprt.reportTaskSuccess(true)
                }
            })
            // Stored under the url after enqueue. A second download of the same url replaces the
            // entry, so cancelTask then reaches only the newer request.
            activeRequests[url] = request
        }
    }

    private fun startResumeDownload(downloadInfo: DownloadInfo) {
        tv.athena.klog.api.KLog.debug(TAG, "start continue  download")
        val url = downloadInfo.url
        val filePath = downloadInfo.filePath
        val folder = File(filePath)
        var downloadLength: Long = 0
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val fileName = downloadInfo.fileName
        val filePathName = "$filePath${File.separator}${fileName}"
        var tempFile = File("${filePathName}.tmp")
        if (tempFile.exists()) {
            // The .tmp length is the resume offset. With no .tmp file the offset stays 0 and the
            // whole file is requested.
            downloadLength = tempFile.length()
            tv.athena.klog.api.KLog.debug(TAG, "downloadLength:$downloadLength")
        }
        tv.athena.klog.api.KLog.info(TAG, "downlaod:$url");

        val httpService = Axis.getService(IHttpService::class.java)
        val downloadApi = httpService?.create(FileTransferApi::class.java)
        // The second argument is a range value of the form bytes=N-, asking for everything from
        // offset N to the end.
        val request = downloadApi?.downloadContinueFile(url, "bytes=$downloadLength-")
        if (request != null) {
            var raf: RandomAccessFile? = null
            request.enqueue(object : ICallback<InputStream> {
                override fun onFailure(request: IRequest<InputStream>, t: Throwable?) {
                    callback.onError(url, t?.message ?: "网络链接失败！")
                    finishAndStartNext(url)
                }

                override fun onResponse(response: IResponse<InputStream>) {
                    tv.athena.klog.api.KLog.debug(TAG, "网络情况异常，http Status Code:${response.statusCode}")
                    if (!HttpStatusChecker.isSuccess(response.statusCode)) {
                        callback.onError(url, "网络情况异常，http Status Code:${response.statusCode}")
                        finishAndStartNext(url)
                        return
                    }
                    // A success code other than 206 means the range was not honoured and the body
                    // is the whole file. The offset falls back to 0, and setLength below drops the
                    // old .tmp content.
                    if (response.statusCode != 206) {
                        downloadLength = 0
                    }
                    val total_str = response.getHeader("content-length")
                    val total = if (total_str != null) total_str.toLong() else 0L
                    // In a 206 reply content-length counts only the remaining bytes, so the full
                    // size is offset plus that length. For example, 4000 bytes on disk and a
                    // length of 6000 give 10000. A missing header counts as 0.
                    val totalSize = downloadLength + total
                    tv.athena.klog.api.KLog.debug(TAG, "totalSize:$totalSize")

                    // Zero here means nothing on disk and no body length, which is reported as an
                    // error.
                    if (0L == totalSize) {
                        callback.onError(url, "下载文件大小异常")
                        finishAndStartNext(url)
                        return
                    }
                    // With the header present and a length of 0, the .tmp file is already complete
                    // and is renamed without reading the body.
                    if (total_str != null && totalSize == downloadLength) {
                        tempFile.renameTo(File(filePathName))
                        callback.onSuccess(url, filePathName)
                        finishAndStartNext(url)
                        return
                    }

                    if (totalSize < downloadLength) {
                        tempFile.delete()
                        tempFile = File("${filePathName}.tmp")
                    } else {
                        // Mode rwd writes content through to the storage device on each write.
                        // setLength cuts the file to the kept prefix, or empties it when the
                        // offset was reset to 0, and seek places new bytes right after it.
                        raf = RandomAccessFile(tempFile, "rwd")
                        raf?.setLength(downloadLength)
                        raf?.seek(downloadLength)
                    }
                    var inputStream: InputStream? = null
                    // Progress starts at the offset. In the example above, the first report after
                    // 2048 more bytes is 100 * 6048 / 10000 = 60.
                    var progress: Long = downloadLength
                    var len: Int = 0
                    // 字节流
                    val buffer = ByteArray(1024 * 2)
                    inputStream = response.result
                    var temlp = 0
                    try {
                        do {
                            if (null != inputStream) {
                                len = inputStream.read(buffer, 0, 1024 * 2)
                                if (len == -1) {
                                    break
                                }
                            }
                            // As in startDownload, cancellation returns without onError or
                            // onSuccess and leaves the partial .tmp file for a later resume.
                            if (request.isCanceled) {
                                finishAndStartNext(url)
                                return
                            }
                            raf?.write(buffer, 0, len)
                            progress += len
                            if (totalSize != 0L) {
                                tv.athena.klog.api.KLog.debug(TAG, "progress:$progress   totalSize:$totalSize")
                                temlp = (100 * progress / totalSize).toInt()
                                callback.onProgress(url, temlp)
                            }

                        } while (true)
                    } catch (e: Throwable) {
                        callback.onError(url, e.message ?: "文件读写流异常！")
                        tv.athena.klog.api.KLog.logThrowable(TAG, { e })
                        finishAndStartNext(url)
                        return
                    } finally {
                        inputStream?.close()
                        raf?.close()
                    }
                    //文件重命名
                    tempFile.renameTo(File(filePathName))
                    // Reached only when the stream ends normally, after the rename.
                    callback.onSuccess(url, filePathName)
                    finishAndStartNext(url)
                }
            })
            // Stored under the url after enqueue, as in startDownload.
            activeRequests[url] = request
        }
    }
}
