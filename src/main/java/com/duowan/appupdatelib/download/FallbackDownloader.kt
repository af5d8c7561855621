package com.duowan.appupdatelib.download

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService

/** The download as one ranged chunk, with the chunk retries of MultiThreadDownloader. */
internal class FallbackDownloader(
    updateEntity: UpdateEntity,
    callback: DownloadService.DownloadCallbackImpl
) : DownloadTask by MultiThreadDownloader(updateEntity, 1, callback)
