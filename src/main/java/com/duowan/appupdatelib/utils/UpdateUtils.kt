/*
 * Small helpers: a delayed post to the main thread, a date formatter in the default locale, and
 * the request signature.
 */
package com.duowan.appupdatelib.utils

import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Locale

object UpdateUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postToMain(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * Each call returns a new formatter, so callers on different threads never share one.
     * SimpleDateFormat is not thread-safe.
     */
    fun getDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** The request signature: md5 of appId, timestamp and appKey. */
    fun sign(appId: String, timestamp: String, appKey: String): String =
        MD5Utils.getMD5String(appId + timestamp + appKey)
}
