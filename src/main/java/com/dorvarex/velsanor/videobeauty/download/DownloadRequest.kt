/*
 * Holds one download request's settings, copied from a DownloadRequestBuilder once at
 * construction, so later builder changes do not affect it. Only the URL, listener, directory and
 * file name are exposed to callers.
 */
package com.dorvarex.velsanor.videobeauty.download

class DownloadRequest(builder: DownloadRequestBuilder) {

    private val url: String?
    private val postprocessor: Postprocessor?
    private val listener: DownloadListenerAdapter?
    private val priority: Priority?
    private val description : CharSequence?
    private val retryCount: Int
    private val dir: String?
    private val fileName: String?

    init {
        // Values are taken as the builder holds them, and build() has already ensured the URL is
        // non-empty.
        url = builder.getUrl();
        postprocessor = builder.getPostprocessor();
        listener = builder.getListener();
        description = builder.getDescription()
        priority = builder.getPriority();
        retryCount = builder.getRetryCount();
        dir = builder.getDir();
        fileName = builder.getFileName();
    }

    fun getUrl(): String? = url;

    fun getListener(): DownloadListenerAdapter? = listener

    fun getDir(): String? = dir

    fun getFileName(): String? = fileName

}
