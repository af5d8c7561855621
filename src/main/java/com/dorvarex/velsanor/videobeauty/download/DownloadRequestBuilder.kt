/*
 * Collects a download's settings through chained setters and turns them into a DownloadRequest.
 * Every builder starts from fromUrl, and build() checks the URL before creating the request.
 * Fields without setters keep their defaults: null, or 0 retries.
 */
package com.dorvarex.velsanor.videobeauty.download

import android.text.TextUtils

/**
 * 用于构造一个下载请求对象 [DownloadRequest] 的构造器类
 *
 */
class DownloadRequestBuilder private constructor() {

    private var url: String? = null
    private var postprocessor: Postprocessor? = null
    private var listener: DownloadListenerAdapter? = null
    private var description: CharSequence? = null
    private var priority: Priority? = null
    private var retryCount = 0
    private var dir: String? = null
    private var fileName: String? = null

    fun setUrl(url: String?): DownloadRequestBuilder {
        this.url = url
        return this
    }

    fun getUrl(): String? = url

    fun getPostprocessor(): Postprocessor? = postprocessor

    fun setListener(listener: DownloadListenerAdapter?): DownloadRequestBuilder {
        this.listener = listener
        return this
    }

    fun getListener(): DownloadListenerAdapter? = listener

    fun setDir(dir: String): DownloadRequestBuilder {
        this.dir = dir;
        return this
    }

    fun setFileName(fileName: String): DownloadRequestBuilder {
        this.fileName = fileName
        return this
    }

    fun getDescription(): CharSequence? = description

    fun getRetryCount(): Int = retryCount

    fun getPriority(): Priority? = priority

    fun getDir(): String? = dir

    fun getFileName(): String? = fileName

    /**
     * Validates first, so every DownloadRequest built here has a non-empty URL. Directory and file
     * name are not checked here, yet FileTransferDownloadSupplier requires both.
     */
    fun build(): DownloadRequest {
        validate()
        return DownloadRequest(this)
    }

    private fun validate() {
        // TextUtils.isEmpty is true for both null and "", so fromUrl(null) or fromUrl("") fails
        // here with the message "Invalid request builder: Source must be set!".
        if (TextUtils.isEmpty(url)) {
            throw BuilderException("Source must be set!");
        }
    }

    companion object {
        private const val STATE_IDLE = 1
        private const val STATE_RUNNING = 2

        /**
         * The private constructor makes this the only way to get a builder, so every builder
         * starts with its URL set, possibly to null.
         */
        fun fromUrl(url: String?): DownloadRequestBuilder {
            return DownloadRequestBuilder().setUrl(url)
        }
    }

    class BuilderException(message: String) : RuntimeException("Invalid request builder: $message")

}
