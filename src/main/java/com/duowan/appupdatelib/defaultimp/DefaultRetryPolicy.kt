/*
 * Retries a failed download by counting the attempt and handing a new request, aimed at the CDN
 * host at index whichNet, back to the same FileDownloader. If some bytes are already downloaded,
 * the request carries a Range header so the transfer resumes where it stopped.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.download.FileDownloader
import com.duowan.appupdatelib.listener.RetryPolicy
import com.duowan.appupdatelib.logs.AppLogger
import okhttp3.Request

class DefaultRetryPolicy : RetryPolicy {
    override fun getCurrentRetryCount(): Int {
        return countStep
    }

     override fun retry(
        download: FileDownloader,
        whichNet: Int,
        updateEntity: UpdateEntity,
        e: Exception
    ) {
        // Nothing here resets or caps the count, and getCurrentRetryCount() only reports it.
        countStep++
        retryDownload(download, updateEntity, whichNet)
        AppLogger.i("DefaultRetryPolicy", "e.msg = " + e.message)
    }

    // 已重试次数
    private var countStep=0




    private fun retryDownload(download: FileDownloader, updateEntity: UpdateEntity, whichNet: Int) {
        val request: Request = if (download.downloadedBytes() > 0) {
            val url = updateEntity.getCdnApkUrl(whichNet)
            // A null URL becomes an empty string. With 1000 bytes already on disk the header is
            // "bytes=1000-", which asks for everything from byte 1000 on.
            Request.Builder().url(url?:"")
                .header("Range", "bytes=" + download.downloadedBytes() + "-").build()
        } else {
            val url = updateEntity.getCdnApkUrl(whichNet)
            Request.Builder().url(url?:"").build()
        }
        download.start(request, updateEntity)
    }


    companion object
}
