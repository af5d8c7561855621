/*
 * Stops the current audio recording through the media service, uploads the recorded file and
 * reports the result to the JS callback as JSON built by the module. One ResultData object is
 * shared: the upload's success or failure path fills it in, and then it is passed to
 * module.quoteJson. Nothing is reported if the media service is missing, the recording has an
 * empty local path or the upload service is missing.
 */
package com.dorvarex.velsanor.jsmodule

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.login.IUploadService
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

internal class GoFriendRunnable(val module: UiModule, private val api: IJsSupportWebApi, private val callback: IJsApiModule.IJSCallback?) : Runnable {
    override fun run() {
        val data = ResultData(0)
        // If the service is absent the method returns at once, so the JS side never gets a
        // callback.
        val mediaService = Axis.getService(IMediaService::class.java) ?: return
        // The activity is cast without a check, so a host that is not a FragmentActivity throws
        // ClassCastException here.
        mediaService.stopAudioRecord(api.activity as FragmentActivity, {
            if (!TextUtils.isEmpty(it.localPath)) {
                Axis.getService(IUploadService::class.java)?.run {
                    // The remote name has the form audio_<uid>_<current millis>, so two uploads by
                    // the same user get different names unless they start in the same millisecond.
                    uploadFile(it.localPath, "velsanor_audio", "audio_${AuthModelHolder.uid}_${System.currentTimeMillis()}", object : IDataCallback<String> {
                        override fun onDataLoaded(result: String) {
                            onUploadSucceeded(result)
                        }

                        override fun onDataNotAvailable(errorCode: Int, desc: String) {

                            KLog.i("UiModule", "onDataNotAvailable, errorCode is $errorCode, desc is $desc")

                            // On failure the upload's error code and description replace the
                            // initial values before the data is serialized.
                            data.code = errorCode
                            data.msg = desc

                            callback?.invokeCallback(module.quoteJson(data))
                        }

                        fun onUploadSucceeded(result: String) {

                            KLog.i("UiModule", "upload succeed, result is $result")

                            // Code 0 marks success, and msg carries the string returned by the
                            // upload.
                            data.code = 0
                            data.msg = result

                            callback?.invokeCallback(module.quoteJson(data))
                        }
                    }, true)
                }
            }
        })
    }
}
