/*
 * Runs downloads through the platform file-transfer service and relays its callbacks to the
 * request's listener. The service is looked up once per supplier. If it is absent, enqueue does
 * nothing and no callback ever fires.
 */
package com.dorvarex.velsanor.videobeauty.download.supplier

import com.dorvarex.velsanor.videobeauty.download.DownloadRequest
import tv.athena.core.axis.Axis
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService

class FileTransferDownloadSupplier : IDownloadSupplier {

    private val fileTransferService: IFileTransferService? = Axis.getService(IFileTransferService::class.java)

    override fun enqueue(request: DownloadRequest) {
        // The request must carry a URL, directory and file name; any null here throws before the
        // download starts.
        val url = request.getUrl()!!
        val dir = request.getDir()!!
        val fileName = request.getFileName()!!
        val downloadInfo = DownloadInfo(url, dir, fileName, false)

        fileTransferService?.downloadFile(downloadInfo, object : IFileTransferCallback {
            // Each callback forwards only when the request has a listener. Pauses are not
            // reported, and the completion string and failure code are dropped.
            override fun onProgressChange(progress: Int) {
                request?.getListener()?.onProgressChanged(request, progress)
            }

            override fun onComplete(s: String) {
                request?.getListener()?.onCompleted(request)
            }

            override fun onPaused() {
            }

            override fun onCanceled() {
                request?.getListener()?.onCanceled(request)
            }

            override fun onFailure(errorCode: Int, errorInfo: String) {
                request?.getListener()?.onFailure(request, errorInfo)
            }

        })
    }

    /**
     * Cancellation is by URL alone, the identifier the supplier interface uses for a download.
     */
    override fun remove(url: String) {
        fileTransferService!!.cancel(url)
    }
}
