package com.dorvarex.velsanor.jsmodule

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.mediaservice.api.AudioRecordResult
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * Starts audio recording for the page (JS "startRecord") and answers the JS callback with code 0
 * once recording has started, -1 when it fails.
 */
internal class GoVisitorRunnable(val module: UiModule, private val api: IJsSupportWebApi, private val callback: IJsApiModule.IJSCallback?) : Runnable {
    override fun run() {
        val activity = api.activity as FragmentActivity
        val mediaService = Axis.getService(IMediaService::class.java) ?: return
        mediaService.startAudioRecord(activity, "audio_${AuthModelHolder.getUid()}_${System.currentTimeMillis()}", 1,
            activity, activity, resultCb = {
                callback?.invokeCallback(module.quoteJson(ResultData(if (it == AudioRecordResult.START_SUC) 0 else -1)))
            })
    }
}
