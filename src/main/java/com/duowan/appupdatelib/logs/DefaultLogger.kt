/*
 * Maps each ILogger level onto android.util.Log with the same tag.
 */
package com.duowan.appupdatelib.logs

import android.util.Log

/** Writes to android.util.Log; used until the app sets its own logger. */
class DefaultLogger : ILogger {
    override fun v(tag: String, msg: String?) {
        // A null message is written as an empty string rather than passed to Log.
        Log.v(tag, msg ?: "")
    }

    override fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    override fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    override fun w(tag: String, msg: String?) {
        Log.w(tag, msg ?: "")
    }

    override fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
    }

    override fun e(tag: String, msg: String?, t: Throwable) {
        Log.e(tag, msg, t)
    }

    override fun e(tag: String, t: Throwable) {
        // An empty message, so the entry consists of the throwable's stack trace alone.
        Log.e(tag, "", t)
    }
}
