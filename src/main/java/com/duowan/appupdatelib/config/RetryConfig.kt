package com.duowan.appupdatelib.config

/**
 * The stage numbers reported with each update statistic: 0 the check request, 1 the download
 * request, 2 the downloaded file, 3 the patch merge, 4 the installed update.
 */
object RetryConfig {
    @JvmStatic
    val instance: RetryConfig
        get() = this

    val offset = 0
    val shortTimeout = 1
    val mediumTimeout = 2
    val longTimeout = 3
    val maxTimeout = 4

    @JvmName("shortTimeoutOf") fun getShortTimeout() = shortTimeout
    @JvmName("mediumTimeoutOf") fun getMediumTimeout() = mediumTimeout
    @JvmName("maxTimeoutOf") fun getMaxTimeout() = maxTimeout
}
