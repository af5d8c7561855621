/*
 * Gathers the single-file events of a batch download into the batch callback. Every public method
 * is synchronized, so events from several threads update the maps one at a time.
 */
package tv.athena.filetransfer.impl.multiple

import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IMultipleFileTransferCallback

/**
 * Follows a set of downloads: passes each result on, sums the progress, and calls onComplete once
 * every file has finished or failed.
 */
class MultipleFileTransferTracker(
    downloadInfoList: List<DownloadInfo>,
    private val callback: IMultipleFileTransferCallback
) {
    /**
     * One entry per distinct url, each starting at 0; a url listed twice counts once.
     */
    private val progress = LinkedHashMap<String, Int>().apply { downloadInfoList.forEach { put(it.url, 0) } }
    private val finished = mutableSetOf<String>()
    private val failed = mutableListOf<String>()

    @Synchronized
    fun onSingleComplete(url: String, jsonString: String) {
        progress[url] = 100
        callback.onSingleComplete(url, jsonString)
        finish(url)
    }

    @Synchronized
    fun onSingleFailure(url: String, code: Int, errorInfo: String) {
        failed.add(url)
        callback.onSingleFail(url, code, errorInfo)
        finish(url)
    }

    @Synchronized
    fun onSingleProgress(url: String, value: Int) {
        progress[url] = value
        // Integer average over all urls, so two files at 50 and 100 give 75.
        if (progress.isNotEmpty()) callback.onProgressChange(progress.values.sum() / progress.size)
    }

    private fun finish(url: String) {
        finished.add(url)
        // Fires when each url of the batch has either completed or failed.
        if (finished.containsAll(progress.keys)) callback.onComplete(failed.toList())
    }
}
