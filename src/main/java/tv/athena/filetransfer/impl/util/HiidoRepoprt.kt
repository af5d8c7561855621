/*
 * Each call adds a count of 1 under SCODE, with "download" or "upload" as the uri and "start",
 * "fail" or "suc" as the count name.
 */
package tv.athena.filetransfer.impl.util

import tv.athena.util.hiido.HiidoReporter

/**
 * Counts of transfers started, failed and finished (download or upload).
 */
object HiidoRepoprt {
    private const val SCODE = 50227

    private fun kind(isDownload: Boolean) = if (isDownload) "download" else "upload"

    @JvmStatic
    fun reportStartTask(isDownload: Boolean) {
        HiidoReporter.reportCount(SCODE, kind(isDownload), "start", 1)
    }

    @JvmStatic
    fun reportTaskFailure(isDownload: Boolean) {
        HiidoReporter.reportCount(SCODE, kind(isDownload), "fail", 1)
    }

    @JvmStatic
    fun reportTaskSuccess(isDownload: Boolean) {
        HiidoReporter.reportCount(SCODE, kind(isDownload), "suc", 1)
    }
}
