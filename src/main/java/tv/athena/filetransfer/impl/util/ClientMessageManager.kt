/*
 * A url's callback stays in callbacks from registerCallback until a success, failure or cancel
 * removes it. downloads keeps each DownloadInfo, because pause, cancel and continue messages carry
 * only the url. paused marks urls whose cancelled request is expected to end in an error.
 * DownloadRequestManager reports downloads back through the IDownloadRequestCallback methods,
 * while uploads run here directly through IHttpService.
 */
package tv.athena.filetransfer.impl.util

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import tv.athena.core.axis.Axis
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.TransferErrorCodes
import tv.athena.filetransfer.api.UploadInfo
import tv.athena.filetransfer.impl.download.DownloadRequestManager
import tv.athena.filetransfer.impl.iface.FileTransferApi
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback
import tv.athena.filetransfer.impl.task.DownloadTask
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.klog.api.KLog

/**
 * Carries the service's messages (2001 download, 2002 upload, 1003 pause, 1004 cancel, 1008
 * continue) to the transfers, which run in this process, and hands each result to the callback
 * registered for its url, on the main thread. A url has at most one transfer at a time.
 */
object ClientMessageManager : IDownloadRequestCallback {

    private const val TAG = "ClientMessageManager"

    /**
     * Keyed by url; removing an entry frees the url for registerCallback.
     */
    private val callbacks = ConcurrentHashMap<String, IFileTransferCallback>()
    private val downloads = ConcurrentHashMap<String, DownloadInfo>()
    /**
     * Urls paused by message 1003 and not yet continued or cancelled.
     */
    private val paused = ConcurrentHashMap.newKeySet<String>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * bind creates it when first needed; unbind drops it, and the next sendMessage makes a new
     * one.
     */
    private var manager: DownloadRequestManager? = null

    fun bind() {
        if (manager == null) manager = DownloadRequestManager(this)
    }

    fun unbind() {
        manager = null
    }

    /** False when a transfer of this url is already running. */
    fun registerCallback(url: String, callback: IFileTransferCallback): Boolean =
        callbacks.putIfAbsent(url, callback) == null

    /**
     * Replaces any callback the url has, so later events of that transfer go to the new one.
     */
    fun updateCallback(url: String, callback: IFileTransferCallback) {
        callbacks[url] = callback
    }

    fun sendMessage(bundle: Bundle, what: Int) {
        // Binds first, so a message that arrives after unbind still finds a manager.
        bind()
        val manager = manager ?: return
        // Lets the bundle find this module's Parcelable classes when it unparcels download_info or
        // upload_info.
        bundle.classLoader = DownloadInfo::class.java.classLoader
        when (what) {
            2001 -> bundle.getParcelable<DownloadInfo>("download_info")?.let {
                downloads[it.url] = it
                manager.addTask(DownloadTask(it))
            }
            2002 -> bundle.getParcelable<UploadInfo>("upload_info")?.let { upload(it) }
            // The url is marked before its request is cancelled, so onError swallows the error
            // that cancelling raises and the callback stays registered for continuing.
            1003 -> bundle.getString("url")?.let { url ->
                paused.add(url)
                manager.cancelTask(DownloadTask(downloads[url]))
                post(url) { it.onPaused() }
            }
            // Removing the DownloadInfo means a later continue of this url finds nothing and does
            // nothing.
            1004 -> bundle.getString("url")?.let { url ->
                val info = downloads.remove(url)
                manager.cancelTask(DownloadTask(info))
                // Also deletes the partial file that a continued download would have resumed from.
                if (info != null) manager.deleteTempFile(info.filePath, info.fileName)
                // The callback is gone before paused is cleared, so an error the cancelled request
                // raises later finds no callback to report to.
                callbacks.remove(url)?.let { cb -> mainHandler.post { cb.onCanceled() } }
                paused.remove(url)
            }
            1008 -> bundle.getString("url")?.let { url ->
                paused.remove(url)
                // Only a url still in downloads resumes, and isContinuing makes it pick up from
                // the ".tmp" file instead of starting over.
                downloads[url]?.let { info ->
                    info.isContinuing = true
                    manager.addTask(DownloadTask(info))
                }
            }
            else -> KLog.warn(TAG, "unknown message $what")
        }
    }

    private fun upload(info: UploadInfo) {
        val file = File(info.filePath)
        // The file is sent as multipart field "file" with a generic binary content type.
        val part = object : IMultipartBody {
            override val name = "file"
            override val fileName: String? = file.name
            override val contentType: String? = "application/octet-stream"
            override val file: File? = file
            override val value: String? = null
        }
        // Counts an upload start; false selects the upload counters.
        HiidoRepoprt.reportStartTask(false)
        val request = Axis.getService(IHttpService::class.java)?.create(FileTransferApi::class.java)
            ?.uploadFile(info.url, listOf(part))
        if (request == null) {
            // Without an HTTP service the upload fails at once, through the same path as a
            // download error.
            onError(info.url, "no http service")
            return
        }
        request.setProgressListener(object : tv.athena.http.api.callback.IProgressListener {
            override fun onProgressChange(bytesWritten: Long, contentLength: Long) {
                // Percent from bytes written: 512 of 2048 bytes gives 25. An unknown or zero
                // length sends no progress.
                if (contentLength > 0) onProgress(info.url, (100 * bytesWritten / contentLength).toInt())
            }
        })
        request.enqueue(object : ICallback<String> {
            override fun onResponse(response: IResponse<String>) {
                if (HttpStatusChecker.isSuccess(response.statusCode)) {
                    HiidoRepoprt.reportTaskSuccess(false)
                    // Unlike a finished download, this JSON also carries the server's reply as
                    // result, or "" when there is none.
                    val json = JSONObject().put("url", info.url).put("path", info.filePath)
                        .put("result", response.result ?: "").toString()
                    callbacks.remove(info.url)?.let { cb -> mainHandler.post { cb.onComplete(json) } }
                } else {
                    HiidoRepoprt.reportTaskFailure(false)
                    onError(info.url, "http status ${response.statusCode}")
                }
            }

            override fun onFailure(request: IRequest<String>, t: Throwable?) {
                HiidoRepoprt.reportTaskFailure(false)
                onError(info.url, t?.message ?: "upload failed")
            }
        })
    }

    /**
     * Looks the callback up without removing it, because progress and pause do not end the
     * transfer.
     */
    private fun post(url: String, action: (IFileTransferCallback) -> Unit) {
        callbacks[url]?.let { cb -> mainHandler.post { action(cb) } }
    }

    override fun onSuccess(url: String, filePath: String) {
        // Removes both the DownloadInfo and the callback, so the url is free for a new transfer.
        downloads.remove(url)
        val json = JSONObject().put("url", url).put("path", filePath).toString()
        callbacks.remove(url)?.let { cb -> mainHandler.post { cb.onComplete(json) } }
    }

    override fun onError(url: String, errorInfo: String) {
        // A paused download stops with an error of its cancelled request: it waits for continuing.
        if (paused.contains(url)) return
        downloads.remove(url)
        // Every error, upload errors included, reaches the callback with the network error code.
        callbacks.remove(url)?.let { cb -> mainHandler.post { cb.onFailure(TransferErrorCodes.networkCode(), errorInfo) } }
    }

    override fun onProgress(url: String, progress: Int) {
        post(url) { it.onProgressChange(progress) }
    }
}
