/*
 * Callbacks that report a download's progress and how it ended (completed, canceled or failed),
 * each naming its request.
 */
package com.dorvarex.velsanor.videobeauty.download

interface DownloadListener {

    fun onProgressChanged(request: DownloadRequest, progress: Int)

    fun onCompleted(request: DownloadRequest)

    fun onCanceled(request: DownloadRequest)

    fun onFailure(request: DownloadRequest, errorInfo: String)
}
