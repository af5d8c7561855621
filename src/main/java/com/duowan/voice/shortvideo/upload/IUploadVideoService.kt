package com.duowan.voice.shortvideo.upload

import android.app.Activity

/** Uploading my intro video and following its review status. */
interface IUploadVideoService {
    fun setListener(statusListener: (MyVideoInfo) -> Unit)

    fun refresh()

    fun uploadVideo(activity: Activity, uploadResult: (Boolean) -> Unit)
}
