package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity
import java.io.File

/** Hears the APK download: start, progress, the finished file, or the failure. */
interface IFileDownloadListener {
    fun onStart()

    fun onProgress(progress: Long, total: Long)

    fun onCompleted(file: File, updateEntity: UpdateEntity)

    fun onError(throwable: Throwable)
}
