/*
 * Sends every ILogger call straight to android.util.Log at the matching level, passing the tag and
 * message through unchanged.
 */
package com.duowan.mobile.main.kinds

import android.util.Log

/**
 * Serves as the default delegate of LoggerFacade until setDelegate replaces it.
 */
internal class AndroidLogger : ILogger {
    override fun v(tag: String, s: String?) {
        Log.v(tag, s)
    }

    override fun d(tag: String, s: String?) {
        Log.d(tag, s)
    }

    override fun i(tag: String, s: String?) {
        Log.i(tag, s)
    }

    override fun w(tag: String, s: String?) {
        Log.w(tag, s)
    }

    override fun e(tag: String, s: String?) {
        Log.e(tag, s)
    }

    override fun e(tag: String, s: String?, t: Throwable) {
        Log.e(tag, s, t)
    }

    /**
     * android.util.Log has no error overload that takes only a throwable, so an empty message is
     * passed with it.
     */
    override fun e(tag: String, t: Throwable) {
        Log.e(tag, "", t)
    }
}
