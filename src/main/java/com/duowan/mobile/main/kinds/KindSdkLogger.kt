/*
 * Forwards each ILogger call unchanged to the logger given at construction.
 */
package com.duowan.mobile.main.kinds

/**
 * Adds no filtering or formatting. Every overload, including the throwable-only error, calls the
 * same overload on delegate.
 */
class KindSdkLogger(private val delegate: ILogger) : ILogger {

    override fun v(tag: String, s: String?) {
        delegate.v(tag, s)
    }

    override fun d(tag: String, s: String?) {
        delegate.d(tag, s)
    }

    override fun i(tag: String, s: String?) {
        delegate.i(tag, s)
    }

    override fun w(tag: String, s: String?) {
        delegate.w(tag, s)
    }

    override fun e(tag: String, s: String?) {
        delegate.e(tag, s)
    }

    override fun e(tag: String, s: String?, t: Throwable) {
        delegate.e(tag, s, t)
    }

    override fun e(tag: String, t: Throwable) {
        delegate.e(tag, t)
    }
}
