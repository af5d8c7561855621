/*
 * Turns an upload callback into the result of a suspended coroutine. On success with a non-null
 * url, it stores the url in the audio info and resumes with that info. On failure, it resumes with
 * null.
 */
package com.dorvarex.velsanor.im.util

import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.im.data.entity.AudioInfo
import tv.athena.klog.api.KLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AudioUploadCallback(private val continuation: Continuation<AudioInfo?>, private val info: AudioInfo) : UploadUtil.UploadCallBack  {
    override fun onSuccess(url: String?) {
        KLog.d(IMMediaUtils.TAG, "comprssAndUploadAudio upload audio success $url $info")
        if (url != null) {
           info.url = url
           // The same AudioInfo instance that was passed in is returned, now changed in place.
           continuation.resume(info)
        }
    }

    override fun onFail() {
        KLog.d(IMMediaUtils.TAG, "comprssAndUploadVideo upload audio fail")
        continuation.resume(null)
    }
}
