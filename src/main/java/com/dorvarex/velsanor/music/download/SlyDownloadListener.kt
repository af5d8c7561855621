/*
 * Turns each download callback into an event posted on SlyBus, so subscribers hear about start,
 * progress, completion, pause or error without registering a listener. DownloadApiImpl uses an
 * instance as the default listener when enqueue gets none. Every event carries the URL, nullable
 * local path and tag unchanged; the progress event adds the fraction, and the error event adds the
 * throwable, which may be null.
 */
package com.dorvarex.velsanor.music.download

import com.dorvarex.velsanor.blinddate.music.api.DownloadCompleteEvent
import com.dorvarex.velsanor.blinddate.music.api.DownloadErrorEvent
import com.dorvarex.velsanor.blinddate.music.api.DownloadPauseEvent
import com.dorvarex.velsanor.blinddate.music.api.DownloadProgressEvent
import com.dorvarex.velsanor.blinddate.music.api.DownloadStartEvent
import com.dorvarex.velsanor.blinddate.music.api.IDownloadListener
import tv.athena.core.sly.SlyBus

class SlyDownloadListener : IDownloadListener {

    override fun onStart(url: String, localPath: String?, tag: String) {
        SlyBus.postMessage(DownloadStartEvent(url, localPath, tag))
    }

    override fun onComplete(url: String, localPath: String?, tag: String) {
        SlyBus.postMessage(DownloadCompleteEvent(url, localPath, tag))
    }

    override fun onProgress(url: String, localPath: String?, tag: String, percent: Float) {
        SlyBus.postMessage(DownloadProgressEvent(url, localPath, tag, percent))
    }

    override fun onPause(url: String, localPath: String?, tag: String) {
        SlyBus.postMessage(DownloadPauseEvent(url, localPath, tag))
    }

    override fun onError(url: String, localPath: String?, tag: String, throwable: Throwable?) {
        SlyBus.postMessage(DownloadErrorEvent(url, localPath, tag, throwable))
    }

}
