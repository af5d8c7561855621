package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.bean.UpdateEntity
import okhttp3.Request

/** What a retry needs of a download: the bytes it has, and a new start with another request. */
interface FileDownloader {
    fun downloadedBytes(): Long

    fun start(request: Request, updateEntity: UpdateEntity)
}
