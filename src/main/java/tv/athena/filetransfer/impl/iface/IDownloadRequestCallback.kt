package tv.athena.filetransfer.impl.iface

/**
 * What DownloadRequestManager reports of each download, by url.
 */
interface IDownloadRequestCallback {
    fun onSuccess(url: String, filePath: String)

    fun onError(url: String, errorInfo: String)

    fun onProgress(url: String, progress: Int)
}
