/*
 * Adapts the live library's logging interface to KLog by forwarding info, warning and error calls,
 * while every debug and verbose overload is silently dropped.
 */
package com.dorvarex.velsanor

import tv.athena.klog.api.KLog
import tv.athena.live.api.ILogDelegate

class KLogDelegate : ILogDelegate {
    override fun i(tag: String, format: String, vararg args: Any?) {
        KLog.info(tag, format, *args)
    }

    override fun i(tag: String, msg: String) {
        KLog.info(tag, msg)
    }

    override fun d(tag: String, msg: String) {
    }

    override fun d(tag: String, msg: String, t: Throwable) {
    }

    override fun e(tag: String, format: String, vararg args: Any?) {
        // Formatted errors carry no throwable, so null fills that slot ahead of the format
        // arguments.
        KLog.error(tag, format, null, *args)
    }

    override fun e(tag: String, msg: String, t: Throwable) {
        KLog.error(tag, msg, t)
    }

    override fun d(tag: String, format: String, vararg args: Any?) {
    }

    override fun v(tag: String, msg: String) {
    }

    override fun v(tag: String, format: String, vararg args: Any?) {
    }

    override fun w(tag: String, msg: String) {
        KLog.warn(tag, msg)
    }

    override fun w(tag: String, format: String, vararg args: Any?) {
        KLog.warn(tag, format, *args)
    }
}
