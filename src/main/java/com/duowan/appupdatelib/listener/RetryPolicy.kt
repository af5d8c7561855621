package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.download.FileDownloader

/** Starts a failed download again, from the CDN whichNet. */
interface RetryPolicy {
    fun getCurrentRetryCount(): Int

    fun retry(download: FileDownloader, whichNet: Int, updateEntity: UpdateEntity, e: Exception)
}
