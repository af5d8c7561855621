/*
 * Resumes the image-upload coroutine. On success with a url, it points both the original and
 * thumbnail URLs at the uploaded file and returns the same info. A null url or a failure resumes
 * with null.
 */
package com.dorvarex.velsanor.im.util

import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import tv.athena.klog.api.KLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ImageUploadCallback(private val continuation: Continuation<ImageInfo?>, private val info: ImageInfo) : UploadUtil.UploadCallBack{

    override fun onSuccess(url: String?) {
        KLog.d(IMMediaUtils.TAG, "comprssAndUploadImage upload image success $url $info")
        if (url != null) {
            // Both fields receive the same uploaded url; no separate thumbnail is produced.
            info.originUrl = url
            info.thumbUrl = url
            continuation.resume(info)
        } else {
            continuation.resume(null)
        }
    }

    override fun onFail() {
        KLog.d(IMMediaUtils.TAG, "comprssAndUploadImage upload image fail")
        continuation.resume(null)
    }
}
