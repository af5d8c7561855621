package com.dorvarex.velsanor.blinddate.music.api

import androidx.annotation.WorkerThread

/**
 * Every call names a task by its url plus a caller-chosen tag, so pause, query and remove with the
 * same pair used for enqueue.
 */
interface IDownloadApi {

    /**
     * 开始下载
     */
    fun enqueue(url: String, tag: String)

    /**
     *
     * @param listener Listener of Download Progress.
     */
    fun enqueue(url: String, tag: String, listener: IDownloadListener)

    /**
     * 暂停下载
     * @param url 下载地址
     * @tag 业务自定义标识
     */
    fun pause(url: String, tag: String)

    /**
     * Gets the downloading info.
     * @param url Download url.
     * @param tag Business information.
     */
    fun getTaskInfo(url: String, tag: String): TaskInfo

    /**
     * Remove a download task.
     * @param url    Download url.
     * @param tag    Business information.
     * @param deleteFile Whether delete the file which downloaded.
     */
    @WorkerThread
    fun remove(url: String, tag: String, deleteFile: Boolean)
}
