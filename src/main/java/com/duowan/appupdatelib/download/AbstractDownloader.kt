package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.bean.UpdateEntity
import okhttp3.Request

/** A download that starts over from reset() and cancels all its calls at once. */
abstract class AbstractDownloader : DownloadTask {
    abstract fun reset()

    abstract fun onRequest(request: Request, updateEntity: UpdateEntity)

    abstract override fun cancel(timeout: Long)

    override fun start() {
        reset()
    }

    override fun enqueue(request: Request, updateEntity: UpdateEntity) {
        onRequest(request, updateEntity)
    }

    override fun onCancel(downloaded: Long) {
        cancel(downloaded)
    }

    override fun getType(): Int = 1
}
