/*
 * Each callback names the url, the local path (which may be null) and the caller's tag; progress
 * adds a percent, errors a throwable that may be null.
 */
package com.dorvarex.velsanor.blinddate.music.api

/**
 * Progress of one song download.
 */
interface IDownloadListener {

    fun onStart(url: String, localPath: String?, tag: String)

    fun onComplete(url: String, localPath: String?, tag: String)

    fun onProgress(url: String, localPath: String?, tag: String, percent: Float)

    fun onPause(url: String, localPath: String?, tag: String)

    fun onError(url: String, localPath: String?, tag: String, throwable: Throwable?)
}
