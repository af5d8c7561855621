package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.bean.UpdateEntity
import okhttp3.Request

/** One APK download: started, retried with another request, cancelled. */
interface DownloadTask : FileDownloader {
    fun start()

    fun enqueue(request: Request, updateEntity: UpdateEntity)

    fun onCancel(downloaded: Long)

    /** 0 a single request, 1 ranged requests in parallel. */
    fun getType(): Int

    /** The bytes written so far. */
    fun getProgress(): Int = 0

    fun cancel(downloaded: Long) {
        onCancel(downloaded)
    }

    fun cancel(progress: Int) {
        cancel(progress.toLong())
    }

    override fun downloadedBytes(): Long = getProgress().toLong()

    override fun start(request: Request, updateEntity: UpdateEntity) {
        enqueue(request, updateEntity)
    }
}
