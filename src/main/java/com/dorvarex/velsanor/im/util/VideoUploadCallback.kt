/*
 * Runs a two-stage upload for a video message. First the cover image uploads; its url fills both
 * cover fields. Then the local video file uploads, and its url replaces videoUrl. The coroutine
 * resumes with the info only after both stages succeed. A null url or a failure at either stage
 * resumes with null.
 */
package com.dorvarex.velsanor.im.util

import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import tv.athena.klog.api.KLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VideoUploadCallback(private val continuation: Continuation<VideoInfo?>, private val info: VideoInfo): UploadUtil.UploadCallBack {

    override fun onSuccess(thumbnailPath: String?) {
        KLog.d(IMMediaUtils.TAG, "comprssAndUploadVideo upload thumbnailPath $thumbnailPath $info")
        if (thumbnailPath != null) {
            info.coverUrl = thumbnailPath
            info.coverThumbUrl = thumbnailPath
            // The video upload starts only after the cover fields are set, so the resumed info
            // carries both remote URLs.
            UploadUtil.getInstance().upload(info.videoUrl, "IM_Video", "", object :UploadUtil.UploadCallBack {
                override fun onSuccess(url: String?) {
                    KLog.d(IMMediaUtils.TAG, "comprssAndUploadVideo upload video success $url $info")
                    if (url != null) {
                        // The local path is replaced here, so the info no longer points to the
                        // source file.
                        info.videoUrl = url
                        continuation.resume(info)
                    } else {
                        continuation.resume(null)
                    }
                }

                override fun onFail() {
                    KLog.d(IMMediaUtils.TAG, "comprssAndUploadVideo upload video fail")
                    continuation.resume(null)
                }

            })
        } else {
            // With no cover url, the video itself is never uploaded.
            continuation.resume(null)
        }
    }

    override fun onFail() {
        KLog.d(IMMediaUtils.TAG, "comprssAndUploadVideo upload thumbnailPath fail")
        continuation.resume(null)
    }
}
