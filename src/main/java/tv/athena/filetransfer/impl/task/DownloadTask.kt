package tv.athena.filetransfer.impl.task

import tv.athena.filetransfer.api.DownloadInfo

/**
 * One queued or running download.
 */
class DownloadTask(val downloadInfo: DownloadInfo?) {
    val url: String get() = downloadInfo?.url ?: ""
}
