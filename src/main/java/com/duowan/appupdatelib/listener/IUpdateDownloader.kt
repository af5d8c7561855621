package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.UpdateEntity

/** Starts and cancels the APK download. */
interface IUpdateDownloader {
    fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener)

    fun cancelDownload()
}
