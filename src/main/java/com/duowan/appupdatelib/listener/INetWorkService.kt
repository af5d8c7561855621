package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import java.io.File

/** Sends the update check request and downloads the APK. */
interface INetWorkService {
    fun checkForUpdate(url: String, params: RequestEntity, callBack: Callback)

    fun download(updateEntity: UpdateEntity, callback: DownloadService.DownloadCallbackImpl)

    fun cancelDownload()

    /** The check's answer: the response body, or the failure. */
    interface Callback {
        fun onSuccess(result: String)

        fun onError(throwable: Throwable)
    }

    interface DownloadCallback {
        fun onStart()

        fun onProgress(progress: Long, total: Long)

        fun onSuccess(file: File)

        fun onError(throwable: Throwable)
    }
}
