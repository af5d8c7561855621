/*
 * Adapts the feedback library's IAthLog logging interface to KLog. Each level method (d, e, i, v,
 * w) forwards its tag, its message or format string, any throwable and any arguments to the
 * matching KLog call. The adapter holds no state, and submitFeedback creates a new one for each
 * FeedbackImpl it builds.
 */
package com.dorvarex.velsanor.feedback.impl.kmm

import tv.athena.klog.api.KLog
import tv.athena.kmm.feedback.api.IAthLog

class AthLogAdapter : IAthLog {
    override fun d(tag: String, message: String) {
        KLog.debug(tag, message)
    }

    override fun d(tag: String, format: String, vararg args: Any) {
        // The spread operator passes the arguments as separate varargs; without it KLog would get
        // one array as a single format argument.
        KLog.debug(tag, format, *args)
    }

    override fun e(tag: String, message: String) {
        KLog.error(tag, message)
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        KLog.error(tag, message, throwable)
    }

    override fun e(tag: String, format: String, throwable: Throwable?, vararg args: Any) {
        KLog.error(tag, format, throwable, *args)
    }

    override fun i(tag: String, message: String) {
        KLog.info(tag, message)
    }

    override fun i(tag: String, format: String, vararg args: Any) {
        KLog.info(tag, format, *args)
    }

    override fun v(tag: String, message: String) {
        KLog.verbose(tag, message)
    }

    override fun v(tag: String, format: String, vararg args: Any) {
        KLog.verbose(tag, format, *args)
    }

    override fun w(tag: String, message: String) {
        KLog.warn(tag, message)
    }

    override fun w(tag: String, format: String, vararg args: Any) {
        KLog.warn(tag, format, *args)
    }
}
